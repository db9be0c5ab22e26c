/*
 * Forwards spinner selections for one configuration type to the activity's setVisibility, together
 * with the panel that type owns. The type fixed at construction picks one of four panels (alarm,
 * light, audio, IO), and clearing the selection hides that panel.
 */
package com.velririo.hiveview.activity.ez

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener(
    private val type: String,
    private val activity: IntelligentAnalysisActivityEZ
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) { //覆写OnItemSelectedListener 的 onItemSelected()
        // view 表示被点击的View, position 表示 position被点击的位置从 0 开始
        // 获取点击位置的数据
        val selected = parent.getItemAtPosition(position).toString()
        // A type matching none of the four constants does nothing; the !! requires the matching
        // panel to be set before a selection fires.
        when {
            type == IntelligentAnalysisActivityEZ.PUSH_CFG -> activity.setVisibility(activity.clAlarmMode!!, selected, IntelligentAnalysisActivityEZ.PUSH_CFG)
            type == IntelligentAnalysisActivityEZ.LIGHT_CFG -> activity.setVisibility(activity.clLightMode!!, selected, IntelligentAnalysisActivityEZ.LIGHT_CFG)
            type == IntelligentAnalysisActivityEZ.AUDIO_CFG -> activity.setVisibility(activity.clAudioMode!!, selected, IntelligentAnalysisActivityEZ.AUDIO_CFG)
            type == IntelligentAnalysisActivityEZ.IO_CFG -> activity.setVisibility(activity.clIOAlarmMode!!, selected, IntelligentAnalysisActivityEZ.IO_CFG)
        }
    }

    /**
     * A missing panel is skipped with ?. instead of throwing, and the panel is hidden directly
     * without going through setVisibility.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        if (type == IntelligentAnalysisActivityEZ.PUSH_CFG){
            activity.clAlarmMode?.visibility = View.GONE
        }else if (type == IntelligentAnalysisActivityEZ.LIGHT_CFG){
            activity.clLightMode?.visibility = View.GONE
        }else if (type == IntelligentAnalysisActivityEZ.AUDIO_CFG){
            activity.clAudioMode?.visibility = View.GONE
        }else if (type == IntelligentAnalysisActivityEZ.IO_CFG){
            activity.clIOAlarmMode?.visibility = View.GONE
        }
    }
}
