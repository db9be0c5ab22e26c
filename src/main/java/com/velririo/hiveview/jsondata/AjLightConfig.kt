/*
 * Top-level holder for parsed light settings, wrapping one optional Items object.
 */
package com.velririo.hiveview.jsondata

class AjLightConfig {
    var items : Items? = null

    override fun toString(): String {
        return "AjLightConfig(items=$items)"
    }
}
