/*
 * Wraps the device-related cloud calls and the in-memory conversions between device lists and
 * saved group records, shared through one lazily created instance. Requests go either through the
 * IoT API client (bind, unbind, list, nickname, properties, sharing) or through the XRetrofit
 * backend with a bearer token read from SpUtils; results come back through caller callbacks,
 * toasts, activity starts or EventBus UserEvent posts. Binding by product key runs
 * inquireEquipment, then userBindByTimeWindow when the server reports the device unbound, then
 * setNickName. The SIM check runs getDeviceInfo, then getICCID, then bind or the cloud storage
 * screen. The list helpers treat selectNum 2 as selected, 1 as the reset state and 0 as already
 * saved, and store gateway channels in DBItem.sub_channel as a JSON array of channel iotIds.
 */
package com.velririo.hiveview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.DeviceBean;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.CloudStorageActivity;
import com.velririo.hiveview.activity.addDevice.AddAjActivity;
import com.velririo.hiveview.activity.addDevice.AddDeviceActivity;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;
import com.velririo.hiveview.bean.DeviceProductKey;
import com.velririo.hiveview.connector.IoTCallbackConnector;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.function.cloud.CloudPlaybackActivity;
import com.velririo.hiveview.inter.adapter.MainDeviceAdapterInterface;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.inter.fragment.MainDeviceListFragmentInterface;
import com.velririo.hiveview.inter.share.ShareListItemOnClickLister;
import com.velririo.hiveview.sqlite.DBItem;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 设备型号工具类
 *
 */
public class DeviceUtil {
    public List<DeviceInfoBean> deviceInfoBeanList = new ArrayList<DeviceInfoBean>();
    /**
     * Shared instance, created on the first getInstance call and never replaced afterwards.
     */
    private static DeviceUtil deviceUtil;

    private final String TAG = "DeviceUtil";
    private DeviceUtil() {
        // The first construction from getInstance passes because the field is still null; any
        // later construction, for example through reflection, throws instead of making a second
        // instance.
        if (deviceUtil != null) {
            throw new RuntimeException("禁止非法操作");
        }
    }

