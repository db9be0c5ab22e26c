/*
 * Shows a paged list of push messages fetched from the IoT cloud API, filtered by the selected
 * device (iotId) and message type. Device, type and date choices come from popups wired in
 * initListener. Device and type changes reset to the first page and call getList, as do
 * pull-to-refresh and the date picker. Load-more calls getList with a larger offset. getList
 * records the iotId and type it was sent with. Its callback then replaces or appends adapter data
 * on the UI thread, but only if those selections are unchanged.
 */
package com.velririo.hiveview.fragment.mainFragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseFragment;
import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.NewsListAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MessageResult;
import com.velririo.hiveview.utils.SpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class MainNewsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Record offset of the next page rather than a page index: 0, then 20, 40 and so on as
     * load-more adds PAGE_NUM.
     */
    private int page = 0;
    private NewsListAdapter newsListAdapter;
    private List<MessageResult.DataBean> messageList;
    private List<DeviceInfoBean> deviceInfoBeanList;
    private TimePickerView timePickerView;
    private long time;
    private String iotId,type;
    private final String TAG = "MainNewsFragment";
    /**
     * Request size for each call, and also the threshold below which a returned page is taken as
     * the last one.
     */
    private final int PAGE_NUM = 20;
    private Activity mActivity;
    private CommonSmartRefreshLayout crl_messages;
    private CommonRecyclerView crv_messages;
    private TextView tv_devicel_name,tv_devicel_time,tv_devicel_kind;

    /**
     * When built with the no-argument constructor, mActivity stays null until initViewIds fills it
     * from getActivity().
     */
    public MainNewsFragment(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public MainNewsFragment() {
    }

    @Override
    public void initViewIds(View view) {
        // Must run before initData, which passes mActivity to SpUtils, and before any callback in
        // getList, which posts to mActivity.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        crl_messages = view.findViewById(R.id.crl_messages);
        crv_messages = view.findViewById(R.id.crv_messages);
        tv_devicel_name = view.findViewById(R.id.tv_devicel_name);
        tv_devicel_time = view.findViewById(R.id.tv_devicel_time);
        tv_devicel_kind = view.findViewById(R.id.tv_devicel_kind);
    }

    @Override
    public void initView(View view) {
        // The date selector is hidden, so its click listener and the picker are unreachable
        // through this layout unless it is made visible again.
        tv_devicel_time.setVisibility(View.GONE);
        // Load-more fires only on an explicit pull-up gesture, never automatically at the end of
        // the list.
        crl_messages.setEnableAutoLoadMore(false);
        initRefreshRecycler();
    }

    private void initRefreshRecycler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        crv_messages.setLayoutManager(linearLayoutManager);
        // The adapter starts empty. Data arrives only through setNewData or addData from the
        // getList callback.
        newsListAdapter = new NewsListAdapter(Collections.emptyList(), () -> "");
        crv_messages.setAdapter(newsListAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        messageList = new ArrayList<>();
        // This local shadows the field. The field is left as a non-null list, either the stored
        // devices or an empty list.
        List<DeviceInfoBean> deviceInfoBeanList = SpUtils.getDeviceInfoBeanList(mActivity);
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
            this.deviceInfoBeanList = deviceInfoBeanList;
        } else {
            this.deviceInfoBeanList = new ArrayList<>();
        }


        /**
         *  实例化 需要 设置的  Builder
         */
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_devicel_time.setText(getTime(date));
                time = date.getTime();
                Log.d(TAG, "查询消息推送记录1:" );
                getList(0);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setTitleText("请选择日期")
                .setSubmitText("确定")
                .setCancelColor(getResources().getColor(R.color.gray))
                .setSubmitColor(getResources().getColor(R.color.color_01d0c5))
                .setContentTextSize(15)
                .setTitleSize(18)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        Log.d(TAG, "查询消息推送记录2:" );
        // With no stored devices, iotId stays null and the first request below is still sent
        // without a device filter value.
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
            iotId = deviceInfoBeanList.get(0).getIotId();
            tv_devicel_name.setText(deviceInfoBeanList.get(0).getNickName());
        }
        getList(0);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Refresh resets the offset to zero so the response replaces the list. finishRefresh is
        // called at once, not when the response arrives.
        crl_messages.setOnRefreshListener(refreshLayout -> {
            page = 0;
            Log.d(TAG, "查询消息推送记录3:" );
            getList(page);
            refreshLayout.finishRefresh();
        });

        crl_messages.setOnLoadMoreListener(refreshLayout -> {
            // The offset is advanced before the request. For example, the second page asks for
            // nextToken 20 with maxResults 20.
            page += PAGE_NUM;
            Log.d(TAG, "查询消息推送记录4:" );
            getList(page);
            refreshLayout.finishLoadMore();
        });

        tv_devicel_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device list is reloaded on each click, so devices stored since the fragment
                // opened appear in the popup.
                List<DeviceInfoBean> deviceInfoBeanList = SpUtils.getDeviceInfoBeanList(mActivity);
                if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
                    MainNewsFragment.this.deviceInfoBeanList = deviceInfoBeanList;
                } else {
                    MainNewsFragment.this.deviceInfoBeanList = new ArrayList<>();
                }

                // The array is sized from the field. If storage returned null, the field is empty,
                // size is 0, and the loop never touches the null local.
                String[] strings = new String[MainNewsFragment.this.deviceInfoBeanList.size()];
                for (int i = 0; i < MainNewsFragment.this.deviceInfoBeanList.size(); i++) {
                    strings[i] = deviceInfoBeanList.get(i).getNickName();
                }

                new XPopup.Builder(getContext())
                        .atView(view)
                        .asAttachList(strings, new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tv_devicel_name.setText(text);
                                        // The old device's messages are cleared immediately, so
                                        // they are not shown while the new request is in flight.
                                        newsListAdapter.setNewData(new ArrayList<>());
                                        // position indexes the same field list the popup labels
                                        // were built from, so the chosen nickname and iotId match.
                                        iotId = MainNewsFragment.this.deviceInfoBeanList.get(position).getIotId();
                                        page = 0;
                                        Log.d(TAG, "查询消息推送记录5:" );
                                        getList(0);
                                    }
                                })
                        .show();
            }
        });
        tv_devicel_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar instance = Calendar.getInstance();
                instance.set(2000, 1, 1);
                Calendar.getInstance().setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

                // Null check guards against a click arriving before initData has built the picker.
                if (timePickerView != null) {
                    timePickerView.show();
                }
            }
        });
        tv_devicel_kind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext())
                        .atView(view)
                        .asAttachList(new String[]{getString(R.string.share_device), getString(R.string.device_notice), getString(R.string.announcement)}, new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tv_devicel_kind.setText(text);
                                        // Maps popup order to API values: 0 gives "share", 1 gives
                                        // "device", 2 gives "announcement". Until a choice is
                                        // made, type stays null.
                                        if (position == 0) {
                                            type = "share";
                                        } else if (position == 1) {
                                            type = "device";
                                        } else if (position == 2) {
                                            type = "announcement";
                                        }
                                        page = 0;
                                        Log.d(TAG, "查询消息推送记录6:" );
                                        getList(0);
                                    }
                                })
                        .show();
            }
        });
    }


    //将时间拾取器选中的日期格式化为 yyyy-MM-dd
    private String getTime(Date date) {
        // Produces text such as 2024-03-05 for the label beside the date selector.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }


    /**
     * The page parameter shadows the field, so each callback sees the offset it was sent with,
     * even if the field changes meanwhile.
     */
    private void getList(final int page) {
        Log.d(TAG, "查询消息推送记录_iotId:" +iotId);
        Log.d(TAG, "查询消息推送记录_messageType:" +type);
        // These snapshots are compared later with the current fields to drop responses for a
        // device or type no longer selected.
        final String reqIotId = iotId;
        final String reqType = type;
        Map<String, Object> objectObjectMap = new HashMap<>();
        // The offset is sent as nextToken and maxResults fixes the page size, so the server
        // returns up to 20 messages starting at that offset.
        objectObjectMap.put("nextToken", page);
        objectObjectMap.put("maxResults", PAGE_NUM);
        objectObjectMap.put("type", "MESSAGE");
        objectObjectMap.put("sortType", "0");
        objectObjectMap.put("messageType", type);
        objectObjectMap.put("iotId", iotId);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/message/center/query/push/message")// IOT后台定义的API路径
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth") // 设置该接口的鉴权方式
                .setParams(objectObjectMap).build();

        // The call is asynchronous. Only the callbacks below touch the UI, and adapter changes are
        // posted through runOnUiThread.
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Only the auth error is shown to the user. Other failures are dropped without a
                // message, and the list keeps its current contents.
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                try {
                    if (ioTResponse.getCode() == 200) {// 成功
                        Log.d(TAG, "查询消息推送记录:" + ioTResponse.getData());
                        // A null or blank body counts as failure and shows the generic fail
                        // message instead of clearing the list.
                        if (ioTResponse.getData() != null && !"".equals(ioTResponse.getData().toString().trim())) {
                            JSONObject jsonObject = JSONObject.parseObject(String.valueOf(ioTResponse.getData()));
                            LogUtils.a(jsonObject);
                            MessageResult messageResult = JSON.toJavaObject(jsonObject, MessageResult.class);
                            // If the JSON cannot map to MessageResult, nothing changes on screen.
                            if (messageResult == null) {
                                return;
                            }
                            // A zero offset means a fresh query (initial, refresh, device, type or
                            // date change), so the list is replaced and load-more is re-enabled.
                            if (page == 0) {
                                if (mActivity != null) {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: device A is requested, then device B is
                                            // picked before A answers. iotId no longer equals
                                            // reqIotId, so A's rows are discarded.
                                            if (!TextUtils.equals(reqIotId, iotId) || !TextUtils.equals(reqType, type)) {
                                                return;
                                            }
                                            newsListAdapter.setNewData(messageResult.getData());
                                            crl_messages.setEnableLoadMore(true);
                                        }
                                    });
                                }
                            } else {
                                if (mActivity != null) {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.equals(reqIotId, iotId) || !TextUtils.equals(reqType, type)) {
                                                return;
                                            }
                                            if (messageResult.getData() != null) {
                                                newsListAdapter.addData(messageResult.getData());
                                            }
                                            // A short page ends paging. If 20 are asked for and 7
                                            // come back, load-more is disabled until a fresh query
                                            // re-enables it.
                                            if (messageResult.getData() == null || messageResult.getData().size() < PAGE_NUM) {
                                                crl_messages.setEnableLoadMore(false);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtils.showShort(R.string.fail_message);
                        }
                    } else {
                        ToastUtils.showShort(R.string.fail_message);
                    }
                } catch (Exception e) {
                    // Parse or UI errors are logged and swallowed, so a bad response leaves the
                    // list as it was.
                    Log.d("TAGMessage", "notifySubDeviceBinded: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

    }



    @Override
    public int getLayout() {
        // Layout inflated by BaseFragment; it must contain every view id looked up in initViewIds.
        return R.layout.fragment_news;
    }

    @Override
    public void onClick(View view) {

    }
}
