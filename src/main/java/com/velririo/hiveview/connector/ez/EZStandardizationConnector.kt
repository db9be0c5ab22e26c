/*
 * Declares one callback that receives an Int type, a Boolean flag and an untyped nullable payload.
 */
package com.velririo.hiveview.connector.ez

/**
 * 规范化一致
 */
interface EZStandardizationConnector {

    fun frmLinkCorrectionResponse(type: Int, flag: Boolean, data: Any?)

}
