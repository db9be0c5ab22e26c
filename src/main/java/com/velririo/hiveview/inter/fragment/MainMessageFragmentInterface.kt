/*
 * Contract a message fragment implements so callers can fill its list, append newer items and
 * switch further refreshing on or off.
 */
package com.velririo.hiveview.inter.fragment

import com.velririo.hiveview.bean.MessageResult

interface MainMessageFragmentInterface {


    /**
     * 获取到的数据添加到集合
     */
    fun addData(signal: MutableList<MessageResult.DataBean>)


    /**
     * 追加新数据
     */
    fun addNewData(data: MutableList<out MessageResult.DataBean>?)


    /**
     * 设置是否可以刷新
     */
    fun nextValid(nextValid: Boolean?)
}
