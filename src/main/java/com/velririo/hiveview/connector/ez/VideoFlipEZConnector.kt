/*
 * Extends BaseConnector with get and set response callbacks, where the set one also gets an Int,
 * plus a device selection that reports an iotId.
 */
package com.velririo.hiveview.connector.ez

import com.velririo.hiveview.connector.BaseConnector

interface VideoFlipEZConnector: BaseConnector{
    fun getSensorConfigResponse(flag: Boolean, data: Any?)
    fun setSensorConfigResponse(flag: Boolean, data: Any?, processedData: Int)
    fun deviceSelectResponse(iotId: String)
}
