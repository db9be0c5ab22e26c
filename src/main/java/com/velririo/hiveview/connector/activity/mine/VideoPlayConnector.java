/*
 * Single callback asking the implementer to update a file, with the isFull flag.
 */
package com.velririo.hiveview.connector.activity.mine;

public interface VideoPlayConnector {

    void updateFile(boolean isFull);

}
