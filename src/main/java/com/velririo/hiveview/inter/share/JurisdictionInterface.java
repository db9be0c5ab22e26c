/*
 * Callback that reports a JurisdictionData item being checked or unchecked.
 */
package com.velririo.hiveview.inter.share;

import com.velririo.hiveview.bean.JurisdictionData;

public interface JurisdictionInterface {
    void checkValue(JurisdictionData jurisdictionData,boolean isChecked);
}