    public static DeviceUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check stops a second thread that also saw null before the lock from building
        // another instance.
        if (deviceUtil == null) {
            synchronized (DeviceUtil.class) {
                if (deviceUtil == null) {
                    deviceUtil = new DeviceUtil();
                }
            }
        }
        return deviceUtil;
    }

    /**
     * 根据productKey判断设备类型，未匹配时返回空字符串
     */
    public static String getFacilityType(String productKey) {
        // The lists are searched in the order EZ, AJ, JG, and the first hit wins, so a key listed
        // in two families reports the earlier one. A key matches either the main product key or
        // the subset key of an entry. For example, a key equal only to an AJ entry's subset key
        // returns "AJ". A null productKey throws NullPointerException at equals.
        for (DeviceProductKey key : Constant.EZ_DEVICE) {
            if (productKey.equals(key.getProductKey()) || productKey.equals(key.getSubsetPK())) {
                return "EZ";
            }
        }
        for (DeviceProductKey key : Constant.AJ_DEVICE) {
            if (productKey.equals(key.getProductKey()) || productKey.equals(key.getSubsetPK())) {
                return "AJ";
            }
        }
        for (DeviceProductKey key : Constant.JG_DEVICE) {
            if (productKey.equals(key.getProductKey()) || productKey.equals(key.getSubsetPK())) {
                return "JG";
            }
        }
        return "";
    }

    /**
     * 复制设备信息
     */
    public DeviceInfoBean copyDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // Field-by-field shallow copy: the sub-device list, the selection number and the show flag
        // are not copied, so the copy has whatever values a new DeviceInfoBean starts with. Object
        // fields are shared with the source.
        DeviceInfoBean newDeviceInfoBean = new DeviceInfoBean();
        newDeviceInfoBean.setGmtModified(deviceInfoBean.getGmtModified());
        newDeviceInfoBean.setCategoryImage(deviceInfoBean.getCategoryImage());
        newDeviceInfoBean.setSubDevice(deviceInfoBean.isSubDevice());
        newDeviceInfoBean.setCategoryKey(deviceInfoBean.getCategoryKey());
        newDeviceInfoBean.setProductName(deviceInfoBean.getProductName());
        newDeviceInfoBean.setNetType(deviceInfoBean.getNetType());
        newDeviceInfoBean.setNodeType(deviceInfoBean.getNodeType());
        newDeviceInfoBean.setProductImage(deviceInfoBean.getProductImage());
        newDeviceInfoBean.setProductKey(deviceInfoBean.getProductKey());
        newDeviceInfoBean.setDeviceName(deviceInfoBean.getDeviceName());
        newDeviceInfoBean.setProductName(deviceInfoBean.getProductName());
        newDeviceInfoBean.setIdentityAlias(deviceInfoBean.getIdentityAlias());
        newDeviceInfoBean.setIotId(deviceInfoBean.getIotId());
        newDeviceInfoBean.setOwned(deviceInfoBean.getOwned());
        newDeviceInfoBean.setIdentityId(deviceInfoBean.getIdentityId());
        newDeviceInfoBean.setThingType(deviceInfoBean.getThingType());
        newDeviceInfoBean.setStatus(deviceInfoBean.getStatus());
        newDeviceInfoBean.setNickName(deviceInfoBean.getNickName());
        newDeviceInfoBean.setImage(deviceInfoBean.getImage());
        newDeviceInfoBean.setPrintScreenImage(deviceInfoBean.getPrintScreenImage());
        newDeviceInfoBean.setHostIotId(deviceInfoBean.getHostIotId());
        newDeviceInfoBean.setStorageEnd(deviceInfoBean.getStorageEnd());
        newDeviceInfoBean.setExtraCapabilities(deviceInfoBean.getExtraCapabilities());
        return newDeviceInfoBean;
    }

    /**
     * 取消设备绑定
     */
    public final static String UN_BIND = "/uc/unbindAccountAndDev";

    /**
     * 请求解绑接口
     *
     * @param iotId
     */
    public static void requestUnbind(final String iotId, Boolean unbindSubdevice, final IoTCallbackConnector ioTCallbackConnector) {
        //解绑设备
        Log.d("EqSettingHelp", "_______________" + iotId);
        // iotId is always sent. unbindSubdevice is added only when true, and callers must pass a
        // non-null Boolean because it is unboxed in the test below.
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", iotId);
        //解绑网关
        if(unbindSubdevice)  map.put("unbindSubdevice", true);
        // Unbind goes over HTTPS with iotAuth at API version 1.0.9.
        IoTRequest unBindingRequest = new IoTRequestBuilder().setAuthType("iotAuth").setScheme(Scheme.HTTPS)
                .setPath(UN_BIND).setApiVersion("1.0.9").setParams(map).build();
        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        // Failure only logs and shows the error toast. A null response is ignored. Code 200 shows
        // the success toast, posts a UserEvent with the iotId and type 10, then forwards the
        // response to the connector. Any other code only shows the error toast, so the connector
        // hears only about successes.
        client.send(unBindingRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                LogUtils.a(e.toString());
                ToastUtils.showShort(R.string.ipc_setting_unbind_err);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (null != ioTResponse) {
                    LogUtils.a(ioTResponse.getCode());
                    if (ioTResponse.getCode() == 200) {
                        ToastUtils.showShort(R.string.ipc_setting_unbind_success);
                        // The event is posted before the connector is called, so subscribers
                        // receive it before the caller's own handling runs.
                        EventBus.getDefault().post(new UserEvent(iotId, 10));
                        ioTCallbackConnector.onResponse(ioTRequest, ioTResponse);
                    } else {
                        ToastUtils.showShort(R.string.ipc_setting_unbind_err);
                    }
                }
            }
        });
    }

    /**
     * Page size sent by both list requests below.
     */
    public static final int pageSize = 100;

    /**
     * 获取列表数据
     *
     * @param pageNo
     */
    public void getList(final int pageNo, IoTCallback callback) {
        // Asks only for devices bound directly to the account (isSubDevice false), one page of
        // pageSize entries at the pageNo given. The raw response goes to the caller's callback,
        // and walking through later pages is left to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("isSubDevice", false);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.8").setAuthType("iotAuth")
                .setParams(params).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, callback);
    }

    /**
     * 获取子设备列表
     *
     * @param pageNo
     */
    public void getInfoBeans(DeviceInfoBean deviceInfoBean, int pos, final int pageNo, IoTCallback callback) {
        if (deviceInfoBean != null) {
            // The request lists the sub-devices of the gateway identified by this bean's iotId.
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", deviceInfoBean.getIotId());
            // Always asks for the first page, so a gateway with more than pageSize sub-devices
            // returns only the first 100; a null bean sends nothing and the callback never fires.
            params.put("pageNo", 1);
            params.put("pageSize", pageSize);
            IoTRequest request = new IoTRequestBuilder().setPath("/subdevices/list")
                    .setScheme(Scheme.HTTPS).setApiVersion("1.0.6").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, callback);
        }
    }

    /**
     * 获取服务属性
     */
    public void getProperties(final DeviceInfoBean deviceInfoBean, IPanelCallback callback) {
        // A new PanelDevice is made for every call, and the callback is handed straight to it.
        // deviceInfoBean must not be null.
        PanelDevice panelDevice = new PanelDevice(deviceInfoBean.getIotId());
        panelDevice.getProperties(callback);
    }

    //获取被都选择的状态
    public boolean getSelectAll(List<DeviceInfoBean> deviceInfoBeans) {
        // Starts true, so an empty list reports all selected. Any device whose selectNum is not 2
        // clears the flag and stops the scan. For example, devices A(2) and gateway B(2) with
        // channel c(1) give false because of c.
        boolean isSelectAll = true;
        for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
            if (deviceInfoBean.getSelectNum() != 2) {
                isSelectAll = false;
                break;
            }

            // Channels are checked only for gateways that are themselves selected. The inner break
            // leaves only the channel loop, but the flag stays false from then on, so the result
            // is unchanged.
            if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                for (DeviceInfoBean deviceChannelBean : deviceInfoBean.getDeviceInfoBeanList()) {
                    if (deviceChannelBean.getSelectNum() != 2) {
                        isSelectAll = false;
                        break;
                    }
                }
            }
        }
        return isSelectAll;
    }

    /**
     * @param deviceInfoBeans 返回的iotId集合
     * @return
     */
    public JSONArray getSelectDelete(List<DeviceInfoBean> deviceInfoBeans) {
        // Collects the iotIds of every device whose selectNum is not 2, in list order; channels
        // are not looked at. For example, A(2), B(1), C(0) give ["B","C"]. A null list returns
        // null, and an empty list returns an empty array.
        if (deviceInfoBeans != null) {
            JSONArray deviceDelete = new JSONArray();
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                if (deviceInfoBean.getSelectNum() != 2) {
                    deviceDelete.add(deviceInfoBean.getIotId());
                }
            }
            return deviceDelete;
        } else {
            return null;
        }
    }

    /**
     * 初始化设备选择状态
     *
     * @param deviceInfoBeans
     * @return
     */
    public List<DeviceInfoBean> setSelectNum(List<DeviceInfoBean> deviceInfoBeans) {
        // Mutates the beans in place: every device and every channel of a gateway gets selectNum 1
        // and is hidden. The same list is returned; null is returned as null.
        if (deviceInfoBeans != null) {
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                deviceInfoBean.setSelectNum(1);
                deviceInfoBean.setShow(false);
                if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                    for (DeviceInfoBean deviceChannelBean : deviceInfoBean.getDeviceInfoBeanList()) {
                        deviceChannelBean.setSelectNum(1);
                        deviceChannelBean.setShow(false);
                    }
                }
            }
        }
        return deviceInfoBeans;
    }

    /**
     * 初始化设备选择状态
     *
     * @param deviceInfoBeans
     * @return
     */
    public List<DeviceInfoBean> setSelectNum(List<DeviceInfoBean> deviceInfoBeans, LinkedList<DBItem> dBItems) {
        // Nothing changes unless both lists are non-null. Each device is first reset to 1 with its
        // channels. A device whose iotId appears in dBItems is then set to 0, and only the first
        // matching record is used because of the break.
        if (deviceInfoBeans != null && dBItems != null){
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                deviceInfoBean.setSelectNum(1);
                deviceInfoBean.setShow(false);
                if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                    for (DeviceInfoBean deviceChannelBean : deviceInfoBean.getDeviceInfoBeanList()) {
                        deviceChannelBean.setSelectNum(1);
                    }
                }
                for (DBItem dbItem : dBItems) {
                    if (deviceInfoBean.getIotId().equals(dbItem.iot_id)) {
                        deviceInfoBean.setSelectNum(0);
                        if (deviceInfoBean.isGateway() && deviceInfoBean.getDeviceInfoBeanList() != null) {
                            for (DeviceInfoBean deviceChannelBean : deviceInfoBean.getDeviceInfoBeanList()) {
                                // Checks whether the channel iotId appears within the raw
                                // sub_channel text. For example, sub_channel ["c1","c2"] marks
                                // channels c1 and c2 as 0 and every other channel of that gateway
                                // as 1.
                                if (dbItem.sub_channel != null && dbItem.sub_channel.contains(deviceChannelBean.getIotId())) {
                                    deviceChannelBean.setSelectNum(0);
                                } else {
                                    deviceChannelBean.setSelectNum(1);
                                }
                            }
                        }
                        break;
                    }
                }

            }
        }
        return deviceInfoBeans;
    }

    /**
     * The output follows the order of dBItems, not the device list, and holds copies, so the
     * caller's beans are not changed. Records with no matching device are dropped. A device
     * matched by two records appears twice. If either list is null, the result is null.
     */
    public List<DeviceInfoBean> getGrouping(LinkedList<DBItem> dBItems, List<DeviceInfoBean> deviceInfoBeans) {
        if (dBItems != null && deviceInfoBeans != null) {
            List<DeviceInfoBean> objects = new ArrayList<>();
            for (DBItem dbItem : dBItems) {
                for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                    if (dbItem.iot_id.equals(deviceInfoBean.getIotId())) {
                        DeviceInfoBean newDeviceInfoBean = copyDeviceInfoBean(deviceInfoBean);
                        //检索配置NVR通道分组
                        if (dbItem.sub_channel != null && !dbItem.sub_channel.isEmpty() && deviceInfoBean.isGateway()
                                && deviceInfoBean.getDeviceInfoBeanList() != null) {
                            List<DeviceInfoBean> dataList = new ArrayList<>();
                            // Channels are added in the order of the JSON array, and ids with no
                            // matching channel are skipped. For example, ["c2","c1"] over channels
                            // c1, c2, c3 gives [c2, c1].
                            JSONArray pidArray = JSON.parseArray(dbItem.sub_channel);
                            if (pidArray != null) {
                                for (int i = 0; i < pidArray.size(); i++) {
                                    for (DeviceInfoBean deviceInfoBean1 : deviceInfoBean.getDeviceInfoBeanList()) {
                                        if (deviceInfoBean1.getIotId().equals(pidArray.get(i).toString())) {
                                            dataList.add(deviceInfoBean1);
                                        }
                                    }
                                }
                                // A null parse result skips this assignment and leaves the copy
                                // without a channel list.
                                newDeviceInfoBean.setDeviceInfoBeanList(dataList);
                            }
                        }
                        // When sub_channel is null or empty, the copy gets no channel list because
                        // copyDeviceInfoBean does not copy it.
                        objects.add(newDeviceInfoBean);
                    }
                }
            }
            return objects;
        } else {
            return null;
        }
    }


    /**
     * Makes one record for each device with selectNum 2. Every record gets the same
     * grouping_sort_num, the size of the whole input list: five devices give 5 on each record,
     * however many are selected. A null list gives an empty result.
     */
    public List<DBItem> getSelectData(List<DeviceInfoBean> dataList, String grouping_name, int deviceSortNum) {
        List<DBItem> dataItemList = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getSelectNum() == 2) {
                    DBItem temp = new DBItem();
                    // A null name leaves the record's grouping_name at its default.
                    if (grouping_name != null) {
                        temp.grouping_name = grouping_name;
                    }
                    temp.iot_id = dataList.get(i).getIotId();
                    temp.device_type = dataList.get(i).getDeviceType();
                    // A negative deviceSortNum leaves device_sort_num at its default, so every
                    // saved item shares the same deviceSortNum otherwise.
                    if (deviceSortNum >= 0) {
                        temp.device_sort_num = deviceSortNum;
                    }
                    temp.grouping_sort_num = dataList.size();

                    // Only gateways without a host iotId and with a loaded channel list get
                    // sub_channel. Other records keep the default sub_channel.
                    if (dataList.get(i).isGateway() && dataList.get(i).getHostIotId() == null
                            && dataList.get(i).getDeviceInfoBeanList() != null) {
                        JSONArray pidArray = new JSONArray();

                        for (int j = 0; j < dataList.get(i).getDeviceInfoBeanList().size(); j++) {
                            if (dataList.get(i).getDeviceInfoBeanList().get(j).getSelectNum() == 2) {
                                pidArray.add(dataList.get(i).getDeviceInfoBeanList().get(j).getIotId());
                            }
                        }
                        // fastjson writes a JSON array here, so a gateway with no selected channel
                        // stores "[]".
                        temp.sub_channel = pidArray.toString();
                    }
                    Log.d(TAG, "dataList:" +temp);
                    dataItemList.add(temp);
                }
            }
        }
        return dataItemList;
    }


    /**
     * Keeps only the records of the named group, in record order, and turns each matched device
     * into a copy. Each record must have non-null grouping_name and device_type, or equals throws.
     * A null argument gives an empty list.
     */
    public List<DeviceInfoBean> getDataList(String grouping_name, List<DeviceInfoBean> deviceInfoBeans, List<DBItem> listmax) {
        List<DeviceInfoBean> objects = new ArrayList<>();
        if (grouping_name != null && deviceInfoBeans != null && listmax != null) {
            for (DBItem dbItem : listmax) {
                if (dbItem.grouping_name.equals(grouping_name)) {

                    for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                        if (dbItem.iot_id.equals(deviceInfoBean.getIotId())) {
                            DeviceInfoBean newDeviceInfoBean = DeviceUtil.getInstance().copyDeviceInfoBean(deviceInfoBean);
                            // Channels are rebuilt only when both the record and the device say
                            // NVR. Such a copy always gets a list, which is empty when the device
                            // has no channels or sub_channel does not parse. Copies of other
                            // devices keep no channel list.
                            if (dbItem.device_type.equals("NVR") && deviceInfoBean.getDeviceType().equals("NVR")) {
                                List<DeviceInfoBean> dataList = new ArrayList<>();
                                if (deviceInfoBean.getDeviceInfoBeanList() != null) {
                                    JSONArray pidArray = JSON.parseArray(dbItem.sub_channel);
                                    if (pidArray != null) {
                                        for (int i = 0; i < pidArray.size(); i++) {
                                            for (DeviceInfoBean deviceInfoBean1 : deviceInfoBean.getDeviceInfoBeanList()) {
                                                if (deviceInfoBean1.getIotId().equals(pidArray.get(i).toString())) {
                                                    dataList.add(deviceInfoBean1);
                                                }
                                            }
                                        }
                                    }
                                }

                                newDeviceInfoBean.setDeviceInfoBeanList(dataList);
                            }
                            objects.add(newDeviceInfoBean);
                        }
                    }
                }
            }
        }
        return objects;
    }

    /**
     * Unlike getSelectData, any device whose selectNum is not 1 is saved, so both 0 and 2 count,
     * and device_sort_num is the running position among the saved ones. For example, A(0), B(1),
     * C(2) give A with sort 0 and C with sort 1, both with grouping_sort_num 3. Channels are saved
     * only when their selectNum is 2. dataList must not be null.
     */
    public List<DBItem> getDBItemSelect(List<DeviceInfoBean> dataList, String grouping_name) {
        List<DBItem> dataItemList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSelectNum() != 1) {
                DBItem temp = new DBItem();
                temp.grouping_name = grouping_name;
                temp.iot_id = dataList.get(i).getIotId();
                temp.device_type = dataList.get(i).getDeviceType();
                temp.device_sort_num = dataItemList.size();
                temp.grouping_sort_num = dataList.size();
                if (dataList.get(i).isGateway() && dataList.get(i).getHostIotId() == null
                        && dataList.get(i).getDeviceInfoBeanList() != null) {
                    JSONArray pidArray = new JSONArray();

                    for (int j = 0; j < dataList.get(i).getDeviceInfoBeanList().size(); j++) {
                        if (dataList.get(i).getDeviceInfoBeanList().get(j).getSelectNum() == 2) {
                            pidArray.add(dataList.get(i).getDeviceInfoBeanList().get(j).getIotId());
                        }
                    }
                    temp.sub_channel = pidArray.toString();
                }
                Log.d(TAG, "dataList:" + temp);
                dataItemList.add(temp);
            }
        }
        return dataItemList;
    }

    //用户通知查询设备
    public void inquireEquipment(Context context, String productKey, String deviceName, String deviceType) {
        // Asks the backend whether pk/dn is already bound. A success answer means bound; the
        // failure carrying the exact not-bound message starts time-window binding with the device
        // type; any other failure message is shown as a toast.
        Log.d(TAG, "productKey=" + productKey);
        Log.d(TAG, "deviceName=" + deviceName);
        Map<String, String> headerMap = new HashMap<>();
        String token = SpUtils.getAccessToken(HiVeViewApplication.getApp());
        headerMap.put("Authorization", "Bearer " + token);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pk", productKey);
        paramMap.put("dn", deviceName);
        // The observer runs on the main thread, so the toasts and any activity start that follows
        // happen there.
        XRetrofit.getApi().inquireEquipment(headerMap, paramMap).compose(RxJavaHelper.observeOnMainThread()).
                subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object deviceBean) {
                        Log.d(TAG, "onSuccess_onSuccess" + deviceBean);
                        List<DeviceInfoBean> deviceInfoBeans = SpUtils.getDeviceInfoBeanList(context);
                        if (deviceInfoBeans != null) {
                            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                                // A cached device with the same product key and device name means
                                // this user owns the binding. Otherwise the device is reported as
                                // bound by someone else. productKey and deviceName must not be
                                // null.
                                if (productKey.equals(deviceInfoBean.getProductKey()) && deviceName.equals(deviceInfoBean.getDeviceName())) {
                                    ToastUtils.showLong("设备已被您绑定，无法重复绑定");
                                    return;
                                }
                            }
                        }
                        ToastUtils.showLong("设备已被他人绑定，无法重复绑定");
                    }

                    @Override
                    public void onFail(String resp_msg) {
                        Log.d(TAG, "onFail_onFail" + resp_msg);
                        // The match uses exact string equality with the server message, so any
                        // change in its wording routes to the plain toast instead of binding.
                        if ("设备未被用户绑定信息。".equals(resp_msg)) {
                            userBindByTimeWindow(context, productKey, deviceName, deviceType);
                        } else {
                            ToastUtils.showLong(resp_msg);
                        }
                    }
                });
    }

    //用户通知查询设备
    public void inquireEquipment(Context context, String productKey, String deviceName, IoTCallbackConnector ioTCallbackConnector) {
        // Same check as the overload above. The not-bound case goes to the connector form of
        // userBindByTimeWindow, which sets no nickname and leaves the follow-up to the caller.
        Log.d(TAG, "productKey=" + productKey);
        Log.d(TAG, "deviceName=" + deviceName);
        Map<String, String> headerMap = new HashMap<>();
        String token = SpUtils.getAccessToken(HiVeViewApplication.getApp());
        headerMap.put("Authorization", "Bearer " + token);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pk", productKey);
        paramMap.put("dn", deviceName);
        XRetrofit.getApi().inquireEquipment(headerMap, paramMap).compose(RxJavaHelper.observeOnMainThread()).
                subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object deviceBean) {
                        Log.d(TAG, "onSuccess_onSuccess" + deviceBean);
                        List<DeviceInfoBean> deviceInfoBeans = SpUtils.getDeviceInfoBeanList(context);
                        if (deviceInfoBeans != null) {
                            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                                if (productKey.equals(deviceInfoBean.getProductKey()) && deviceName.equals(deviceInfoBean.getDeviceName())) {
                                    ToastUtils.showLong("设备已被您绑定，无法重复绑定");
                                    return;
                                }
                            }
                        }
                        ToastUtils.showLong("设备已被他人绑定，无法重复绑定");
                    }

                    @Override
                    public void onFail(String resp_msg) {
                        Log.d(TAG, "onFail_onFail:" + resp_msg);
                        if ("设备未被用户绑定信息。".equals(resp_msg)) {
                            userBindByTimeWindow(productKey, deviceName, ioTCallbackConnector);
                        } else {
                            ToastUtils.showLong(resp_msg);
                        }
                    }

                });
    }


    public void userBindByTimeWindow(String productKey, String deviceName, IoTCallbackConnector ioTCallbackConnector) {
        // Binds the device to the account while the device's binding time window is open. This
        // form sets no scheme on the request.
        Map<String, Object> params = new HashMap<>(2);
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        IoTRequest request = new IoTRequestBuilder().setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        // A failure whose message mentions the closed binding window is turned into a restart
        // prompt. Other non-empty messages are shown as is, and an empty message shows nothing.
        apiClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.d(TAG, "设备绑定失败");
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    if (e.getLocalizedMessage().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else {
                        ToastUtils.showLong(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Log.d(TAG, "设备绑定成功");
                // Every response is forwarded whatever its code, so the connector must check the
                // code itself. A null connector drops the response.
                if(ioTCallbackConnector != null){
                    ioTCallbackConnector.onResponse(ioTRequest,ioTResponse);
                }
            }
        });
    }

    //用户时间窗口绑定
    private void userBindByTimeWindow(Context context, String productKey, String deviceName, String deviceType) {
        // Private form used by the first inquireEquipment overload. On success it names the
        // device; on certain failures it restarts the add flow for the device family.
        Map<String, Object> params = new HashMap<>(2);
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        IoTRequest request = new IoTRequestBuilder().setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    if (e.getLocalizedMessage().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else {
                        ToastUtils.showLong(e.getLocalizedMessage());
                    }
                }

            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Code 200 reads the new device's iotId from the response data and sets a default
                // nickname for it through setNickName.
                if (ioTResponse.getCode() == 200) {
                    com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(ioTResponse.getData()));
                    BindIodBean bindIodBean = JSON.toJavaObject(data, BindIodBean.class);
                    ToastUtils.showLong("绑定设备成功");
                    setNickName(context, bindIodBean.getIotId());
                } else if (!TextUtils.isEmpty(ioTResponse.getLocalizedMsg())) {

                    if (ioTResponse.getLocalizedMsg().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else {
                        // The offline case is handled apart from the closed window: some devices
                        // get a network hint, and others send the user back into the add-device
                        // flow for their family.
                        if (ioTResponse.getLocalizedMsg().contains("设备不在线，请检查设备运行状态")) {
                            // Tests whether productKey occurs within this comma-separated text of
                            // product keys. Those devices get the mobile-network hint and are not
                            // sent back into the add flow.
                            if ("a1qcQrkWurT,a1oyjFbVaI8,a1d4bLTAvRg,a1qZNjafBLC".contains(productKey)) {
                                ToastUtils.showLong("设备不在线，当前设备是4G设备，请检查网络及流量是否正常");
                            } else {
                                if ("AJ".equals(deviceType)) {
                                    // The cast requires the context passed to inquireEquipment to
                                    // be an Activity.
                                    AddAjActivity.start((Activity) context);
                                } else if ("EZ".equals(deviceType)) {
                                    // EZ devices reopen AddDeviceActivity at position 1 with type
                                    // EZ and the cached device list. A deviceType other than AJ or
                                    // EZ leads to no action.
                                    Intent mIntent = new Intent(context, AddDeviceActivity.class);
                                    mIntent.putExtra("position", 1);
                                    mIntent.putExtra("type", "EZ");
                                    DeviceInfoBeans deviceInfoBeans = new DeviceInfoBeans();
                                    deviceInfoBeans.setDeviceInfoBeans(SpUtils.getDeviceInfoBeanList(context));
                                    mIntent.putExtra("deviceInfoBeans", deviceInfoBeans);
                                    // Started from the top activity with request code
                                    // DEVICE_ALLOCATION_REQUEST, so that activity's
                                    // onActivityResult must handle it to see the result.
                                    ActivityUtils.getTopActivity().startActivityForResult(mIntent, Constant.DEVICE_ALLOCATION_REQUEST);
                                }
                            }

                        } else {
                            ToastUtils.showLong(ioTResponse.getLocalizedMsg());
                        }
                    }
                }
            }

        });
    }

    public void setNickName(Context context, String iotId) {
        // The default nickname is the prefix followed by one more than the cached device count.
        // For example, three cached devices give "设备4", and no cache gives "设备1".
        Map<String, Object> params = new HashMap<>(2);
        List<DeviceInfoBean> mDeviceInfoBeans = SpUtils.getDeviceInfoBeanList(context);
        if (mDeviceInfoBeans == null) {
            params.put("nickName", "设备1");
        } else {
            params.put("nickName", "设备" + (mDeviceInfoBeans.size() + 1));
        }
        params.put("iotId", iotId);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/setDeviceNickName").setApiVersion("1.0.6").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "修改设备昵称设备：" + e.getMessage());
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse result) {
                Log.d(TAG, "修改设备昵称成功：" + result.getCode());
                // On 200, the event with type 2 is posted, and the method returns when the data is
                // null or not an org.json JSONObject. If the data is such an object, or the code
                // is not 200, any non-empty message other than "iotId required" is shown.
                if (result.getCode() == 200) {
                    EventBus.getDefault().post(new UserEvent("", 2));
                    Object data = result.getData();
                    if (data == null){
                        return;
                    }else if(!(data instanceof JSONObject)){
                        return;
                    }
                }
                if (!TextUtils.isEmpty(result.getMessage()) && !"iotId required".equals(result.getMessage())) {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    /**
     * 刷新设备列表
     **/

    public void refresh() {
        // Asks the backend to refresh the account's device list, with an empty parameter map. The
        // outcome is only logged.
        Map<String, String> headerMap = new HashMap<>();
        String token = SpUtils.getAccessToken(HiVeViewApplication.getApp());
        headerMap.put("Authorization", "Bearer " + token);

        Map<String, String> paramMap = new HashMap<>();

        XRetrofit.getApi().refreshDeviceList(headerMap, paramMap).compose(RxJavaHelper.observeOnMainThread()).
                subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object deviceBean) {
                        Log.d(TAG, "onSuccess_refresh");
                    }

                    @Override
                    public void onFail(String resp_msg) {
                        Log.d(TAG, "onSuccess_resp_msg" + resp_msg);

                    }
                });

    }

    public void setNickName(Context context, String iotId, IoTCallback ioTCallback) {
        // Same default nickname rule as the setNickName above. The response goes only to the
        // caller's callback, with no event and no toast.
        Map<String, Object> params = new HashMap<>(2);
        List<DeviceInfoBean> mDeviceInfoBeans = SpUtils.getDeviceInfoBeanList(context);
        if (mDeviceInfoBeans == null) {
            params.put("nickName", "设备1");
        } else {
            params.put("nickName", "设备" + (mDeviceInfoBeans.size() + 1));
        }
        params.put("iotId", iotId);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/setDeviceNickName").setApiVersion("1.0.6").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(request, ioTCallback);
    }

    /**
     * 扫码绑定共享设备
     *
     * @param qrKey
     */
    public void userBindShareDevice(String qrKey, IoTCallback ioTCallback) {
        Log.d(TAG, "userBind_qrKey:" + qrKey);
        // A qrKey holding the "&HBGK&" marker is cut to the text before it only when the split
        // gives exactly two parts. "abc&HBGK&xyz" becomes "abc". "abc&HBGK&" splits into one part,
        // because split drops trailing empty strings, so it is sent unchanged, as is a key with
        // the marker twice.
        if (qrKey.contains("&HBGK&")) {
            String code[] = qrKey.split("&HBGK&");
            if (code.length == 2) {
                qrKey = code[0];
            }
        }

        Map<String, Object> params = new HashMap<>(2);
        params.put("qrKey", qrKey);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/scanBindByShareQrCode")
                .setApiVersion("1.0.8").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(request, ioTCallback);
    }

    /**
     * 调整位置
     *
     * @param dataList
     * @param deviceInfoBeans
     * @return
     */
    public List<DeviceInfoBean> getDeviceList(LinkedList<DBItem> dataList, List<DeviceInfoBean> deviceInfoBeans) {
        // Reorders and copies devices to follow the record order, with the same NVR channel
        // rebuild as getDataList but with no group filter. Records whose iotId matches no device
        // are skipped.
        List<DeviceInfoBean> objects = new ArrayList<>();
        if (dataList != null && deviceInfoBeans != null) {
            for (DBItem dbItem : dataList) {
                for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                    if (dbItem.iot_id.equals(deviceInfoBean.getIotId())) {
                        DeviceInfoBean newDeviceInfoBean = DeviceUtil.getInstance().copyDeviceInfoBean(deviceInfoBean);
                        if (dbItem.device_type.equals("NVR") && deviceInfoBean.getDeviceType().equals("NVR")) {
                            List<DeviceInfoBean> dataList1 = new ArrayList<>();
                            if (deviceInfoBean.getDeviceInfoBeanList() != null) {
                                JSONArray pidArray = JSON.parseArray(dbItem.sub_channel);
                                if (pidArray != null) {
                                    for (int i = 0; i < pidArray.size(); i++) {
                                        for (DeviceInfoBean deviceInfoBean1 : deviceInfoBean.getDeviceInfoBeanList()) {
                                            if (deviceInfoBean1.getIotId().equals(pidArray.get(i).toString())) {
                                                dataList1.add(deviceInfoBean1);
                                            }
                                        }
                                    }
                                }
                            }
                            newDeviceInfoBean.setDeviceInfoBeanList(dataList1);
                        }
                        objects.add(newDeviceInfoBean);
                    }
                }
            }
        }
        return objects;
    }

    /**
     * 修改子设备名称
     *
     * @param deviceChannelBean
     * @param remark
     */
    public void setDeviceSubNickname(DeviceInfoBean deviceChannelBean, String remark, MainDeviceAdapterInterface mainDeviceAdapterInterface) {
        // Renames a channel, or any device, by iotId. On code 200 the adapter interface is told so
        // it can show the new name; other codes show the localized message when there is one.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", deviceChannelBean.getIotId());
        params.put("nickName", remark);
        IoTRequest setDistrib = new IoTRequestBuilder().setPath("/uc/setDeviceNickName")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.6").setAuthType("iotAuth").setParams(params).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(setDistrib, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Log.d(TAG, "修改设备名称_onFailure：" + ioTRequest);
                // Among failures, only this exact auth error message is shown; all other failures
                // are silent.
                if ("request auth error.".equals(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse result) {
                int resultCode = result.getCode();
                Log.d(TAG, "修改设备名称_onResponse：" + resultCode);
                String resultErr = result.getLocalizedMsg();
                if (resultCode == 200) {
                    if (mainDeviceAdapterInterface != null) {
                        mainDeviceAdapterInterface.checkDeviceSubNickname(deviceChannelBean, remark);
                    }
                } else {
                    if (!TextUtils.isEmpty(resultErr)) {
                        ToastUtils.showShort(resultErr);
                    }
                }
            }
        });
    }

    /**
     * Step one of the SIM check: fetches the backend's stored device record, which holds the bound
     * iccid, and then passes it to getICCID to compare with the live SIM.
     */
    public void getDeviceInfo(Context context, DeviceInfoBean deviceInfoBean) {
        Map<String, String> headerMap = new HashMap<>();
        String token = SpUtils.getAccessToken(HiVeViewApplication.getApp());
        headerMap.put("Authorization", "Bearer " + token);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("iotId", deviceInfoBean.getIotId());
        XRetrofit.getApi().getDeviceInfo(headerMap, paramMap).compose(RxJavaHelper.observeOnMainThread()).
                subscribe(new BaseObserver<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean response) {
                        Log.d(TAG, "response" + response);
                        getICCID(context, response, deviceInfoBean);
                    }

                    @Override
                    public void onFail(String resp_msg) {
                        Log.d(TAG, "onFail:" + resp_msg);
                    }
                });
    }

    private void getICCID(Context context, DeviceBean deviceBean, DeviceInfoBean deviceInfoBean) {
        Log.d("DeviceListFragment", "" + deviceInfoBean.toString());
        // The product name must split on "-" into exactly three parts, the third naming the
        // family. For example, "X-Y-AJ" reads the AJ property layout; any other part count does
        // nothing after the properties arrive. productName must not be null.
        String productName[] = deviceInfoBean.getProductName().split("-");
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", deviceInfoBean.getIotId());
        // Reads all current thing properties of the device, from which the SIM id is pulled.
        IoTRequest ioTRequest = new IoTRequestBuilder().setPath("/thing/properties/get").setApiVersion("1.0.4").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient client = new IoTAPIClientFactory().getClient();
        client.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.d(TAG, "getICCID_onFailure:" + e.getMessage());
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (response.getCode() == 200) {
                    String data = response.getData().toString();
                    JSONObject dataObject = JSONUtil.getJsonObject(data);
                    Log.d(TAG, "data:" + dataObject);
                    String iccid = "";
                    if (productName.length == 3) {
                        String iccidJson = "";
                        // AJ devices keep the id three levels deep: property SIMInfo2, then its
                        // "value" holding a JSON string, then the ICCID field inside it.
                        if ("AJ".equals(productName[2])) {
                             iccidJson = JsonUtils.getString(dataObject,"SIMInfo2");
                            if(iccidJson.isEmpty()){
                                ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                            }else{
                                data = JsonUtils.getString(JSONUtil.getJsonObject(iccidJson), "value");
                                if(data.isEmpty()){
                                    ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                                }else {
                                    iccid = JsonUtils.getString(JSONUtil.getJsonObject(data), "ICCID");
                                }
                            }



                        } else if ("EZ".equals(productName[2])) {
                             // EZ devices use property NetLteConfig, then its "value", then the
                             // CCID field.
                             iccidJson = JsonUtils.getString(dataObject,"NetLteConfig");
                             if(iccidJson.isEmpty()){
                                 ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                             }else {
                                 iccid = JsonUtils.getString(JSONUtil.getJsonObject(JsonUtils.getString(JSONUtil.getJsonObject(iccidJson), "value")), "CCID");
                             }
                        }

                        Log.d("DeviceListFragnt_ccid", "" + iccid);
                        Log.d("DeviceListFragnt_ccid", "" + deviceBean.iccid);
                        // An empty id shows the no-SIM toast. An id equal to the stored one opens
                        // cloud storage directly. No stored id binds the new one. A different
                        // stored id asks for confirmation before rebinding.
                        if(iccid.isEmpty()){
                            ToastUtils.showShort("未检测到SIM卡，或者非原厂卡！");
                        }else if (iccid.equals(deviceBean.iccid)) {
                            DeviceBean temp = new DeviceBean();
                            temp.iccid = iccid;
                            CloudStorageActivity.start(context, deviceInfoBean, temp);
                        } else if (deviceBean.iccid == null) {
                            bind(context, iccid, deviceInfoBean);
                        } else {
                            // The lambda needs an effectively final copy of iccid. The dialog is
                            // posted to the UI thread, and the cast requires context to be an
                            // Activity.
                            String finalIccid = iccid;
                            ((Activity) context).runOnUiThread(() -> new XPopup.Builder(context)
                                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                                    .asConfirm("提示", "设备ICCID卡已经更换，是否重新绑定当前卡号",
                                            () -> {
                                                bind(context, finalIccid, deviceInfoBean);
                                            }).show());
                        }
                    }
                }
            }
        });
    }

    public void bind(Context context, String iccid, DeviceInfoBean deviceInfoBean) {
        // Posts the iccid and iotId to the backend as a request body. Success opens cloud storage
        // with a DeviceBean holding only that iccid, and failure shows the server message.
        Map<String, String> headerMap = new HashMap<>();
        String token = SpUtils.getAccessToken(HiVeViewApplication.getApp());
        headerMap.put("Authorization", "Bearer " + token);
        HashMap<String, Object> params = new HashMap<>();
        params.put("iccid", iccid);
        params.put("iotId", deviceInfoBean.getIotId());
        XRetrofit.getApi().bindICCID(headerMap, RequestBodyHelper.getRequestBody(params)).compose(RxJavaHelper.observeOnMainThread()).
                subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        DeviceBean temp = new DeviceBean();
                        temp.iccid = iccid;
                        Log.d("DeviceListFragnt_rcid", "" + temp.iccid);
                        CloudStorageActivity.start(context, deviceInfoBean, temp);
                    }

                    @Override
                    public void onFail(String resp_msg) {
                        Log.d("DeviceListFragnt_rcid", "resp_msg:" + resp_msg);
                        ToastUtils.showShort(resp_msg);
                    }
                });
    }

    /**
     * 查询设备分享权限
     */
    public void getDeviceJurisdiction(Context context, DeviceInfoBean deviceInfoBean, String accountIdentityId, BaseObserver<ShareDeviceJurisdictionData> baseObserver) {
        // Unlike the other backend calls, the token is read through the given context, not the
        // application.
        Map<String, String> headerMap = new HashMap<>();
        String token = SpUtils.getAccessToken(context);
        headerMap.put("Authorization", "Bearer " + token);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("iotId", deviceInfoBean.getIotId());
        // receiverId is sent only when the device is owned (owned == 1) and an id is given, so an
        // owner can ask about one receiver's permissions. The result goes to the caller's observer
        // on the main thread.
        if (deviceInfoBean.getOwned() == 1 && accountIdentityId != null) {
            paramMap.put("receiverId", accountIdentityId);
        }
        XRetrofit.getApi().devicesSharePermissionGet(headerMap, paramMap).
                compose(RxJavaHelper.observeOnMainThread()).subscribe(baseObserver);
    }


    public void getProperties(DeviceInfoBean deviceInfoBean, VideGridInterface videGridInterface, int aisleType) {
        // A null bean sends nothing. Only successful reads reach the grid interface, with
        // aisleType passed through unchanged; failures are silent.
        if (deviceInfoBean != null) {
            PanelDevice panelDevice = new PanelDevice(deviceInfoBean.getIotId());
            panelDevice.getProperties(new IPanelCallback() {
                @Override
                public void onComplete(boolean success, Object buttonData) {
                    if(success) {
                        if (videGridInterface != null) {
                            videGridInterface.requestProperties(deviceInfoBean, buttonData, aisleType);
                        }
                    }
                }
            });
        }
    }



    /**
     * 取消分享
     * @param targetIdentityId
     * @param iotIdList
     * @param shareListItemOnClickLister
     */
    public void  ucUnbindByManager(String targetIdentityId, List<String> iotIdList, ShareListItemOnClickLister shareListItemOnClickLister) {
        // Removes the given devices from the target identity's shares. On code 200 the list item
        // is told to delete itself.
        Map<String, Object> params = new HashMap<>();
        params.put("targetIdentityId", targetIdentityId);
        params.put("iotIdList", iotIdList);
        IoTRequest setDistrib = new IoTRequestBuilder().setPath("/uc/unbindByManager")
                .setApiVersion("1.0.6").setAuthType("iotAuth").setParams(params).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(setDistrib, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest , IoTResponse result) {
                if (result.getCode() == 200) {
                    if(shareListItemOnClickLister!= null){
                        shareListItemOnClickLister.itemDelete(true);
                    }
                }
                // Any non-empty server message is shown after the 200 handling, so a success can
                // also show a toast.
                if (!TextUtils.isEmpty(result.getMessage() )) {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });

    }

    public void getFreecloudstorage(Context context, DeviceInfoBean deviceInfoBean) {
        // Checks the device's free cloud storage before opening playback.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", deviceInfoBean.getIotId());
        IoTRequest request = new IoTRequestBuilder().setPath("/vision/customer/freecloudstorage/get")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.1").setAuthType("iotAuth").setParams(params).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse result) {
                if (result.getCode() == 200) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                    if (jsonObject != null) {
                        // fastjson's getIntValue returns 0 for a missing key, so data without
                        // "expired" is treated like an active service and opens playback. Any
                        // other value shows the not-enabled toast.
                        if (jsonObject.getIntValue("expired") == 0) {
                            CloudPlaybackActivity.start(context, deviceInfoBean);
                        } else {
                            ToastUtils.showShort("当前设备未开通云存储");
                        }
                    }
                }
                // Any non-empty message is shown as well, including after playback was started.
                if (!TextUtils.isEmpty(result.getMessage())) {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }


    public void userBind(Context context, String qrKey, IoTCallback callback) {
        // Applies the same qrKey cutting rule and sends the same share-QR bind request as
        // userBindShareDevice. The response goes only to the given callback.
        Log.d("DeviceUtil", "userBind_qrKey:" + qrKey);
        if (qrKey.contains("&HBGK&")) {
            String code[] = qrKey.split("&HBGK&");
            if (code.length == 2) {
                qrKey = code[0];
            }
        }

        Map<String, Object> params = new HashMap<>(2);
        params.put("qrKey", qrKey);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/scanBindByShareQrCode").setApiVersion("1.0.8").setParams(params).setAuthType("iotAuth").build();
        IoTAPIClient apiClient = new IoTAPIClientFactory().getClient();
        apiClient.send(request, callback);
    }

    private void getInfoBeans(Context context, int deviceInfoBean, List<DeviceInfoBean> akBeans, MainDeviceListFragmentInterface onClickLister) {
    }


}
