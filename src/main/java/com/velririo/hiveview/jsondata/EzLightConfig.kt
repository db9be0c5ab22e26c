/*
 * Plain holder for six integer settings that all start at zero, with a toString that prints every
 * field by name.
 */
package com.velririo.hiveview.jsondata

class EzLightConfig {
    var DayEnd:Int = 0
    var DayNightMode:Int = 0
    var DayStart:Int = 0
    var DayToNightThreshold:Int = 0
    var Delay:Int = 0
    var NightToDayThreshold:Int = 0

    override fun toString(): String {
        return "EzLightConfig(DayEnd=$DayEnd, DayNightMode=$DayNightMode, DayStart=$DayStart, DayToNightThreshold=$DayToNightThreshold, Delay=$Delay, NightToDayThreshold=$NightToDayThreshold)"
    }
}
