/*
 * Binds DeviceInfoBean rows into a device picker where each row shows name, nickname, owner,
 * status and a selection icon. Gateway rows can expand an inline list of channel views built from
 * their sub-list. Selection lives in each bean's selectNum and is changed only by the tap
 * handlers. After each change the whole list is rebound with notifyDataSetChanged and the optional
 * listener is told to re-check the selection. Ticking a gateway sets every channel to the same
 * value. Ticking a channel recomputes its gateway from all of its channels.
 */
package com.velririo.hiveview.adapter.main;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.inter.adapter.DevicePopupWindowSelectInterface;

import java.util.List;

public class DevicePopupWindowSelectAdapter extends BaseRecyclerAdapter<DeviceInfoBean, RecyclerViewHolder> {

    private static final String TAG = "DevicePopupWindowSelect";

    /**
     * Optional callback, null-checked before use; it is called after each selection change that
     * reaches the end of setSelect or setSelectNvr.
     */
    private DevicePopupWindowSelectInterface itemOnClickLister;
    public void setItemOnClickLister(DevicePopupWindowSelectInterface itemOnClickLister) {
        this.itemOnClickLister = itemOnClickLister;
    }


    public DevicePopupWindowSelectAdapter(List<DeviceInfoBean> data) {
        super(R.layout.item_device_popup_window_layout, data);

    }

