/*
 * Fills each row of a recycler list with one UserInfoData: its description, nickname, phone, email
 * and avatar. Taps on the whole row and on the delete area go to a ShareListItemOnClickLister,
 * together with the row's item. The host installs that listener through the setter, and while none
 * is set, taps do nothing.
 */
package com.velririo.hiveview.adapter;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.UserInfoData;
import com.velririo.hiveview.inter.share.ShareListItemOnClickLister;

import java.util.List;

/**
 * 通过设备查看的已绑定
 */
public class ShareListBindingByDevAdapter extends BaseRecyclerAdapter<UserInfoData, RecyclerViewHolder> {
    private static final String TAG = "ShareRecordListAdapter";
    private ShareListItemOnClickLister shareListItemOnClickLister;

    public void setShareListItemOnClickLister(ShareListItemOnClickLister shareListItemOnClickLister) {
        this.shareListItemOnClickLister = shareListItemOnClickLister;
    }

    /**
     * The list is handed to the base adapter with the row layout; apart from the listener, the
     * adapter keeps no other state.
     */
    public ShareListBindingByDevAdapter(List<UserInfoData> deviceList) {
        super(R.layout.adapter_share_list_binding, deviceList);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final UserInfoData item) {
        ImageView ivIcon = holder.getImageView(R.id.categoryImage);
        TextView tvNickname = holder.getTextView(R.id.nickname);
        TextView tvDate = holder.getTextView(R.id.date_time);
        TextView tvPhoto = holder.getTextView(R.id.tv_photo);
        TextView tvEmail = holder.getTextView(R.id.tv_email);
        FrameLayout flSet = (FrameLayout) holder.getView(R.id.fl_set);
        FrameLayout flDelete = (FrameLayout) holder.getView(R.id.fl_delete);
        ConstraintLayout clItem = (ConstraintLayout) holder.getView(R.id.cl_item);

        Log.d(TAG, "UserInfoData:" + item);

        // The description text is shown in the view with id date_time.
        tvDate.setText(item.getDescription());
        tvNickname.setText(item.getNickName());
        // A null phone or email still shows its label, followed by an empty value instead of the
        // text "null".
        tvPhoto.setText("电话: " + (item.getPhone() == null ? "" : item.getPhone()));
        tvEmail.setText("邮箱: " + (item.getEmail() == null ? "" : item.getEmail()));
        // The placeholder shows while the avatar loads, and the same image stays if loading fails.
        Glide.with(mContext)
                .load(item.getAvatarUrl())
                .placeholder(R.drawable.img_about)
                .error(R.drawable.img_about)
                .into(ivIcon);

        clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, not when the row is bound, so a
                // listener set after rows were bound still receives their taps.
                if(shareListItemOnClickLister!=null){
                    shareListItemOnClickLister.itemOnClick(item);
                }
            }
        });

        flDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shareListItemOnClickLister!=null){
                    shareListItemOnClickLister.itemDelete(item);
                }

            }
        });
    }
}
