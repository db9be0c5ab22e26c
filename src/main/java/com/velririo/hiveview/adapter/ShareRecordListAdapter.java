/*
 * Binds each ShareData record of a device-sharing list to a row with its date, description, sharer
 * and action buttons. With no DeviceInfoBean the list spans devices, so each row also shows the
 * device name and category image; with one, the sharer line is hidden. Which buttons appear
 * depends on the record's status and on whether the signed-in user's IoT identity equals the
 * initiator's. Button taps go to the ShareRecordInterface set through the setter, with the tapped
 * record.
 */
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
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.ShareData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareRecordListAdapter extends BaseRecyclerAdapter<ShareData, RecyclerViewHolder> {
    private static final String TAG = "ShareRecordListAdapter";
    private DeviceInfoBean mDeviceInfoBean;
    private ShareRecordInterface shareRecordInterface;

    public ShareRecordListAdapter(List<ShareData> deviceList, DeviceInfoBean deviceInfoBean) {
        super(R.layout.adapter_share_record, deviceList);
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, final ShareData item) {
        TextView tvDate = holder.getTextView(R.id.data_time);
        TextView tvAlias = holder.getTextView(R.id.initiatorAlias);
        TextView tvDescription = holder.getTextView(R.id.description);
        TextView tvBtn = holder.getTextView(R.id.tv_btn);
        TextView tvNickname = holder.getTextView(R.id.nickname);
        TextView tvRefuse = holder.getTextView(R.id.tv_btn_refused);
        ImageView categoryImage = holder.getImageView(R.id.categoryImage);

        Log.d(TAG, "convert:" + item.getStatus());

        // A null DeviceInfoBean passed to the constructor selects the cross-device layout.
        if (mDeviceInfoBean == null) {
            categoryImage.setVisibility(View.VISIBLE);
            tvNickname.setVisibility(View.VISIBLE);
            tvNickname.setText(item.getDeviceName());
            Glide.with(mContext).load(item.getCategoryImage()).into(categoryImage);
        } else {
            tvAlias.setVisibility(View.GONE);
        }

        // gmtCreate must hold epoch milliseconds as decimal digits, since Long.parseLong throws
        // NumberFormatException on anything else; the result is formatted in the device's default
        // time zone.
        tvDate.setText(getDate(Long.parseLong(item.getGmtCreate())));

        tvDescription.setText(item.getDescription());
        tvAlias.setText("分享者：" + item.getInitiatorAlias());

        //自己的identityId
        LoginBusiness.getUserInfo();
        IoTCredentialManage ioTCredentialManage = IoTCredentialManageImpl.getInstance(HiVeViewApplication.getApp());
        // Both buttons are hidden first because rows are reused; without this reset, a button
        // shown for an earlier record would stay visible on this one.
        tvBtn.setVisibility(View.GONE);
        tvRefuse.setVisibility(View.GONE);
        // Without a credential manager, both buttons stay hidden.
        if (null != ioTCredentialManage) {
            IoTCredentialData ioTCredentialData = ioTCredentialManage.getIoTCredential();

            switch (item.getStatus()) {
                case -1:
                    // For status -1, the initiator gets a single "cancel sharing" button, a
                    // receiver with isReceiver 1 gets "agree" and "refuse", and anyone else gets
                    // no button.
                    if (ioTCredentialData.identity.equals(item.getInitiatorIdentityId())) {//自己创建的分享时
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("取消分享");
                    } else {//别人创建的分享时,查看状态
                        if (item.getIsReceiver() == 1) {
                            tvRefuse.setVisibility(View.VISIBLE);
                            tvBtn.setVisibility(View.VISIBLE);
                            tvBtn.setText("同意");
                            tvRefuse.setText("拒绝");
                        }

                    }

                    break;
                case 0:
                    // Status 0 shows the "unbind" button to the initiator only; every other status
                    // leaves both buttons hidden.
                    if (ioTCredentialData.identity.equals(item.getInitiatorIdentityId())) {
                        tvBtn.setVisibility(View.VISIBLE);
                        tvBtn.setText("解除绑定");
                    }
                    break;
                default:
                    tvBtn.setVisibility(View.GONE);
                    //自己同意后等其他状态
                    break;
            }
        }
        // Listeners are attached on every bind so that they capture the current record; a hidden
        // button takes no taps.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareRecordInterface != null) {
                    shareRecordInterface.tvBtn(item);
                }
            }
        });
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareRecordInterface != null) {
                    shareRecordInterface.tvBtnRefuse(item);
                }
            }
        });
    }

    //将时间值处理为自己需要的
    private String getDate(long timestamp) {
        Date dt = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(dt);
    }

    public void setShareRecordInterface(ShareRecordInterface shareRecordInterface) {
        this.shareRecordInterface = shareRecordInterface;
    }

    /**
     * tvBtn receives the record whatever label the button showed, so an implementer must tell
     * cancel, agree and unbind apart by the record's status and initiator.
     */
    public interface ShareRecordInterface {
        public void tvBtn(ShareData shareData);

        public void tvBtnRefuse(ShareData shareData);
    }
}
