/*
 * Shows a one-month calendar grid of playback recording days for one camera and reports the day a
 * user taps. initData reads the month and device from the fragment arguments, then
 * getQueryRecordByMonth picks a source: type 2 asks a cloud API for a per-day flag string, and
 * otherwise the third dash-separated part of the product name picks one of two IPCManager queries.
 * Each path turns the reply into one "0"/"1" string per day, stores it in the shared playBackData
 * through setType, and then, on the UI thread, binds a new PlayBackItemAdapter to the grid. A tap
 * on a cell turns its day into a Date and passes it to the PlayBackOnClick listener.
 */
package com.velririo.hiveview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.adapter.PlayBackItemAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PlayBackData;
import com.velririo.hiveview.databinding.FragmentPlayBackBinding;
import com.velririo.hiveview.model.PlayBackModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PlayBackFragment extends BaseVmFragment<FragmentPlayBackBinding, PlayBackModel> {

    private final String TAG = "PlayBackFragment";

    private static final String ARG_DEVICE = "ARG_DEVICE";

     /**
      * Month being shown, read from the arguments; every query path writes its per-day flags into
      * this object, and the adapter reads from it.
      */
     PlayBackData playBackData;

    /**
     * Set only by newInstance and not kept in the arguments, so after the fragment is recreated it
     * is null and adapter creation falls back to getContext().
     */
    private Context mContext;

    private PlayBackItemAdapter playBackItemAdapter;

    private DeviceInfoBean deviceInfoBean;


    /**
     * Empty until initData finds a device in the arguments; it is the device id sent to every
     * query.
     */
    private String iotId = "";

    /**
     * Picks the query path: 2 means the cloud month-record API, and any other value means the
     * product-name dispatch.
     */
    private int type = 0;


    public PlayBackData getPlayBackData() {
        return playBackData;
    }

    /**
     * Optional host listener; taps on a day are dropped while it is null.
     */
    PlayBackOnClick playBackOnClick;

    public void setPlayBackOnClick(PlayBackOnClick playBackOnClick) {
        this.playBackOnClick = playBackOnClick;
    }

    /**
     * Month data, device and type go into the argument Bundle so they survive recreation, but the
     * context is only held in a field.
     */
    public static PlayBackFragment newInstance(Context context, PlayBackData playBackData, DeviceInfoBean deviceInfoBean, int type) {
        PlayBackFragment fragment = new PlayBackFragment();
        fragment.mContext = context;
        Bundle args = new Bundle();
        args.putSerializable("data", playBackData);
        args.putSerializable(ARG_DEVICE, deviceInfoBean);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);


        if (getArguments() != null) {
            playBackData = (PlayBackData) getArguments().getSerializable("data");
            deviceInfoBean = (DeviceInfoBean) getArguments().getSerializable(ARG_DEVICE);
            if (deviceInfoBean != null) {
                iotId = deviceInfoBean.getIotId();
            }
            type = getArguments().getInt("type", 0);
        }


        // Runs in every case, so the "data" argument must be present; the result arrives later
        // through a callback, not on return.
        getQueryRecordByMonth(playBackData.getYear(), playBackData.getMonth());

    }

    private void getQueryRecordByMonth(int year, int month) {
        Log.d(TAG, "deviceInfoBean:" + deviceInfoBean.toString());
        Log.d(TAG, "year:" + year);
        Log.d(TAG, "month:" + month);
        Log.d(TAG, "iotId:" + iotId);
        Log.d(TAG, "type:" + type);
        // Only this path queries the cloud REST API; the else branch talks to the device through
        // IPCManager.
        if (type == 2) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", iotId);
            String monthStr;
            // Builds a year-month key with a two-digit month: month 7 gives the year followed by
            // "07", and month 12 gives the year followed by "12".
            if (month > 9) {
                monthStr = "" + year + month;
            } else {
                monthStr = year + "0" + month;
            }
            params.put("month", monthStr);
            params.put("timeZone", 8);

            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/vision/customer/monthrecord/query")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("2.0.1")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    // Only the auth error message reaches the user as a toast; every other failure
                    // is silent and leaves the grid without an adapter.
                    if ("request auth error.".equals(e.getMessage())) {
                        ToastUtils.showShort(e.getMessage());
                    }
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                    int code = response.getCode();
                    Log.d(TAG, "IoTResponse_code" + code);
                    // A non-200 code is only logged; the method still goes on to read the data.
                    if (code != 200) {
                        Log.d(TAG, "IoTResponse_Message" + response.getMessage());
                    }
                    Object resultObj = response.getData();
                    Log.d(TAG, "IoTResponse_data" + resultObj);
                    if (resultObj == null) {
                        return;
                    }
                    List<String> stringList = new ArrayList<>();
                    if (resultObj instanceof JSONObject) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = (JSONObject) resultObj;
                            Log.d(TAG, "IoTResponse1" + jsonObject.toString());
                            String str1 = jsonObject.getString("recordFlags");


                            // Each character of recordFlags becomes one list entry, so the list is
                            // as long as the string, not the month length.
                            for (int i = 0; i < str1.length(); i++) {
                                stringList.add(String.valueOf(str1.charAt(i)));
                            }

                            playBackData.setType(stringList);

                            // Creating the adapter and touching the binding are done on the UI
                            // thread, not on the thread that runs the callback.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    playBackItemAdapter = new PlayBackItemAdapter(mContext != null ? mContext : getContext(), playBackData);
                                    binding.gvPlayBack.setAdapter(playBackItemAdapter);
                                    binding.gvPlayBack.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            // The click position indexes playBackData's day list,
                                            // so positions past its end, or a missing list, are
                                            // ignored.
                                            if (playBackData.getDay() == null || i >= playBackData.getDay().size()) {
                                                return;
                                            }
                                            int day = playBackData.getDay().get(i);
                                            try {
                                                String startTime = null;
                                                // Only the day is zero-padded; the month goes in as
                                                // written, for example month 3 and day 5 give
                                                // year-3-05, which the default lenient yyyy-MM-dd
                                                // parser still accepts.
                                                if (day < 10) {
                                                    startTime = playBackData.getYear() + "-" + playBackData.getMonth() + "-0" + day;
                                                } else {
                                                    startTime = playBackData.getYear() + "-" + playBackData.getMonth() + "-" + day;
                                                }
                                                Log.d(TAG, "onItemClick:" + startTime);
                                                if (playBackOnClick != null) {
                                                    playBackOnClick.CurSelectedDateOnClick(strDate2Date(startTime), playBackData, day);
                                                }

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            Log.d("TAGMessage", "notifySubDeviceBinded: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            String productName = deviceInfoBean.getProductName();
            // The third dash-separated part of the product name decides the protocol. Names with
            // fewer than three parts, or any other value there, start no query, so no adapter is
            // set.
            String[] split = productName.split("-");
            if (split.length > 2) {
                String productBizName = split[2];
                if ("EZ".equals(productBizName)) {
                    setEZType(year, month);
                } else if ("AJ".equals(productBizName)) {
                    setAJType(year, month);
                }
            }
        }


    }

    /**
     * Reads a per-day flag string from the device and keeps the first N characters, where N is the
     * number of days in the month, so the string must be at least that long.
     */
    private void setAJType(int year, int month) {
        IPCManager
                .getInstance()
                .getDevice(iotId)
                .QueryMonthRecord(year, month, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object o) {
                        Log.d(TAG, "onComplete:" + b);

                        // When the call fails, the grid is still rebuilt with whatever flags
                        // playBackData already holds. A reply whose code is not 200 is only logged
                        // and leaves the grid untouched.
                        if (b) {
                            if (o != null) {
                                com.alibaba.fastjson.JSONObject response = com.alibaba.fastjson.JSONObject.parseObject(o.toString());
                                String code = response.getString("code");
                                if ("200".equals(code)) {
                                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(response.getString("data"));
                                    Log.d(TAG, "onComplete_data:" + data);
                                    if (data != null) {
                                        String RecordFlags = data.getString("RecordFlags");
                                        // Gives 0 for a month outside 1..12, which leaves the flag
                                        // list empty.
                                        int days = getMonthOfDay(year, month);
                                        Log.d(TAG, "days:" + days);
                                        List<String> stringList = new ArrayList<>();
                                        for (int i = 0; i < days; i++) {
                                            stringList.add(String.valueOf(RecordFlags.charAt(i)));
                                        }
                                        Log.d(TAG, "list:" + stringList);
                                        playBackData.setType(stringList);
                                        newPlayBackItemAdapter();
                                    }
                                } else {
                                    Log.d(TAG, "response:" + response.toString());
                                }
                            }
                        } else {
                            newPlayBackItemAdapter();
                        }

                    }
                });
    }


    /**
     * Reads the month as an integer bitmask from the device and turns bit d-1 into the flag for
     * day d.
     */
    private void setEZType(int year, int month) {
        IPCManager
                .getInstance()
                .getDevice(iotId)
                .queryRecordByMonth(year, month, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object o) {
                        Log.d(TAG, "onComplete:" + b);

                        if (b) {
                            if (o != null) {
                                com.alibaba.fastjson.JSONObject response = com.alibaba.fastjson.JSONObject.parseObject(o.toString());
                                String code = response.getString("code");
                                if ("200".equals(code)) {
                                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(response.getString("data"));
                                    if (data != null) {
                                        // toBinary0 always gives 32 characters with the highest
                                        // bit first, so the index 31 - i in the loop below is
                                        // always in range for up to 31 days.
                                        String month32bit = toBinary0(data.getInteger("QueryResult"));
                                        Log.d(TAG, "year:" + year);
                                        Log.d(TAG, "month:" + month);
                                        Log.d(TAG, "iotId:" + iotId);
                                        Log.d(TAG, "month32bit:" + month32bit);
                                        int days = getMonthOfDay(year, month);
                                        Log.d(TAG, "days:" + days);
                                        List<String> stringList = new ArrayList<>();
                                        // bit for day 1 is the lowest bit, i.e. the last character
                                        for (int i = 0; i < days; i++) {
                                            // Example: QueryResult 5 ends in "101", so day 1 gets
                                            // "1", day 2 gets "0" and day 3 gets "1".
                                            stringList.add(String.valueOf(month32bit.charAt(31 - i)));
                                        }
                                        Log.d(TAG, "list:" + stringList);
                                        playBackData.setType(stringList);
                                        newPlayBackItemAdapter();
                                    }
                                } else {
                                    Log.d(TAG, "response:" + response.toString());
                                }
                            }
                        } else {
                            newPlayBackItemAdapter();
                        }

                    }
                });
    }

    /**
     * Binds a new adapter over the current playBackData on the UI thread and attaches the same tap
     * handling as the cloud path. Each call replaces the earlier adapter.
     */
    private void newPlayBackItemAdapter() {
        ThreadUtils.runOnUiThread(() -> {

            playBackItemAdapter=new PlayBackItemAdapter(mContext != null ? mContext : getContext(), playBackData);
            binding.gvPlayBack.setAdapter(playBackItemAdapter);
            binding.gvPlayBack.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (playBackData.getDay() == null || i >= playBackData.getDay().size()) {
                                return;
                            }
                            int day = playBackData.getDay().get(i);
                            try {
                                String startTime = null;
                                if (day < 10) {
                                    startTime = playBackData.getYear() + "-" + playBackData.getMonth() + "-0" + day;
                                } else {
                                    startTime = playBackData.getYear() + "-" + playBackData.getMonth() + "-" + day;
                                }
                                Log.d(TAG, "onItemClick:" + startTime);
                                if (playBackOnClick != null) {
                                    playBackOnClick.CurSelectedDateOnClick(strDate2Date(startTime), playBackData, day);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        });
    }

    /**
     * 十进制转二进制
     */
    public String toBinary0(int num) {
        Log.d(TAG, "toBinary0:" + num);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(num & 1);
            num = num >>> 1;
        }
        return sb.reverse().toString();
    }


    /*
     * 字符串date转实体date
     * */

    public Date strDate2Date(String strDate) throws ParseException {
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.parse(strDate);
    }


    /**
     * Returns the Gregorian month length. A year divisible by 100 but not by 400 is not a leap
     * year, so its February has 28 days, and any month outside 1..12 returns 0.
     */
    public int getMonthOfDay(int year, int month) {
        int days = 0;
        //判断是否为闰年
        boolean isRunNian;
        if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
            //闰年
            isRunNian = true;
        } else {
            //非闰年
            isRunNian = false;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                if (isRunNian) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            default:
                break;
        }
        return days;
    }


    /**
     * Redraws the current grid without re-querying; before the first adapter exists it does
     * nothing.
     */
    public void notifyDataSetChanged(){
        if (playBackItemAdapter != null) {
            playBackItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells the host the tapped day as a parsed Date, together with the month data and the day
     * number.
     */
    public interface PlayBackOnClick {
        void CurSelectedDateOnClick(Date date, PlayBackData playBackData, int day);
    }
}
