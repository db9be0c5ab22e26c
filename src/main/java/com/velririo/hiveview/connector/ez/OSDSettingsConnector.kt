/*
 * Extends BaseConnector with paired get and set response callbacks, each given a Boolean flag and
 * an untyped nullable payload.
 */
package com.velririo.hiveview.connector.ez

import com.velririo.hiveview.connector.BaseConnector

interface OSDSettingsConnector: BaseConnector {
    fun getFrmIotOsdCfgResponse(flag: Boolean, data: Any?)
    fun setFrmIotOsdCfgResponse(flag: Boolean, data: Any?)
}
