/*
 * Callbacks that hand over lists of MessageResult.DataBean, plus a nullable flag through
 * nextValid.
 */
package com.velririo.hiveview.connector.fragment

import com.velririo.hiveview.bean.MessageResult

interface MainMessageFragmentInterface {
    //加载更多
    fun addData(signal: List<MessageResult.DataBean>)
    fun addNewData(data: List<MessageResult.DataBean>)
    fun nextValid(next: Boolean?)
}
