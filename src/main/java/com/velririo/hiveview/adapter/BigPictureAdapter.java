/*
 * Shows devices as large cards with a nickname, an ownership label and a screenshot loaded by
 * Glide. Taps on the whole card or on its amend area are reported to a BigPictureOnClickLister.
 * The list reference is kept as given and is replaced whole through setItemList.
 */
package com.velririo.hiveview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.List;

public class BigPictureAdapter extends RecyclerView.Adapter<BigPictureAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<DeviceInfoBean> mData;
    private BigPictureOnClickLister bigPictureOnClickLister;

    public BigPictureAdapter(List<DeviceInfoBean> data) {
        mData = data;
    }

    public void setBigPictureOnClickLister(BigPictureOnClickLister bigPictureOnClickLister) {
        this.bigPictureOnClickLister = bigPictureOnClickLister;
    }

    /**
     * Swaps the list reference and redraws every row, since no finer change is known.
     */
    public void setItemList(List<DeviceInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface BigPictureOnClickLister {
        void itemOnClick(DeviceInfoBean deviceInfoBean);

        void tvAmendOnClick(DeviceInfoBean deviceInfoBean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Skips binding when the position is past the list end or the bean is null, which leaves a
        // recycled holder with its earlier text, image and listeners.
        if (mData != null && mData.size() > position) {
            DeviceInfoBean deviceInfoBean = mData.get(position);
            if (deviceInfoBean != null) {
                viewHolder.tv_title.setText(deviceInfoBean.getNickName());
                // owned == 1 shows "自己" with the label selected; any other value shows "分享的" with
                // the label unselected, so the selected state is true only for the user's own
                // devices.
                viewHolder.bp_tv_owned.setText(deviceInfoBean.getOwned() == 1 ? "自己" : "分享的");
                viewHolder.bp_tv_owned.setSelected(deviceInfoBean.getOwned() == 1 ? true : false);
                // The placeholder shows while the screenshot loads, and the error image shows if
                // the load fails.
                Glide.with(viewHolder.iv_heading.getContext())
                        .load(deviceInfoBean.getPrintScreenImage())
                        .placeholder(R.mipmap.iv_no_data)
                        .error(R.mipmap.image_default)
                        .into(viewHolder.iv_heading);
                // The listener field is read at tap time, so a listener set after binding still
                // receives the click.
                viewHolder.cl_bp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bigPictureOnClickLister != null) bigPictureOnClickLister.itemOnClick(deviceInfoBean);
                    }
                });
                viewHolder.fl_amend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bigPictureOnClickLister != null) bigPictureOnClickLister.tvAmendOnClick(deviceInfoBean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public ImageView iv_heading;
        public ConstraintLayout cl_bp;
        public FrameLayout fl_amend;
        public AppCompatTextView bp_tv_owned;

        /**
         * Looks up the card's views once per holder, so binding does no view search.
         */
        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tv_title = itemLayoutView.findViewById(R.id.tv_title);
            iv_heading = itemLayoutView.findViewById(R.id.iv_heading);
            cl_bp = itemLayoutView.findViewById(R.id.cl_bp);
            fl_amend = itemLayoutView.findViewById(R.id.fl_amend);
            bp_tv_owned = itemLayoutView.findViewById(R.id.bp_tv_owned);
        }

    }

}