    @Override
    protected void convert(RecyclerViewHolder helper, DeviceInfoBean item) {
        Log.d("DeviceListAdapter", "item:" + item);
        ConstraintLayout deviceViewLayout = helper.getView(R.id.device_view_layout);
        LinearLayout lv_sub_channel = helper.getView(R.id.lv_sub_channel);
        ImageView productImg = helper.getImageView(R.id.product_img);
        ImageView productStatus = helper.getImageView(R.id.product_status);
        ImageView iv_select = helper.getImageView(R.id.iv_select);


        ImageView iv_more = helper.getImageView(R.id.iv_more);

        // The icon's first background is cached in a tag keyed by its own id. A recycled holder
        // that was given the grey not-selectable drawable can then get its original background
        // back when it is bound to a selectable item.
        Drawable[] defaultSelectBg = (Drawable[]) iv_select.getTag(R.id.iv_select);
        if (defaultSelectBg == null) {
            defaultSelectBg = new Drawable[]{iv_select.getBackground()};
            iv_select.setTag(R.id.iv_select, defaultSelectBg);
        }
        // selectNum 0 shows the grey drawable; any other value restores the cached original.
        if (item.getSelectNum() == 0) {
            iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_not_707070));
        } else {
            iv_select.setBackground(defaultSelectBg[0]);
        }

        Glide.with(mContext).load(item.productImage)
                .into(productImg);

        TextView deviceName = helper.getTextView(R.id.device_name);
        TextView tvOwned = helper.getTextView(R.id.tv_owned);
        TextView tvNick = helper.getTextView(R.id.device_nick);
        TextView deviceStatus = helper.getTextView(R.id.device_state);

        // The channel container is rebuilt on every bind while the gateway is expanded.
        // Non-gateway rows hide it so a recycled holder doesn't show another row's channels.
        if (item.isGateway()) {
            lv_sub_channel.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
            if (item.isShow()) {
                Log.d(TAG, "getChildCount:" + lv_sub_channel.getChildCount());
                addView(item, lv_sub_channel);
            }
        } else {
            lv_sub_channel.setVisibility(View.GONE);
        }

        deviceName.setText(item.getDeviceName());
        tvNick.setText(item.getNickName());


        setStatus(productStatus, deviceStatus, item);
        setOwned(tvOwned, item);


        TextView deviceType = helper.getTextView(R.id.device_type);


        // Gunball gateways get no expand arrow. Other gateways show it, and its selected state
        // mirrors whether the row is expanded.
        if (item.isGateway()) {
            deviceType.setText("NVR");
            if (item.isGunBall()) {
                iv_more.setVisibility(View.GONE);
            } else {
                iv_more.setVisibility(View.VISIBLE);
                iv_more.setSelected(item.isShow());
            }
        } else if ("DEVICE".equals(item.getNodeType())) {
            deviceType.setText("Camera");
            iv_more.setVisibility(View.GONE);
        }


        // Runs after the background is chosen; for selectNum 0 it leaves the icon's selected flag
        // as it was.
        isMainAndSelectNum(iv_select, item);

        // The icon and the whole row share one handler, so a tap on either toggles the same item.
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(item, iv_select);
            }
        });

        deviceViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(item, iv_select);
            }
        });

        // A null channel list shows a toast and leaves the row unchanged. Collapsing rebinds the
        // whole list. Expanding builds the channel views directly without a rebind.
        iv_more.setOnClickListener(v -> {
            if (item.getDeviceInfoBeanList() == null) {
                ToastUtils.showLong("暂时没有子设备，请刷新列表");
                return;
            }
            if (item.isShow()) {
                item.setShow(false);
                iv_more.setSelected(item.isShow());
                lv_sub_channel.setVisibility(View.GONE);
                notifyDataSetChanged();
            } else {
                item.setShow(true);
                iv_more.setSelected(item.isShow());
                lv_sub_channel.setVisibility(View.VISIBLE);
                addView(item, lv_sub_channel);
            }
        });
    }

    /**
     * Clears the container first so repeated binds don't duplicate channels. Then it inflates one
     * view per channel, in list order. The cast requires the adapter's context to be an Activity.
     */
    private void addView(DeviceInfoBean deviceInfoBean, LinearLayout lv_sub_channel) {
        lv_sub_channel.removeAllViews();
        for (int i = 0; i < deviceInfoBean.getDeviceInfoBeanList().size(); i++) {
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_device_item_layout, null);
            setView(view, deviceInfoBean.getDeviceInfoBeanList().get(i), i, deviceInfoBean);
            lv_sub_channel.addView(view);
        }
    }

    /**
     * deviceInfoBean is the channel and item is its parent gateway, which setSelectNvr needs to
     * recompute. The label comes from the index: the third channel, position 2, reads "CAM3".
     */
    private void setView(View view, DeviceInfoBean deviceInfoBean, int position, DeviceInfoBean item) {
        LinearLayout ll_device_item = view.findViewById(R.id.ll_device_item);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        ImageView iv_status = view.findViewById(R.id.iv_status);

        ImageView iv_select = view.findViewById(R.id.iv_select);

        ImageView iv_amend = view.findViewById(R.id.tv_amend);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);
        ImageView text_setting = view.findViewById(R.id.text_setting);
        TextView tv_status = view.findViewById(R.id.tv_status);

        if (deviceInfoBean.getImage() != null)
            Glide.with(mContext).load(deviceInfoBean.getImage()).into(iv_head);

        // Views here are freshly inflated, so only the grey not-selectable case needs to be set
        // explicitly.
        if (deviceInfoBean.getSelectNum() == 0) {
            iv_select.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_not_707070));
        }

        iv_select.setVisibility(View.VISIBLE);
        text_setting.setVisibility(View.GONE);

        setStatus(iv_status, tv_status, deviceInfoBean);
        tv_name.setText("CAM" + (position + 1));
        tv_nick_name.setText(deviceInfoBean.getNickName());

        isMainAndSelectNum(iv_select, deviceInfoBean);

        // Setting a listener makes the channel root clickable, but a tap on it outside
        // ll_device_item does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectNvr(deviceInfoBean, iv_select, item);
            }
        });

        ll_device_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectNvr(deviceInfoBean, iv_select, item);
            }
        });
    }

    /**
     * An owned value of 1 shows the self label in its selected style; any other value shows the
     * shared label.
     */
    private void setOwned(TextView tvOwned, DeviceInfoBean item) {
        tvOwned.setText(item.getOwned() == 1 ? "自己" : "分享的");
        tvOwned.setSelected(item.getOwned() == 1);
    }

    /**
     * The icon is selected only for status 1. Codes 0, 1, 3 and 8 set text; any other code leaves
     * whatever text the view already held.
     */
    private void setStatus(ImageView product_status, TextView tvState, DeviceInfoBean item) {
        product_status.setSelected(item.getStatus() == 1);
        if (item.getStatus() == 0) {
            tvState.setText(R.string.not_active);
        } else if (item.getStatus() == 1) {
            tvState.setText(R.string.online);
        } else if (item.getStatus() == 3) {
            tvState.setText(R.string.outline);
        } else if (item.getStatus() == 8) {
            tvState.setText(R.string.disable);
        }
    }

    // selectNum: 0 = not selectable, 1 = not selected, 2 = selected
    private void isMainAndSelectNum(ImageView imageView, DeviceInfoBean item) {
        switch (item.getSelectNum()) {
            case 0:
                break;
            case 1:
                imageView.setSelected(false);
                break;
            case 2:
                imageView.setSelected(true);
                break;
        }
    }

    /**
     * Non-selectable items ignore taps. The new selectNum is read back from the toggled icon:
     * selected gives 2, otherwise 1. A gateway pushes that value to all of its channels, and the
     * following rebind redraws their icons.
     */
    private void setSelect(DeviceInfoBean item, ImageView iv_select) {
        if (item.getSelectNum() == 0) return;
        iv_select.setSelected(!iv_select.isSelected());
        item.setSelectNum(iv_select.isSelected() ? 2 : 1);
        if (item.isGateway() && item.getDeviceInfoBeanList() != null) {
            for (DeviceInfoBean deviceInfoBean : item.getDeviceInfoBeanList()) {
                deviceInfoBean.setSelectNum(iv_select.isSelected() ? 2 : 1);
            }
        }
        notifyDataSetChanged();
        if (itemOnClickLister != null) itemOnClickLister.itemSelectCheck();
    }

    /**
     * Toggles the channel as setSelect does. If the gateway is not selectable it returns early,
     * with no rebind and no listener call.
     */
    private void setSelectNvr(DeviceInfoBean item, ImageView iv_select, DeviceInfoBean nvrDeviceInfoBean) {
        if (item.getSelectNum() == 0) return;
        iv_select.setSelected(!iv_select.isSelected());
        item.setSelectNum(iv_select.isSelected() ? 2 : 1);

        if (nvrDeviceInfoBean.getSelectNum() == 0) return;
        // the NVR counts as selected while any of its channels is selected
        boolean selected = false;
        // For example, with channels A=2 and B=1, unticking A leaves none at 2, so the gateway
        // becomes 1; then ticking B sets it back to 2.
        for (DeviceInfoBean deviceInfoBean : nvrDeviceInfoBean.getDeviceInfoBeanList()) {
            if (deviceInfoBean.getSelectNum() == 2) {
                selected = true;
                break;
            }
        }
        nvrDeviceInfoBean.setSelectNum(selected ? 2 : 1);

        notifyDataSetChanged();
        if (itemOnClickLister != null) itemOnClickLister.itemSelectCheck();
    }

}
