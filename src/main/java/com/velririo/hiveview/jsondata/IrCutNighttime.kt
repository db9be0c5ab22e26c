/*
 * Start and end times split into hour, minute and second fields, each starting at -1, which stays
 * wherever nothing assigns it.
 */
package com.velririo.hiveview.jsondata

class IrCutNighttime {

    var sec_start = -1

    var min_end = -1

    var min_start = -1

    var hour_end = -1

    var sec_end = -1

    var hour_start = -1


    override fun toString(): String {
        return "IrcutNighttime(sec_start=$sec_start, min_end=$min_end, min_start=$min_start, hour_end=$hour_end, sec_end=$sec_end, hour_start=$hour_start)"
    }

}
