/*
 * Shows each recorded event video as a row labelled with its begin time, handing row clicks to the
 * base adapter's child-click mechanism.
 */
package com.velririo.hiveview.adapter;

import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.EventVideoBean;

import java.util.List;

public class EventVideoAdapter extends BaseRecyclerAdapter<EventVideoBean.RecordFileListBean, RecyclerViewHolder> {



    public EventVideoAdapter( List<EventVideoBean.RecordFileListBean> dataList) {
        super(R.layout.item_eventvide, dataList);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, EventVideoBean.RecordFileListBean item) {
        // Registers the row container so the base adapter reports taps on it as a child click.
        helper.addOnClickListener(R.id.ll_eventvideo);
        helper.getTextView(R.id.tv_time).setText(item.getBeginTime());
    }

}
