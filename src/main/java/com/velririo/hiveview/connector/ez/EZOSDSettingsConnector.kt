/*
 * Extends BaseConnector with one callback, frmIotOsdCfg, which receives an untyped nullable
 * payload.
 */
package com.velririo.hiveview.connector.ez

import com.velririo.hiveview.connector.BaseConnector

interface EZOSDSettingsConnector: BaseConnector {
    fun frmIotOsdCfg(data: Any?)
}
