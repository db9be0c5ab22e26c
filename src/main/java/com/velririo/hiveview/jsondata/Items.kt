/*
 * Settings nested under AjLightConfig: two integers starting at -1 and an optional IrCutNighttime,
 * all printed by toString.
 */
package com.velririo.hiveview.jsondata

class Items {

    //LightConfig//补光灯配置
    var LightConfig = -1

    //IcrWorkMode//红外工作模式
    var IcrWorkMode = -1

    var ircut_nighttime: IrCutNighttime? = null


    override fun toString(): String {
        return "Items(LightConfig=$LightConfig, IcrWorkMode=$IcrWorkMode, ircut_nighttime=$ircut_nighttime)"
    }

}
