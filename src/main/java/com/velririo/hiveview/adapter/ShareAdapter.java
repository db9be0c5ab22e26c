/*
 * Builds the two pages of a ViewPager for sharing one device. Page 0 lists the users the device is
 * bound to, and page 1 lists the share records sent for it. The constructor inflates both pages at
 * once and keeps each page's refresh layout, recycler and empty-state image in parallel lists
 * indexed by page number. Page 0 loads through listBindingByDev and then getQueryIdentityList,
 * which turns the bindings into user profiles; page 1 loads through getShareNoticeList. Replies
 * update the views on the UI thread through the Activity held in mContext, and cancel or unbind
 * actions end by reloading the affected page from page 1.
 */
package com.velririo.hiveview.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.share.ShareJurisdictionSettingActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.ListBindingByDevData;
import com.velririo.hiveview.bean.ShareData;
import com.velririo.hiveview.bean.UserInfoData;
import com.velririo.hiveview.inter.share.ShareListItemOnClickLister;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.view.MyItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareAdapter extends PagerAdapter implements ShareListItemOnClickLister {

    private final String TAG = "ShareAdapter";
    /**
     * Page size sent to getShareNoticeList, twice the binding list's PAGE_SIZE.
     */
    private final int SNL_NUM = 200;

    private Context mContext;
    private DeviceInfoBean mDeviceInfoBean;
    private List<UserInfoData> userInfoDataList;
    /**
     * Current page of the share record list. It is reset to 1 on refresh and in setData, raised by
     * one on each load-more, and read again when the reply arrives to decide between replacing and
     * appending.
     */
    private int shareNoticeListPage = 1;

    /**
     * Current page of the binding list on page 0. A value of 1 means the reply replaces the list
     * and may show the empty image; higher values append.
     */
    private int pageNoPage = 1;
    private final int PAGE_SIZE = 100;
    /**
     * Set from each binding and identity reply: 100 or more entries make it true and 99 or fewer
     * make it false. It is read when the page views are built, to enable load-more.
     */
    private boolean bindHasMore = true;

    //对应的view
    private ArrayList<View> views;
    //RefreshLayout v
    private ArrayList<CommonSmartRefreshLayout> commonSmartRefreshLayouts;
    //RecyclerView v
    private ArrayList<CommonRecyclerView> CommonRecyclerViews;

    /**
     * Empty-state images, one per page, at the same index as the matching refresh layout and
     * recycler.
     */
    private ArrayList<ImageView> noDataView;

    private ShareListBindingByDevAdapter shareListBindingByDevAdapter;
    private ShareRecordListAdapter shareRecordListAdapter;

    /**
     * Accumulated share records shown on page 1. The list is created on the first reply, cleared
     * when page 1 of the list arrives, and appended to for later pages.
     */
    private List<ShareData> dataList;

    /**
     * Holds the confirm popup built in itemDelete while it is shown.
     */
    private BasePopupView popupView;

    /**
     * mContext must be an Activity, because every reply casts it to Activity to reach
     * runOnUiThread.
     */
    public ShareAdapter(Context mContext, DeviceInfoBean mDeviceInfoBean) {
        this.mContext = mContext;
        this.mDeviceInfoBean = mDeviceInfoBean;
        // initData must run first, because initFragmentView appends to the lists it creates.
        initData();
        initView();
    }

    private void initData() {
        views = new ArrayList<>();
        commonSmartRefreshLayouts = new ArrayList<>();
        CommonRecyclerViews = new ArrayList<>();
        noDataView = new ArrayList<>();
    }

    private void initView() {
        // Pages are built in the order 0 then 1, so each page's views land at the list index equal
        // to its position, which every later get(position) relies on.
        for (int i = 0; i < 2; i++) {
            View view = initFragmentView(i);
            views.add(view);
        }
    }

    /**
     * Inflates one page and registers its three views in the parallel lists, then wires the
     * page-specific adapter and loader. The adds must come before the initRefreshRecycler call,
     * which looks up the recycler by position.
     */
    private View initFragmentView(final int position) {
        View view = View.inflate(mContext, R.layout.activity_refresh_load_list, null);

        CommonSmartRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
        CommonRecyclerView recyclerView = view.findViewById(R.id.rv_refresh);
        ImageView noDataImage = view.findViewById(R.id.iv_no_data);
        int spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.item_space);
        recyclerView.addItemDecoration(new MyItemDecoration(spacingInPixels));
        // Load-more fires only on an explicit pull, not automatically at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setHeaderHeight(100);
        //默认加载更多
        refreshLayout.setEnableLoadMore(bindHasMore);

        commonSmartRefreshLayouts.add(refreshLayout);
        CommonRecyclerViews.add(recyclerView);
        noDataView.add(noDataImage);

        if (position == 0) {
            initRefreshRecyclerZero(position);
        } else if (position == 1) {
            initRefreshRecyclerOne(position);
        }
        return view;
    }

    private void initRefreshRecyclerZero(final int position) {
        // Starts empty and is filled later by getQueryIdentityList; item clicks and deletes come
        // back to this adapter through ShareListItemOnClickLister.
        shareListBindingByDevAdapter = new ShareListBindingByDevAdapter(new ArrayList<>());
        shareListBindingByDevAdapter.setShareListItemOnClickLister(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        CommonRecyclerViews.get(position).setLayoutManager(linearLayoutManager);
        CommonRecyclerViews.get(position).setAdapter(shareListBindingByDevAdapter);
        // The first load of the binding list happens during construction, with pageNoPage still at
        // 1.
        listBindingByDev(position);
        refresh(position);
    }

    private void initRefreshRecyclerOne(final int position) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        CommonRecyclerViews.get(position).setLayoutManager(linearLayoutManager);
        //共享记录
        shareRecordListAdapter = new ShareRecordListAdapter(new ArrayList<>(), mDeviceInfoBean);
        //共享记录的回调
        shareRecordListAdapter.setShareRecordInterface(new ShareRecordListAdapter.ShareRecordInterface() {
            // A cancel tap first asks for confirmation in unShareHint; no request is sent until
            // the user confirms.
            @Override
            public void tvBtn(ShareData item) {
                //取消分享
                unShareHint(item);
            }

            // Refuse taps on share records trigger nothing on this page.
            @Override
            public void tvBtnRefuse(ShareData item) {

            }
        });
        shareNoticeListPage = 1;
        // The request starts before the adapter is attached. Its reply is posted to the UI thread
        // and calls setNewData on shareRecordListAdapter, which already exists at this point.
        getShareNoticeList(position);
        CommonRecyclerViews.get(position).setAdapter(shareRecordListAdapter);
        refresh(position);
    }

    /**
     * Both listeners close their indicator right after sending the request, so the spinner stops
     * before the reply arrives and the reply then updates the list on its own.
     */
    private void refresh(final int position) {
        commonSmartRefreshLayouts.get(position).setOnRefreshListener(refreshLayout -> {
            if (position == 0) {
                // Pull-to-refresh resets to page 1 so the reply replaces the list. Load-more
                // raises the page, for example from 1 to 2, so page 0 asks with pageNo 2 and
                // pageSize 100 and the reply is appended.
                pageNoPage = 1;
                listBindingByDev(0);
            } else if (position == 1) {
                shareNoticeListPage = 1;
                getShareNoticeList(position);
            }
            refreshLayout.finishRefresh();
        });
        commonSmartRefreshLayouts.get(position).setOnLoadMoreListener(refreshLayout -> {
            if (position == 0) {
                pageNoPage++;
                listBindingByDev(0);
            } else if (position == 1) {
                shareNoticeListPage++;
                getShareNoticeList(position);
            }
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * 返回关联视图控件
     *
     * @param container ViewPager自身
     * @param position  要显示view的索引
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The views were built in the constructor, so this only attaches the prebuilt view for
        // position 0 or 1 and returns it as the page key.
        Log.d(TAG, "instantiateItem：" + position);
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }


    //我的设备和共享
    private void listBindingByDev(int position) {
        // Without a device there is no iotId to query, so nothing is sent and page 0 keeps its
        // current contents.
        if (mDeviceInfoBean == null) {
            return;
        }
        // Asks for one page of bindings for this device's iotId, using pageNoPage and PAGE_SIZE.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("iotId", mDeviceInfoBean.getIotId());
        attrs.put("pageNo", pageNoPage);
        attrs.put("pageSize", PAGE_SIZE);

        IoTRequest request = new IoTRequestBuilder().setPath("/uc/listBindingByDev")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.6")
                .setAuthType("iotAuth").setParams(attrs).build();

        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "ucCancelShare_onFailure1:" + e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "ucCancelShare_onResponse1:" + ioTResponse.getMessage());
                Log.d(TAG, "ucCancelShare_onResponse1:" + ioTResponse.getCode());

                // Only code 200 is handled; other codes and failures are just logged, leaving page
                // 0 as it was.
                if (ioTResponse.getCode() == 200) {
                    Object result = ioTResponse.getData();
                    Log.d(TAG, "listBindingByDev_onResponse1: " + result);
                    if (result == null) {
                        return;
                    }
                    // The data must be an org.json JSONObject holding a "data" array; any other
                    // shape ends the callback silently.
                    if (!(result instanceof JSONObject)) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) result;
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = jsonObject.getJSONArray("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonArray != null) {
                        // The literal 100 equals PAGE_SIZE, so only a full page counts as possibly
                        // having more.
                        bindHasMore = jsonArray.length() >= 100;
                        final List<ListBindingByDevData> listBindingByDevData = JSON.parseArray(jsonArray.toString(), ListBindingByDevData.class);
                        //处理所有者
                        for (int i = 0; i < listBindingByDevData.size(); i++) {
                            // Only the first entry marked owned == 1 is removed before the loop
                            // stops, which drops the owner from the shared-user list. For example,
                            // owned flags [0,1,0] become [0,0].
                            if (listBindingByDevData.get(i).getOwned() == 1) {
                                listBindingByDevData.remove(i);
                                break;
                            }
                        }
                        // The remaining bindings are resolved to user profiles in
                        // getQueryIdentityList, which also sets the empty image and fills the
                        // adapter.
                        if (!listBindingByDevData.isEmpty()) {
                            getQueryIdentityList(listBindingByDevData);
                            return;
                        }
                        // An empty result on a later page keeps what is already shown; only an
                        // empty first page switches to the no-data image.
                        if (pageNoPage == 1) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "noDataView:" + noDataView.size());
                                    Log.d(TAG, "position:" + position);
                                    noDataView.get(position).setVisibility(View.VISIBLE);
                                    CommonRecyclerViews.get(position).setVisibility(View.GONE);
                                }
                            });
                        }
                        return;
                    }
                }
            }
        });
    }


    /**
     * 获取我的共享列表
     */
    private void getShareNoticeList(final int position) {
        // The device is needed later to filter records by iotId, so nothing is sent without it.
        if (mDeviceInfoBean == null) {
            return;
        }
        // Unlike the binding request, this one carries no iotId, so records for every target come
        // back and are filtered below.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("pageNo", shareNoticeListPage);
        attrs.put("pageSize", SNL_NUM);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/getShareNoticeList")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.9")
                .setAuthType("iotAuth").setParams(attrs).build();

        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            // Transport failures are ignored, so page 1 keeps its current contents.
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "获取共享通知列表_onResponse:");
                if (ioTResponse.getCode() == 200) {
                    Object result = ioTResponse.getData();
                    Log.d(TAG, "getList_onResponse: " + result);
                    if (result == null) {
                        return;
                    }
                    if (!(result instanceof JSONObject)) {
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) result;
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = jsonObject.getJSONArray("data");
                        // If "data" is missing, getJSONArray throws JSONException and the catch
                        // below skips the whole update.
                        List<ShareData> dataListTmp = JSON.parseArray(jsonArray.toString(), ShareData.class);
                        final List<ShareData> filteredList = new ArrayList<>();

                        // Only records that have status -1 and target this device's iotId are
                        // kept. For example, status -1 records for targets A and B, with this
                        // device being A, keep only A's record.
                        for (ShareData shareData : dataListTmp) {
                            //只保留状态为-1且属于当前设备的记录
                            if (shareData.getStatus() == -1 && shareData.getTargetId().equals(mDeviceInfoBean.getIotId())) {
                                filteredList.add(shareData);
                            }
                        }
                        //显示无数据画面
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                // Page 1 replaces the accumulated list and sets the empty image
                                // from the result. Later pages only append, so 3 records followed
                                // by 2 more give 5.
                                if (shareNoticeListPage == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(filteredList);
                                if (shareNoticeListPage == 1) {
                                    noDataView.get(position).setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                                    CommonRecyclerViews.get(position).setVisibility(dataList.isEmpty() ? View.GONE : View.VISIBLE);
                                }
                                // After the adapter is updated, an empty total forces the empty
                                // image, even when a later page is loading.
                                shareRecordListAdapter.setNewData(dataList);
                                //已查询到没有数据
                                if (dataList.isEmpty()) {
                                    noDataView.get(position).setVisibility(View.VISIBLE);
                                    CommonRecyclerViews.get(position).setVisibility(View.GONE);
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 加载数据
     */

    public void setData(DeviceInfoBean deviceInfoBean) {
        // Public entry for switching or reloading the device. Both pages restart from page 1 and
        // are requested again.
        mDeviceInfoBean = deviceInfoBean;
        pageNoPage = 1;
        listBindingByDev(0);

        shareNoticeListPage = 1;
        getShareNoticeList(1);
    }

    /**
     * 取消共享弹窗提示
     */
    private void unShareHint(final ShareData item) {
        //取消分享提示操作
        new AlertDialog.Builder(mContext)
                .setTitle("提醒")
                .setMessage("是否要取消当前分享")
                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                    // The negative button carries the affirming label and is the one that cancels
                    // the share; the positive button only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(TAG, "deviceInfoBean:" + mDeviceInfoBean);
                        //取消分享
                        cancelShare(item, null);
                    }
                })
                .setPositiveButton("否", null).show();
    }

    /**
     * Sends one record id as a single-element recordIdList; batchId arrives as null from
     * unShareHint. On code 200 both pages reload, other codes show a failure toast, and transport
     * failures are only logged.
     */
    private void cancelShare(ShareData item, String batchId) {
        Map<String, Object> attrs = new HashMap<>();
        List<String> data = new ArrayList<>();
        data.add(item.getRecordId());
        attrs.put("recordIdList", data);
        attrs.put("batchId", batchId);

        IoTRequest request = new IoTRequestBuilder().setPath("/uc/cancelShare")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.7")
                .setAuthType("iotAuth").setParams(attrs).build();

        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "cancelShare_onFailure:" + e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "cancelShare_onResponse:" + ioTResponse.getMessage());
                Log.d(TAG, "cancelShare_onResponse:" + ioTResponse.getCode());
                if (ioTResponse.getCode() == 200) {
                    // Passing the same device to setData resets both page counters, so both lists
                    // are fetched again from page 1.
                    setData(mDeviceInfoBean);
                } else {
                    ToastUtils.showLong("操作失败");
                }
            }
        });
    }


    /**
     * Second step of loading page 0: maps the binding identity ids to user profiles and then shows
     * them. listBindingByDev calls it only with a non-empty list.
     */
    private void getQueryIdentityList(final List<ListBindingByDevData> listBindingByDevData) {
        // userInfoDataList is created on the first call and emptied on every later one.
        if (userInfoDataList == null) {
            userInfoDataList = new ArrayList<>();
        } else {
            userInfoDataList.clear();
        }
        List<String> listBindingByDevDataId = new ArrayList<>();
        for (ListBindingByDevData data : listBindingByDevData) {
            listBindingByDevDataId.add(data.getIdentityId());
        }
        Map<String, Object> attrs = new HashMap<>();
        // Identity ids are sent in binding order, for example [idA, idB] for two bindings.
        attrs.put("identityIds", listBindingByDevDataId);

        IoTRequest request = new IoTRequestBuilder().setPath("/iotx/account/queryIdentityList")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.6")
                .setAuthType("iotAuth").setParams(attrs).build();

        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() == 200) {
                    Log.d(TAG, "getQueryIdentityList_onResponse: " + ioTResponse.getData());
                    if (ioTResponse.getData() == null) {
                        return;
                    }
                    try {
                        // The data is re-parsed from its string form, so it must serialize to a
                        // JSON array; anything else throws, and the catch skips the update.
                        JSONArray jsonArray = new JSONArray(ioTResponse.getData().toString());
                        bindHasMore = jsonArray.length() >= 100;
                        final List<UserInfoData> infoBeans = JSON.parseArray(jsonArray.toString(), UserInfoData.class);
                        // Descriptions are copied index by index only when both lists have the
                        // same length. If the profile count differs, none are copied.
                        if (listBindingByDevData.size() == infoBeans.size()) {
                            for (int i = 0; i < infoBeans.size(); i++) {
                                infoBeans.get(i).setDescription(listBindingByDevData.get(i).getDescription());
                            }
                        }
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // pageNoPage is read when this runs: page 1 replaces the adapter
                                // data and sets the empty image, while later pages append without
                                // touching visibility.
                                if (pageNoPage == 1) {
                                    noDataView.get(0).setVisibility(infoBeans.isEmpty() ? View.VISIBLE : View.GONE);
                                    CommonRecyclerViews.get(0).setVisibility(infoBeans.isEmpty() ? View.GONE : View.VISIBLE);
                                    shareListBindingByDevAdapter.setNewData(infoBeans);
                                } else {
                                    shareListBindingByDevAdapter.addData(infoBeans);
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Opens the share permission screen for this device and the tapped user.
     */
    @Override
    public void itemOnClick(UserInfoData item) {
        //跳转设置分享参数
        ShareJurisdictionSettingActivity.startActivity(mContext, mDeviceInfoBean, item);
    }

    @Override
    public void itemDelete(UserInfoData item) {
        // isDestroyOnDismiss discards the popup once it is closed. The cancel label comes first
        // and the confirm label second, and only onConfirm sends the unbind.
        popupView = new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asConfirm("提示", "是否确定取消对 '" + item.getNickName() + "' 分享当前设备", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The device's own iotId always goes first, and a gateway with a non-null
                        // sub-device list adds every sub-device, so a gateway with two sub-devices
                        // sends three ids. The list is passed to ucUnbindByManager together with
                        // this adapter as its listener.
                        List<String> iotIds = new ArrayList<>();
                        iotIds.add(mDeviceInfoBean.getIotId());
                        //网关
                        if (mDeviceInfoBean.isGateway()) {
                            if (mDeviceInfoBean.getDeviceInfoBeanList() != null) {
                                for (DeviceInfoBean deviceInfoBean : mDeviceInfoBean.getDeviceInfoBeanList()) {
                                    iotIds.add(deviceInfoBean.getIotId());
                                }
                            }
                        }
                        //取消对此用户的共享对象
                        DeviceUtil.getInstance().ucUnbindByManager(item.getIdentityId(), iotIds, ShareAdapter.this);
                    }
                }, null, false);
        popupView.show();
    }

    //解除绑定后回调更新列表
    @Override
    public void itemDelete(boolean isSuccess) {
        // Reloads page 0 from its first page whatever isSuccess holds.
        pageNoPage = 1;
        listBindingByDev(0);
    }

    /**
     * 刷新分享列表
     */
    public void refreshShareNoticeList() {
        // Public hook that reloads only page 1 from its first page, leaving page 0 untouched.
        shareNoticeListPage = 1;
        getShareNoticeList(1);
    }


}
