package com.velririo.hiveview.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.bumptech.glide.Glide;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.ShareData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 请求分享列表
 */
public class ShareInformAdapter extends BaseRecyclerAdapter<ShareData, RecyclerViewHolder> {

    /**
     * Binds one share record per row. Which buttons show depends on the record status and on
     * whether the signed-in identity started the share.
     */
    private static final String TAG = "ShareRecordListAdapter";

    public ShareInformAdapter(List<ShareData> list) {
        super(R.layout.adapter_share_inform, list);
    }


    @Override
    protected void convert(RecyclerViewHolder holder, ShareData item) {
        TextView dataTime = holder.getTextView(R.id.data_time);
        TextView description = holder.getTextView(R.id.description);
        TextView tvBtn = holder.getTextView(R.id.tv_btn);
        TextView tvBtnRefused = holder.getTextView(R.id.tv_btn_refused);
        ImageView categoryImage = holder.getImageView(R.id.categoryImage);
        //设置图标
        Log.d(TAG, "convert:" + item);

        Glide.with(mContext).load(item.getCategoryImage())
                .into(categoryImage);
        //时间戳转格式化时间
        dataTime.setText(getDate(Long.parseLong(item.getGmtCreate())));
        description.setText(item.getDescription());
        LoginBusiness.getUserInfo();
        //要想获取accessToken,identityId和identityIdType信息，需要如下获取。
        IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(HiVeViewApplication.getApp());
        // With no credential manager, the buttons keep whatever state the row layout has.
        if (ioTCredentialManage != null) {
            IoTCredentialData ioTCredentialData = ioTCredentialManage.getIoTCredential();
            // -1: the initiator sees a cancel button, and a receiver sees accept and refuse. 0:
            // only the initiator sees unbind. Any other status hides tvBtn.
            switch (item.getStatus()) {
                case -1:
                    if (ioTCredentialData.identity.equals(item.getInitiatorIdentityId())) {
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("取消分享");
                    } else if (item.getIsReceiver() == 1) {
                        tvBtnRefused.setVisibility(View.VISIBLE);
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("同意");
                        tvBtnRefused.setText("拒绝");
                    }
                    break;
                case 0:
                    if (ioTCredentialData.identity.equals(item.getInitiatorIdentityId())) {
                        //只有绑定双方有解除绑定的权限
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("解除绑定");
                    }
                    break;
                default:
                    tvBtn.setVisibility(View.GONE);
                    break;
            }
        }

        // Listeners are set on every bind so they refer to the item now in the row. They do
        // nothing until an interface is set.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareRecordInterface != null) {
                    shareRecordInterface.tvBtn(item);
                }
            }
        });
        tvBtnRefused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareRecordInterface != null) {
                    shareRecordInterface.tvBtnRefuse(item);
                }
            }
        });
    }

    /**
     * A new formatter is made per call, because SimpleDateFormat keeps mutable state and must not
     * be shared across threads.
     */
    private String getDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * tvBtn fires for cancel, accept and unbind alike, so the receiver has to tell them apart by
     * the item's status.
     */
    public interface ShareRecordInterface {

        /**
         * 取消共享
         */
        void tvBtn(ShareData item);

        /**
         * 拒绝共享
         */
        void tvBtnRefuse(ShareData item);

    }

    private ShareRecordInterface shareRecordInterface;

    public void setShareRecordInterface(ShareRecordInterface shareRecordInterface) {
        this.shareRecordInterface = shareRecordInterface;
    }
}
