/*
 * Binds device records into RecyclerView rows whose layout holds two alternative views, a large
 * card and a compact row, with isBigPicture choosing which one every item shows. Gateway items
 * carry a child device list: the card shows it in a nested two-column grid capped at four entries
 * until expanded, while the compact row inflates one sub-row per child into a LinearLayout. Click
 * handlers change each bean's show flag and selectNum in place, so expansion and selection survive
 * a rebind and convert reads them back on the next pass. Every user action goes to one
 * ItemOnClickLister, resolved to the parent or a child bean depending on isGunBall().
 */
package com.velririo.hiveview.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.common.library.bravh_rvadapter.BaseRecyclerAdapter;
import com.common.library.bravh_rvadapter.RecyclerViewHolder;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseRecyclerAdapter<DeviceInfoBean, RecyclerViewHolder> {

    private static final String TAG = "DeviceListAdapter";

    /**
     * Optional callback sink; every handler checks it for null, so while it is unset all clicks
     * are silently dropped.
     */
    private ItemOnClickLister itemOnClickLister;

    public void setItemOnClickLister(ItemOnClickLister itemOnClickLister) {
        this.itemOnClickLister = itemOnClickLister;
    }

    /**
     * Read only inside convert, so a change through setBigPicture appears only when rows are
     * rebound; the setter does not refresh the list itself.
     */
    private boolean isBigPicture;

    /**
     * Controls the action buttons: 0 shows the settings icon and allows the buy and bind buttons,
     * 1 shows a selection checkbox driven by selectNum, and any other value leaves those views as
     * a previous binding set them.
     */
    private int isMain;

    public void setBigPicture(boolean bigPicture) {
        isBigPicture = bigPicture;
    }

    /**
     * Replaces the whole backing list through the base adapter's setNewData.
     */
    public void setData(List<DeviceInfoBean> list) {
        this.setNewData(list);
    }


    public DeviceListAdapter(List<DeviceInfoBean> dataList, int isMain, boolean isBigPicture) {
        // The single item layout contains both the card and the compact views; convert hides
        // whichever one is not in use.
        super(R.layout.item_device_layout, dataList);
        this.isMain = isMain;
        this.isBigPicture = isBigPicture;
    }

    /**
     * Looks up the views of both layouts on every bind because view holders are reused, and each
     * branch must reset the state a previous item left on the shared views.
     */
    @Override
    protected void convert(RecyclerViewHolder helper, DeviceInfoBean item) {
        Log.d(TAG, "item:" + item);
        ConstraintLayout bigPictureLayout = helper.getView(R.id.ct_bp);
        ImageView shareImage = helper.getImageView(R.id.iv_share);
        ImageView bpHeading = helper.getImageView(R.id.bp_heading);
        ImageView bpProductStatus = helper.getImageView(R.id.bp_product_status);
        ImageView bpSetting = helper.getImageView(R.id.bp_setting);
        ImageView ivStatusNo = helper.getImageView(R.id.iv_status_no);
        ImageView bpIvMore = helper.getImageView(R.id.bp_iv_more);
        ImageView bpPrintScreen = helper.getImageView(R.id.bp_print_screen);
        RecyclerView bpRecyclerView = helper.getView(R.id.bp_recyclerView);
        TextView tvNoVideoHint = helper.getTextView(R.id.tv_no_video_hint);
        TextView bpNickname = helper.getTextView(R.id.bp_nickname);
        AppCompatTextView bpTvOwned = helper.getView(R.id.bp_tv_owned);
        RelativeLayout flPrintScreen = helper.getView(R.id.fl_print_screen);
        FrameLayout flBpMore = helper.getView(R.id.fl_iv_more);
        TextView bpBuy = helper.getTextView(R.id.bp_buy);
        TextView bpBind = helper.getTextView(R.id.bp_bind);
        TextView bpDeviceState = helper.getTextView(R.id.bp_device_state);


        ConstraintLayout deviceViewLayout = helper.getView(R.id.device_view_layout);
        LinearLayout llSubChannel = helper.getView(R.id.lv_sub_channel);

        ImageView productImage = helper.getImageView(R.id.product_img);
        ImageView productStatus = helper.getImageView(R.id.product_status);
        ImageView ivSelect = helper.getImageView(R.id.iv_select);
        ImageView ivMore = helper.getImageView(R.id.iv_more);


        FrameLayout flMore = helper.getView(R.id.fl_more);
        ImageView textSetting = helper.getImageView(R.id.text_setting);
        TextView tvBuy = helper.getTextView(R.id.buy);
        TextView tvBind = helper.getTextView(R.id.bind);
        deviceViewLayout.setVisibility(isBigPicture ? View.GONE : View.VISIBLE);
        bigPictureLayout.setVisibility(isBigPicture ? View.VISIBLE : View.GONE);

        if (isBigPicture) {
            Glide.with(mContext).load(item.productImage).into(bpHeading);
            // The selected state of the status icon marks status 1 (online); every other code
            // shows the unselected drawable.
            bpProductStatus.setSelected(item.getStatus() == 1);

            // Both overlay views are made visible first so the final else branch can hide them
            // again; without this a recycled row would keep the previous item's visibility.
            ivStatusNo.setVisibility(View.VISIBLE);
            tvNoVideoHint.setVisibility(View.VISIBLE);
            if (item.getStatus() == 3) {//离线
                tvNoVideoHint.setGravity(Gravity.CENTER);
                ivStatusNo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_solid_c99333333));
                tvNoVideoHint.setText(mContext.getResources().getText(R.string.string_off_line_hint));
            } else if (item.getStatus() == 1 && (item.getPrintScreenImage() == null || item.getPrintScreenImage().isEmpty())) {
                tvNoVideoHint.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                tvNoVideoHint.setText(mContext.getResources().getText(R.string.string_no_video_hint));
            } else {
                ivStatusNo.setVisibility(View.GONE);
                tvNoVideoHint.setVisibility(View.GONE);
            }

            bpNickname.setText(item.getNickName());
            // Gateways replace the single screenshot with the child grid, and only gateways where
            // isGunBall() is false get the expand button.
            flPrintScreen.setVisibility(item.isGateway() ? View.GONE : View.VISIBLE);
            flBpMore.setVisibility(item.isGateway() && !item.isGunBall() ? View.VISIBLE : View.GONE);
            bpRecyclerView.setVisibility(item.isGateway() ? View.VISIBLE : View.GONE);
            setOwned(bpTvOwned, item);
            setBuyAndBindVisibility(bpBuy, bpBind, item);

            // Only codes 0, 1, 3 and 8 have labels; any other code leaves the text a reused row
            // showed before.
            if (item.getStatus() == 0) {
                bpDeviceState.setText(R.string.not_active);
            } else if (item.getStatus() == 1) {
                bpDeviceState.setText(R.string.online);
            } else if (item.getStatus() == 3) {
                bpDeviceState.setText(R.string.outline);
            } else if (item.getStatus() == 8) {
                bpDeviceState.setText(R.string.disable);
            }

            if (item.isGateway()) {
                bpIvMore.setSelected(item.isShow());
                // Expanded shows every child, collapsed shows at most the first four, for example
                // seven children give subList(0, 4) and two give both; a null child list ends up
                // as an empty grid.
                List<DeviceInfoBean> childList = null;
                if (item.isShow()) {
                    childList = item.getDeviceInfoBeanList();
                } else if (item.getDeviceInfoBeanList() != null) {
                    //取全部数据小的条数，最多显示4条
                    childList = item.getDeviceInfoBeanList().subList(0, Math.min(item.getDeviceInfoBeanList().size(), 4));
                }

                if (childList == null) {
                    childList = new ArrayList<>();
                }

                // A fresh nested adapter is built on every bind. Grid clicks report the parent
                // when isGunBall() is true and the tapped child otherwise, while the amend action
                // always reports the child.
                BigPictureAdapter myAdapter = new BigPictureAdapter(childList);
                myAdapter.setBigPictureOnClickLister(new BigPictureAdapter.BigPictureOnClickLister() {
                    @Override
                    public void itemOnClick(DeviceInfoBean bean) {
                        if (itemOnClickLister != null) {
                            //判断是不是球机，是球机返回item,是枪机返回可以查看监控的子设备（条码设备）的数据
                            if (item.isGunBall()) {
                                itemOnClickLister.itemOnClick(item);
                            } else {
                                itemOnClickLister.itemOnClick(bean);
                            }
                        }
                    }

                    @Override
                    public void tvAmendOnClick(DeviceInfoBean bean) {
                        if (itemOnClickLister != null) {
                            itemOnClickLister.tvAmendOnClick(bean);
                        }
                    }
                });
                bpRecyclerView.setAdapter(myAdapter);
                // Two columns, laid out vertically.
                bpRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                flBpMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the show flag stored on the bean and swaps the nested adapter's
                        // list directly, so the grid changes size without the outer row being
                        // rebound; a null child list is treated as empty.
                        List<DeviceInfoBean> children = item.getDeviceInfoBeanList() == null ? new ArrayList<>() : item.getDeviceInfoBeanList();
                        if (item.isShow()) {
                            item.setShow(false);
                            bpIvMore.setSelected(item.isShow());
                            // Collapsing uses the same four-entry cap as the initial bind, so both
                            // paths show the same subset.
                            myAdapter.setItemList(children.subList(0, Math.min(children.size(), 4)));
                        } else {
                            item.setShow(true);
                            bpIvMore.setSelected(item.isShow());
                            myAdapter.setItemList(children);
                        }
                    }
                });

            } else {
                // Non-gateway cards show the screenshot, falling back to the default image while
                // loading or when the URL fails or is null.
                Glide.with(mContext)
                        .load(item.getPrintScreenImage())
                        .placeholder(R.mipmap.image_default)
                        .error(R.mipmap.image_default)
                        .into(bpPrintScreen);

                flPrintScreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemOnClickLister != null) {
                            itemOnClickLister.itemOnClick(item);
                        }
                    }
                });
            }

            bpSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClickLister != null) {
                        itemOnClickLister.itemSetOnClick(item);
                    }
                }
            });

            // Sharing is offered only for owned value 1; the listener is attached in either case
            // but cannot fire while the icon is gone.
            shareImage.setVisibility(item.getOwned() == 1 ? View.VISIBLE : View.GONE);
            shareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClickLister != null) {
                        itemOnClickLister.itemShareOnClick(item);
                    }
                }
            });
        } else {
            Glide.with(mContext).load(item.productImage).into(productImage);
            TextView deviceName = helper.getTextView(R.id.device_name);
            TextView tvOwned = helper.getTextView(R.id.tv_owned);
            TextView deviceNick = helper.getTextView(R.id.device_nick);
            TextView deviceState = helper.getTextView(R.id.device_state);

            // The sub-channel container is rebuilt only when a gateway is expanded; in every other
            // case it is hidden and its old children stay until the next rebuild.
            if (item.isGateway()) {
                llSubChannel.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
                if (item.isShow()) {
                    Log.d(TAG, "getChildCount:" + llSubChannel.getChildCount());
                    addView(item, llSubChannel);
                }
            } else {
                llSubChannel.setVisibility(View.GONE);
            }

            deviceName.setText(item.getDeviceName());
            deviceNick.setText(item.getNickName());

            setStatus(productStatus, deviceState, item);

            setBuyAndBindVisibility(tvBuy, tvBind, item);

            //设置所有权
            setOwned(tvOwned, item);


            TextView deviceType = helper.getTextView(R.id.device_type);
            //设备
            if ("DEVICE".equals(item.getNodeType()) || item.isGunBall()) {
                deviceType.setText("Camera");
                flMore.setVisibility(View.GONE);
            } else if ("GATEWAY".equals(item.getNodeType())) {
                deviceType.setText("NVR");
                flMore.setVisibility(View.VISIBLE);
            }
            ivMore.setSelected(item.isShow());
            isMainAndSelectNum(ivSelect, textSetting, item);

            // Toggles only when the user may select (selectNum 1 or 2), flipping 1 to 2 or 2 to 1.
            // On a gateway the new value is copied to every child and the sub-rows are rebuilt so
            // their checkboxes match, for example parent 1 with children [1, 2] becomes parent 2
            // with children [2, 2].
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "点击了选择控件：" + item.getNickName());
                    if (item.getSelectNum() == 1 || item.getSelectNum() == 2) {
                        item.setSelectNum(item.getSelectNum() == 1 ? 2 : 1);
                        ivSelect.setSelected(item.getSelectNum() == 2);
                        if (item.isGateway() && item.getDeviceInfoBeanList() != null) {
                            for (int i = 0; i < item.getDeviceInfoBeanList().size(); i++) {
                                item.getDeviceInfoBeanList().get(i).setSelectNum(item.getSelectNum());
                            }
                            addView(item, llSubChannel);
                        }
                    }

                }
            });

            textSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClickLister != null) {
                        itemOnClickLister.itemSetOnClick(item);
                    }
                }
            });
            LinearLayout llSubChannel1 = llSubChannel;

            // A null child list shows a toast and stops, which also keeps addView from reading a
            // null list. Collapsing hides the container and rebinds the whole list, while
            // expanding fills the container directly without a rebind.
            flMore.setOnClickListener(v -> {
                if (item.getDeviceInfoBeanList() == null) {
                    ToastUtils.showLong("暂时没有子设备，请刷新列表");
                    return;
                }
                if (item.isShow()) {
                    item.setShow(false);
                    ivMore.setSelected(item.isShow());
                    llSubChannel1.setVisibility(View.GONE);
                    notifyDataSetChanged();
                } else {
                    item.setShow(true);
                    ivMore.setSelected(item.isShow());
                    llSubChannel1.setVisibility(View.VISIBLE);
                    addView(item, llSubChannel1);
                }
            });

            // A gateway where isGunBall() is false opens its first child and does nothing when it
            // has none; every other item reports itself.
            deviceViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemOnClickLister != null) {
                        //判断是否球机，如果是枪机或者NVR需要拿出条码的NVR返回
                        if (item.isGateway() && !item.isGunBall()) {
                            if (item.getDeviceInfoBeanList() != null && item.getDeviceInfoBeanList().size() > 0) {
                                itemOnClickLister.itemOnClick(item.getDeviceInfoBeanList().get(0));
                            }
                        } else {
                            itemOnClickLister.itemOnClick(item);
                        }
                    }
                }
            });
        }
    }

    /**
     * Precondition: the host's child list is non-null and mContext is an Activity, since the cast
     * and the loop would throw otherwise. Clearing first keeps repeated calls from stacking
     * duplicate sub-rows.
     */
    private void addView(DeviceInfoBean hostItem, LinearLayout llSubChannel) {
        llSubChannel.removeAllViews();
        for (int i = 0; i < hostItem.getDeviceInfoBeanList().size(); i++) {
            // Inflated with a null parent, so the layout parameters of the sub-row's root are not
            // applied; the row is then added to the container directly.
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_device_item_layout, null);
            //设置子View
            setView(view, hostItem.getDeviceInfoBeanList().get(i), i, hostItem, llSubChannel);

            llSubChannel.addView(view);
        }
    }


    /**
     * Binds one child sub-row; i is the child's zero-based position in the host's list and
     * hostItem is the parent gateway the click and selection handlers report to.
     */
    private void setView(View view, DeviceInfoBean item, int i, DeviceInfoBean hostItem, LinearLayout llSubChannel) {
        LinearLayout llDeviceItem = view.findViewById(R.id.ll_device_item);
        ImageView ivHead = view.findViewById(R.id.iv_head);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ImageView ivSelect = view.findViewById(R.id.iv_select);
        ImageView tvAmend = view.findViewById(R.id.tv_amend);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvNickName = view.findViewById(R.id.tv_nick_name);
        ImageView textSetting = view.findViewById(R.id.text_setting);
        TextView tvStatus = view.findViewById(R.id.tv_status);

        // With no image URL the head view keeps whatever the inflated layout provides.
        if (item.getImage() != null) {
            Glide.with(mContext).load(item.getImage()).into(ivHead);
        }
        setStatus(ivStatus, tvStatus, item);

        // Numbered from one, so index 0 is labelled CAM1 and index 3 is CAM4.
        tvName.setText("CAM" + (i + 1));
        tvNickName.setText(item.getNickName());

        isMainAndSelectNumNvr(ivSelect, textSetting, item);

        tvAmend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickLister != null) {
                    itemOnClickLister.tvAmendOnClick(item);
                }
            }
        });

        // Tapping a sub-row reports the host when isGunBall() is true and the child otherwise,
        // matching the card grid.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickLister != null) {
                    if (hostItem.isGunBall()) {
                        itemOnClickLister.itemOnClick(hostItem);
                    } else {
                        itemOnClickLister.itemOnClick(item);
                    }
                }
            }
        });


        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "点击了子通道的选择控件_name：" + item.getNickName() + ",num:" + item.getSelectNum());
                if (item.getSelectNum() == 1 || item.getSelectNum() == 2) {
                    // The checkbox is flipped first and selectNum is derived from it, so a child
                    // at 1 becomes 2 and a child at 2 becomes 1.
                    ivSelect.setSelected(!ivSelect.isSelected());
                    item.setSelectNum(ivSelect.isSelected() ? 2 : 1);
                    // The host counts as selected while any child is at 2. For example, children
                    // [2, 1] with the first one cleared become [1, 1] and the host drops to 1.
                    boolean isSelected = false;
                    for (DeviceInfoBean temp : hostItem.getDeviceInfoBeanList()) {
                        if (temp.getSelectNum() == 2) {
                            isSelected = true;
                            break;
                        }
                    }
                    hostItem.setSelectNum(isSelected ? 2 : 1);
                    // A full rebind redraws the parent checkbox from the new host value and
                    // rebuilds the expanded sub-rows.
                    notifyDataSetChanged();
                }

            }
        });
        textSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickLister != null) {
                    itemOnClickLister.itemSetOnClick(item);
                }
            }
        });


    }

    //设置购买与绑定按钮
    private void setBuyAndBindVisibility(TextView tvBuy, TextView tvBind, DeviceInfoBean item) {
        //判断是不是4g, products名字里边有 -
        String[] str = item.getProductName().split("-");
        // Only names with exactly three dash-separated parts are checked, e.g. "A-4G-B" splits
        // into ["A", "4G", "B"]; any other count hides the buttons.
        if (str.length == 3) {
            //判断是否为4g 并且是自己的设备并且是父节点，如果满足条件显示购买与绑定按钮
            if ("4G".equals(str[1]) && item.getOwned() == 1 && isMain == 0) {
                // Listeners are attached only on this branch; rows where the buttons are hidden
                // cannot be clicked, so no reset is needed there.
                tvBuy.setVisibility(View.VISIBLE);
                tvBind.setVisibility(View.VISIBLE);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemOnClickLister != null) {
                            itemOnClickLister.itemBuyOnClick(item);
                        }
                    }
                });
                tvBind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemOnClickLister != null) {
                            itemOnClickLister.itemBindOnClick(item);
                        }
                    }
                });
            } else {
                tvBuy.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
            }
        } else {
            tvBuy.setVisibility(View.GONE);
            tvBind.setVisibility(View.GONE);
        }
    }

    /**
     * Only owned value 1 gets the own-device label and the selected style; every other value is
     * shown as a shared device.
     */
    private void setOwned(TextView textView, DeviceInfoBean item) {
        textView.setText(item.getOwned() == 1 ? "自己" : "分享的");
        textView.setSelected(item.getOwned() == 1);
    }

    /**
     * Shared status mapping for compact rows and sub-rows; codes other than 0, 1, 3 and 8 leave
     * the text unchanged.
     */
    private void setStatus(ImageView imageView, TextView textView, DeviceInfoBean item) {
        imageView.setSelected(item.getStatus() == 1);

        if (item.getStatus() == 0) {
            textView.setText(R.string.not_active);
        } else if (item.getStatus() == 1) {
            textView.setText(R.string.online);
        } else if (item.getStatus() == 3) {
            textView.setText(R.string.outline);
        } else if (item.getStatus() == 8) {
            textView.setText(R.string.disable);
        }
    }


    /**
     * Within isMain 1, selectNum 0 shows settings, 1 and 2 show the checkbox unchecked or checked,
     * and 3 hides both; any other selectNum leaves both views as a recycled row had them.
     */
    private void isMainAndSelectNum(ImageView ivSelect, ImageView textSetting, DeviceInfoBean item) {
        Log.d(TAG, "isMainAndSelectNum_isMain:" + isMain + ",name:" + item.getNickName() + ",num:" + item.getSelectNum());
        if (isMain == 0) {//是主Fragment,显示多功能选择按钮，不能选择
            ivSelect.setVisibility(View.GONE);
            textSetting.setVisibility(View.VISIBLE);
        } else if (isMain == 1) {//不是主Fragment,按选择状态显示

            switch (item.getSelectNum()) {
                case 0://还未获取到管理员权限,显示多功能选择按钮
                    ivSelect.setVisibility(View.GONE);
                    textSetting.setVisibility(View.VISIBLE);
                    break;
                case 1://获取到了管理员权限，但是未选中
                    textSetting.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setSelected(false);
                    break;
                case 2://获取到了管理员权限，已经选中
                    textSetting.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setSelected(true);
                    break;
                case 3://没有管理员权限，不能选择
                    textSetting.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Same visibility rules as isMainAndSelectNum, applied to the views of a child sub-row.
     */
    private void isMainAndSelectNumNvr(ImageView ivSelect, ImageView textSetting, DeviceInfoBean item) {
        Log.d(TAG, "isMainAndSelectNum_isMain:" + isMain);
        if (isMain == 0) {//是主Fragment,显示多功能选择按钮，不能选择
            ivSelect.setVisibility(View.GONE);
            textSetting.setVisibility(View.VISIBLE);
        } else if (isMain == 1) {//不是主Fragment,按选择状态显示

            switch (item.getSelectNum()) {
                case 0://还未获取到管理员权限,显示多功能选择按钮
                    ivSelect.setVisibility(View.GONE);
                    textSetting.setVisibility(View.VISIBLE);
                    break;
                case 1://获取到了管理员权限，但是未选中
                    textSetting.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setSelected(false);
                    break;
                case 2://获取到了管理员权限，已经选中
                    textSetting.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.VISIBLE);
                    ivSelect.setSelected(true);
                    break;
                case 3://没有管理员权限，不能选择
                    textSetting.setVisibility(View.GONE);
                    ivSelect.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Each callback receives the bean the click was resolved to, which for gateways may be a child
     * rather than the row's own item.
     */
    public interface ItemOnClickLister {
        void itemOnClick(DeviceInfoBean bean);

        void itemSelectCheck(DeviceInfoBean bean);

        void itemShareOnClick(DeviceInfoBean bean);

        void itemSetOnClick(DeviceInfoBean bean);

        void tvAmendOnClick(DeviceInfoBean bean);

        void itemBuyOnClick(DeviceInfoBean bean);

        void itemBindOnClick(DeviceInfoBean bean);
    }
}
