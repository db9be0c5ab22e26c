/*
 * Declares frmRegionalInvasionResponse with no payload and two popup selections that report a
 * position and text.
 */
package com.velririo.hiveview.connector.ez

interface EZAudioCfgGangedConfigurationConnector {

    fun frmRegionalInvasionResponse()

    fun popupOnSelect(position: Int, text: String)

    fun playCountPopupOnSelect(position: Int, text: String)

}
