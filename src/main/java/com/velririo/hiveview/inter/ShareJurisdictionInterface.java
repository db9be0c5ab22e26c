/*
 * A single no-argument callback signalling an item status change, so implementers must re-read any
 * state they need themselves.
 */
package com.velririo.hiveview.inter;

public interface ShareJurisdictionInterface {
    public void itemStatusChange();
}
