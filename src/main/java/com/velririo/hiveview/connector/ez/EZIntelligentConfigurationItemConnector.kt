/*
 * Declares callbacks that take a JSON payload, an Int time, and two selections given as a position
 * and text.
 */
package com.velririo.hiveview.connector.ez

import org.json.JSONObject

interface EZIntelligentConfigurationItemConnector {

    fun frmRegionalInvasionResponse(jsonPayloadData: JSONObject)

    fun setParkingTime(time: Int)

    fun setSensitivity(position: Int, text: String)

    fun numberOfPeople(position: Int, text: String)

}
