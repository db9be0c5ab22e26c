/*
 * Callbacks from preset rows: an add request by position, or a tapped preset.
 */
package com.velririo.hiveview.adapter

import com.common.http.bean.FavoriteSetting

interface ItemOnClickListener {
    fun addOnClick(num: Int)
    fun itemOnClick(preset: FavoriteSetting)
}
