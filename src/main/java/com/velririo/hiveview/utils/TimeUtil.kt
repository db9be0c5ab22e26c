/*
 * Time helpers that give today's local midnight as epoch seconds and format millisecond durations
 * as minutes:seconds text.
 */
package com.velririo.hiveview.utils

import android.util.Log

import java.util.Calendar

object TimeUtil {
    fun getThisDay(): Long {
        // 获取今天零点的时间戳（秒）
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Dividing by 1000 drops any leftover milliseconds, so the result is whole seconds.
        val dateTime=calendar.timeInMillis / 1000
        Log.d("TimeUtil","获取数据_dateTime:"+dateTime)
        return dateTime
    }

    fun longToMinSec(millis: Long): String {
        val seconds: Long = millis / 1000
        val minutes: Long = seconds / 60
        val remainingSeconds: Long = seconds % 60

        // Minutes never roll over into hours: 3725000 ms is 3725 s, which is 62 min 5 s, so the
        // result is "62:05".
        return  String.format("%02d:%02d", minutes, remainingSeconds)
    }

    fun longToMinSec(millis: Int): String {
        val seconds: Int = millis / 1000
        val minutes: Int = seconds / 60
        val remainingSeconds: Int = seconds % 60

        return  String.format("%02d:%02d", minutes, remainingSeconds)
    }
}
