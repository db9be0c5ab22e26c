/*
 * Lists pending share invitations for the current user and lets them accept or refuse each one.
 * getShareNoticeList sends a paged request to the IoT API gateway and, on the UI thread, either
 * rebuilds or extends dataList before handing it to the adapter. The adapter's two buttons route
 * to ucConfirmShare with agree 1 or 0, and a successful answer reloads page 1. shareNoticeListPage
 * is the shared state: refresh and each confirmation reset it to 1, which makes the next response
 * replace the list instead of appending to it.
 */
package com.velririo.hiveview.activity.share;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.adapter.ShareInformAdapter;
import com.velririo.hiveview.bean.ShareData;
import com.velririo.hiveview.databinding.ActivityShareInformBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.model.share.ShareInformModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareInformActivity extends BaseVmActivity<ShareInformModel, ActivityShareInformBinding> {
    private final String TAG = "ShareInformActivity";
    /**
     * Page size sent with every notice request; with load-more switched off, only the first 200
     * notices are fetched.
     */
    private final int SNL_NUM = 200;
    private List<ShareData> dataList;
    /**
     * This is the 1-based page of the next request. A value of 1 also tells the response handler
     * to clear dataList before adding.
     */
    private int shareNoticeListPage = 1;
    private ShareInformAdapter shareRecordListAdapter;

    @Override
    public void initClick() {
        // Load-more is switched off, so the load-more listener set in refresh does not fire and
        // the page number stays at 1.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.toolbar.setOnLeftClickListener(new CommonToolbar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                ShareInformActivity.this.finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRefreshRecyclerOne();
    }

    private void initRefreshRecyclerOne() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvRefresh.setLayoutManager(layoutManager);

        shareRecordListAdapter = new ShareInformAdapter(new ArrayList<>());
        // Accept and refuse use the same endpoint and differ only in the agree flag passed to
        // ucConfirmShare.
        shareRecordListAdapter.setShareRecordInterface(new ShareInformAdapter.ShareRecordInterface() {
            @Override
            public void tvBtn(ShareData item) {
                ucConfirmShare(item, 1);
            }

            @Override
            public void tvBtnRefuse(ShareData shareData) {
                ucConfirmShare(shareData, 0);
            }
        });
        shareNoticeListPage = 1;
        // The request goes out before the adapter is attached; rows are applied only when the
        // response arrives.
        getShareNoticeList();
        binding.rvRefresh.setAdapter(shareRecordListAdapter);
        refresh();
    }

    private void refresh() {
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            shareNoticeListPage = 1;
            getShareNoticeList();
            // The refresh indicator closes as soon as the request is sent, not when the response
            // arrives.
            refreshLayout.finishRefresh();
        });

        binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            shareNoticeListPage++;
            getShareNoticeList();
            refreshLayout.finishLoadMore();
        });

    }

    private void getShareNoticeList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", shareNoticeListPage);
        paramsMap.put("pageSize", SNL_NUM);
        // Asks the server to group notices by batch, which matches the batchId that ucConfirmShare
        // sends back.
        paramsMap.put("groupBy", "BATCH");

        IoTRequestBuilder builder = new IoTRequestBuilder();
        builder.setPath("/uc/getShareNoticeList")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.9")
                .setAuthType("iotAuth")
                .setParams(paramsMap);
        IoTRequest request = builder.build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception exception) {
                Log.e(TAG, "getShareNoticeList_onFailure:" + exception.getMessage());
                ToastUtils.showShort(String.valueOf(exception.getLocalizedMessage()));
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "获取共享通知列表_onResponse:");
                // Non-200 codes and failures leave the list as it was; onFailure only reports the error.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    Log.d(TAG, "getList_onResponse: " + data);
                    // Data that is missing or is not an org.json JSONObject is dropped silently,
                    // leaving the current list and the empty-state icon unchanged.
                    if (data == null) return;
                    if (!(data instanceof JSONObject)) return;
                    JSONObject json = (JSONObject) data;
                    try {
                        // getJSONArray throws JSONException when "data" is absent or not an array,
                        // and the catch below only prints it. Otherwise the array's text is
                        // reparsed with fastjson into ShareData beans.
                        JSONArray dataListJson = json.getJSONArray("data");
                        List<ShareData> deviceList = JSON.parseArray(dataListJson.toString(), ShareData.class);
                        // The callback is not assumed to run on the main thread, so the list and
                        // the views are updated through runOnUiThread.
                        ShareInformActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                // Page 1 replaces the list and any later page appends to it. For
                                // example, a refresh response with 3 matching notices leaves
                                // exactly those 3 rows.
                                if (shareNoticeListPage == 1) {
                                    dataList.clear();
                                }
                                for (ShareData shareData : deviceList) {
                                    // Only notices with status -1 and isReceiver 1 are kept, so
                                    // the empty icon can show even when the server returned rows.
                                    if(shareData.getStatus()==-1 && shareData.getIsReceiver()==1){
                                        dataList.add(shareData);
                                    }
                                }
                                binding.ivNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                                shareRecordListAdapter.setNewData(dataList);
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
     * Answers for the whole batch that the item belongs to, identified by its batchId. On success
     * with agree 1, it posts a UserEvent of type 2 through EventBus and asks the view model to
     * query the shared-device record for the item. Either way, it then reloads page 1 so the list
     * shows the server's updated statuses.
     */
    private void ucConfirmShare(ShareData item, int agree) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("agree", agree);      //1接受分享，0拒绝分享
        paramsMap.put("batchId", item.getBatchId());

        IoTRequestBuilder builder = new IoTRequestBuilder();
        builder.setPath("/uc/confirmShare")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.7")
                .setAuthType("iotAuth")
                .setParams(paramsMap);
        IoTRequest request = builder.build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Failures are only logged; unlike a non-200 response, they show no toast.
                Log.e(TAG, "ucConfirmShare_onFailure:" + e.getMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "ucConfirmShare_onResponse:" + ioTResponse.getCode());
                Log.d(TAG, "ucConfirmShare_onResponse:" + ioTResponse.getMessage());
                Log.d(TAG, "ucConfirmShare_onResponse:" + ioTResponse.getData());
                Log.d(TAG, "ucConfirmShare_onResponse:" + ioTResponse.getLocalizedMsg());
                if (ioTResponse.getCode() == 200) {
                    if (agree == 1) {
                        EventBus.getDefault().post(new UserEvent("", 2));
                        viewModel.livingUserDeviceSharedRecordQuery(ShareInformActivity.this, new ArrayList<>(), item, 1);
                    }

                    // Resetting to page 1 makes the reload replace dataList instead of appending
                    // duplicate rows.
                    shareNoticeListPage = 1;
                    getShareNoticeList();
                } else {
                    ToastUtils.showShort(ioTResponse.getLocalizedMsg());
                }
            }
        });
    }
}
