/*
 * Shows a list of FavoriteSetting presets as preset_item rows and passes taps to an
 * ItemOnClickListener. onBindViewHolder sets each row's look from iotId, owned and select_type. It
 * loads thumbnails with Glide over a fixed placeholder and makes the text white when type is 2.
 * Rows without an iotId are empty slots whose add label reports their position, while a thumbnail
 * tap hands the bound preset to the listener. setList swaps the whole list and redraws every row.
 */
package com.velririo.hiveview.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.common.http.bean.FavoriteSetting
import com.velririo.hiveview.R

class PresetAdapter// 构造方法，参数是数据集
    (var presetList:List<FavoriteSetting>, val mContext: Context, val itemOnClickListener: ItemOnClickListener,
     var type:Int) :
    RecyclerView.Adapter<PresetAdapter.ViewHolder>() {


    // Redraws all rows, because no finer change notice is sent.
    fun setList(presetList: List<FavoriteSetting>){
        this.presetList = presetList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.preset_item, parent, false)
        return ViewHolder(view)
    }

    // 绑定ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Type 1 keeps the layout's own text colors, and type 2 sets both labels to white.
        when(type){
            1->{
            }
            2->{
                holder.tvPresetName.setTextColor(mContext.resources.getColor(R.color.white))
                holder.tvAddPreset.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
        val preset = presetList[position]
        Log.d("RecyclerViewAdapt",preset.toString())
        // With no iotId the row is an empty slot with no name, no select mark and the placeholder
        // image. owned must be non-null here, and when it is 1 the add label shows in place of the
        // thumbnail.
        if (preset.iotId == null) {
            holder.ivSelect.setVisibility(View.GONE)
            holder.tvPresetName.setText("")
            Glide.with(mContext).load("")
                .placeholder(R.drawable.me_brackground)
                .into(holder.ivThumb)
            if (preset.owned!!.toInt() == 1) {
                holder.tvAddPreset.setVisibility(View.VISIBLE)
                holder.ivThumb.setVisibility(View.INVISIBLE)
            } else {
                holder.tvAddPreset.setVisibility(View.GONE)
                holder.ivThumb.setVisibility(View.VISIBLE)
            }
        } else {
            holder.tvAddPreset.setVisibility(View.GONE)
            if (preset.favName == null) {
                holder.tvPresetName.setText("")
            } else {
                holder.tvPresetName.setText(preset.favName)
            }
            // When owned is 1, the row loads favUrl and shows the select mark according to
            // select_type. Any other value shows only the placeholder and no mark.
            if (preset.owned!!.toInt() == 1) {
                // When favUrl is null the image view shows the placeholder.
                holder.ivThumb.setVisibility(View.VISIBLE)
                Glide.with(mContext).load(preset.favUrl ?: "")
                    .placeholder(R.drawable.me_brackground)
                    .into(holder.ivThumb)
                // select_type values other than 0 and 1 leave ivSelect's visibility as it was.
                if (preset.select_type == 0) {
                    holder.ivSelect.setVisibility(View.GONE)
                } else if (preset.select_type == 1) {
                    holder.ivSelect.setVisibility(View.VISIBLE)
                }
            } else {
                Glide.with(mContext).load("")
                    .placeholder(R.drawable.me_brackground)
                    .into(holder.ivThumb)
                holder.ivSelect.setVisibility(View.GONE)
                holder.ivThumb.setVisibility(View.VISIBLE)
            }
        }
        // Both listeners are set again on every bind and capture this row's position and preset.
        holder.tvAddPreset.setOnClickListener(View.OnClickListener { itemOnClickListener.addOnClick(position) })
        holder.ivThumb.setOnClickListener(View.OnClickListener {
            itemOnClickListener.itemOnClick(
                preset
            )
        })
    }

    // 获取数据的数量
    override fun getItemCount(): Int {
        return presetList.size
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivThumb: ImageView
        val ivSelect: ImageView
        val tvAddPreset: TextView
        val tvPresetName: TextView

        /**
         * Looks up the four views once for each inflated row. Each id must exist in preset_item,
         * or the !! throws.
         */
        init {
            ivThumb = view.findViewById(R.id.iv_thum)!!
            ivSelect = view.findViewById(R.id.iv_select)!!
            tvAddPreset = view.findViewById(R.id.tv_add_preset)!!
            tvPresetName = view.findViewById(R.id.tv_preset_name)!!
        }
    }

}
