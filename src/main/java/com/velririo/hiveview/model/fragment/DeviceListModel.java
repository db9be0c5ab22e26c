/*
 * Backs the device-list screen: it loads the cloud device list page by page, keeps it in the
 * DeviceUtil singleton and SpUtils, and drives the popups that create, rename, sort, fill and
 * delete device groups stored through SqliteUtil. The popups work as a chain. groupingManagementPW
 * opens the group manager, whose item click opens deviceManagementPopupWindow, whose callbacks
 * open setGroupingPW or creatorGroupingPopupWindow. These in turn write DBItem rows and ask the
 * fragment interface to refresh. Group titles and DB rows reach the UI through the two LiveData
 * fields, and device data comes from the shared DeviceUtil list.
 */
package com.velririo.hiveview.model.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.activity.LoginActivity1;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.custom.DeviceManagementPopup;
import com.velririo.hiveview.custom.DeviceSelectPopup;
import com.velririo.hiveview.custom.GroupingManagementPopup;
import com.velririo.hiveview.custom.SetGroupingPopup;
import com.velririo.hiveview.inter.fragment.MainDeviceListFragmentInterface;
import com.velririo.hiveview.inter.popupwind.CreatorGroupingPopupWindowInterface;
import com.velririo.hiveview.inter.popupwind.GroupingManagementPopupWindowInterface;
import com.velririo.hiveview.inter.popupwind.ManagementInterface;
import com.velririo.hiveview.inter.popupwind.SetGroupingInterface;
import com.velririo.hiveview.sqlite.DBItem;
import com.velririo.hiveview.sqlite.SqliteUtil;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.ExecutorServiceUtil;
import com.velririo.hiveview.utils.PhotoUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.zxing.activity.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DeviceListModel extends BaseViewModel {

    /**
     * Rows from the grouping table, published after a group is created, renamed or removed so
     * observers can rebuild their group views.
     */
    public MutableLiveData<LinkedList<DBItem>> dbItemList = new MutableLiveData<>();
    /**
     * Group names as last posted by the fragment; the group popups read this for the duplicate
     * check, the ten-group limit and the "move to" choices.
     */
    public MutableLiveData<List<String>> titleList = new MutableLiveData<>();

    public void postTitleList(List<String> list) {
        // postValue hands the value to the main thread later, so a getTitleList call made straight
        // after this may still return the previous list.
        titleList.postValue(list);
    }

    public List<String> getTitleList() {
        if (null != titleList){
            // Returns whatever was last delivered, or null if nothing has been posted yet; callers
            // such as setGroupingPW treat null as "no groups known".
            return titleList.getValue();
        }
        return null;
    }

    /**
     * 主动设置设备列表
     */
    public void postDeviceInfoBeanList(Context context, List<DeviceInfoBean> deviceInfoBeanList) {
        // The DeviceUtil singleton field is the in-memory copy every other method here reads
        // through getDeviceInfoBeanList; SpUtils keeps a persisted copy of the same list.
        DeviceUtil.getInstance().deviceInfoBeanList = deviceInfoBeanList;
        SpUtils.putDeviceInfoBeanList(context, deviceInfoBeanList);
    }

    public List<DeviceInfoBean> getDeviceInfoBeanList() {
        // Returns the shared singleton list itself, so edits callers make to its beans (such as
        // selectNum) are seen by every other reader.
        return DeviceUtil.getInstance().deviceInfoBeanList;
    }

    public void postDBItemList(LinkedList<DBItem> list) {
        dbItemList.postValue(list);
    }

    public LinkedList<DBItem> getDBItemList() {
        if (null != dbItemList){
            return dbItemList.getValue();
        }
        return null;
    }

    public void refresh() {
        Map<String, String> mapHead = new HashMap<>();
        // The access token stored by SpUtils is sent as a Bearer Authorization header; the
        // parameter map stays empty.
        mapHead.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        Map<String, String> parameters = new HashMap<>();
        // Results are observed on the main thread and only logged; neither outcome changes any
        // state in this model.
        XRetrofit.getApi().refreshDeviceList(mapHead, parameters).compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {

                Log.d(TAG, "onSuccess_refresh");

            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "onSuccess_resp_msg" + msg);
            }

        });
    }


    public void getList(Context context, int page, MainDeviceListFragmentInterface deviceUtilInterface) {
        // Page 1 starts a new load, so the shared list is replaced by a fresh object rather than
        // cleared in place.
        if (page == 1) {
            DeviceUtil.getInstance().deviceInfoBeanList = new ArrayList<>();
        }
        // Captures the list object in use for this load; the response handler compares against it
        // to tell whether a newer page-1 load has since replaced it.
        List<DeviceInfoBean> loading = DeviceUtil.getInstance().deviceInfoBeanList;

        // The IoT request runs on the shared executor, so the callbacks below may run off the main
        // thread.
        ExecutorServiceUtil.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DeviceUtil.getInstance().getList(page, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        // Only the "request auth error." failure is shown to the user; any other
                        // failure is dropped without notice.
                        if ("request auth error.".equals(e.getMessage())) {
                            ToastUtils.showShort(e.getMessage() + "5555");

                        }
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        if (loading != DeviceUtil.getInstance().deviceInfoBeanList) return; // a newer load replaced the list
                        int code = response.getCode();
                        String msg = response.getLocalizedMsg();
                        // A non-200 code with a message sends the user to LoginActivity1 and shows
                        // the message, but the handler still goes on to parse whatever data came
                        // back.
                        if (code != 200) {
                            if (!TextUtils.isEmpty(msg)) {
                                LoginActivity1.startActivity(context);
                                ToastUtils.showShort(msg);
                            }
                        }
                        Object data = response.getData();
                        Log.d(TAG, "onResponse: " + data);
                        if (data == null) {
                            return;
                        }
                        // The payload must be an org.json JSONObject whose "data" field holds the
                        // device array; any other shape ends the handler with no UI update.
                        if (!(data instanceof JSONObject)) {
                            return;
                        }
                        try {
                            JSONObject dataJsonObject = (JSONObject) data;
                            List<DeviceInfoBean> deviceInfoBeans = JSON.parseArray(dataJsonObject.getJSONArray("data").toString(), DeviceInfoBean.class);
                            // The parsed list is passed through filterDevice, then through
                            // PhotoUtil.getPhoto, and the list that getPhoto returns is the one
                            // shown.
                            deviceInfoBeans = DeviceInfoBean.filterDevice(deviceInfoBeans);
                            List<DeviceInfoBean> bitmap = PhotoUtil.getPhoto(context,deviceInfoBeans);
                            if (deviceUtilInterface != null){
                                // An empty first page stores the still-empty loading list as the
                                // current device list and tells the fragment to hide the data
                                // view. An empty later page is still passed to addData.
                                if (bitmap.isEmpty() && page == 1) {
                                    postDeviceInfoBeanList(context, loading);
                                    deviceUtilInterface.updateDataVis(false);
                                } else {
                                    deviceUtilInterface.updateDataVis(true);
                                    // Pages are taken to hold 100 devices, so "has more" is true
                                    // when at least 100 came back; for example 100 gives true and
                                    // 99 gives false.
                                    deviceUtilInterface.addData(bitmap, bitmap.size() >= 100, page);
                                }
                            }
                        } catch (Exception e) {
                            Log.d("TAGMessage","notifySubDeviceBinded: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     *  打开分组管理pw弹框
     */
    public void administratorPopupWind(Context context, MainDeviceListFragmentInterface mdlfi){
        Log.d(TAG, "administratorPopupWind");
        // Only delegates to groupingManagementPW.
        groupingManagementPW(context,mdlfi);
    }

    /**
     *  分组内设备管理pw弹框：
     */
    public void deviceManagementPopupWindow(Context context, List<DeviceInfoBean> deviceInfoBeanList,String groupingName, MainDeviceListFragmentInterface mainDeviceListFragmentInterface) {
        // setSelectNum prepares the beans' selection state before the popup is built; that
        // prepared list is what the popup shows.
        DeviceManagementPopup deviceManagementPopup = new DeviceManagementPopup(context, DeviceUtil.getInstance().setSelectNum(deviceInfoBeanList), groupingName);
        deviceManagementPopup.setManagementInterface(new ManagementInterface() {
            @Override
            public void deletePopup(List<DeviceInfoBean> deviceList,String groupingName) {
            if (mainDeviceListFragmentInterface!=null){
                // Deletion is handed back to the fragment, which gets this interface so it can
                // refresh or dismiss the popup afterwards (see deleteDevice).
                mainDeviceListFragmentInterface.deleteDevice(deviceList,groupingName,this);
            }
            }

            @Override
            public void setGrouping(List<DeviceInfoBean> deviceInfoList) {
                // Offers every known group except the one being managed as a target; for example
                // titles [A, B, C] with groupingName B gives [A, C].
                List<String> titleList = new ArrayList<>();
                for (String title : getTitleList()){
                    if (!title.equals(groupingName)){
                        titleList.add(title);
                    }
                }
                setGroupingPW(context,deviceInfoList,titleList,mainDeviceListFragmentInterface);
            }

            @Override
            public void addDevice(String groupingName) {
                List<DeviceInfoBean> list = getDeviceInfoBeanList();
                List<DeviceInfoBean> infoBeansList;
                // Rows already in this group are read so setSelectNum can mark the matching
                // devices and gateway channels in the full device list before the picker opens.
                LinkedList<DBItem> dbItemList = SqliteUtil.getInstance().getGroupingName(context,groupingName);
                for (DBItem dbItem : dbItemList){
                    Log.d(TAG,"添加设备dbItem："+dbItem);
                }
                infoBeansList = DeviceUtil.getInstance().setSelectNum(list,dbItemList);
                for (DeviceInfoBean deviceInfoBean : infoBeansList){
                    Log.d(TAG,"添加设备selectNum："+deviceInfoBean.getSelectNum());
                    if (deviceInfoBean.isGateway()){
                        for (DeviceInfoBean infoBeanNvr : deviceInfoBean.getDeviceInfoBeanList()){
                            Log.d(TAG,"添加设备selectNumNvr："+infoBeanNvr.getSelectNum());
                        }
                    }
                }
                // Type 2 makes the picker add to the existing group through addDeviceGrouping;
                // this interface is passed on so that method can refresh this popup.
                creatorGroupingPopupWindow(context,infoBeansList,getTitleList(),groupingName,2,this);
            }

            @Override
            public void refreshPage() {
                // Rebuilds the popup's contents from the database rows of this group matched
                // against the shared device list, so the popup reflects writes that have just been
                // made.
                LinkedList<DBItem> dbItemList = SqliteUtil.getInstance().getGroupingName(context,groupingName);
                List<DeviceInfoBean> infoBeanList = DeviceUtil.getInstance().getGrouping(dbItemList, getDeviceInfoBeanList());
                List<DeviceInfoBean> infoBeans = DeviceUtil.getInstance().setSelectNum(infoBeanList);
                deviceManagementPopup.updateData(infoBeans);
            }

            @Override
            public void refreshPage(String groupingName) {
                if (mainDeviceListFragmentInterface!=null){
                    mainDeviceListFragmentInterface.refreshPage(groupingName);
                }
            }


            @Override
            public void onDismiss() {
                // Dismissing from the interface closes this same popup instance, which the
                // anonymous class captured.
                deviceManagementPopup.dismiss();
            }
        });
        new XPopup.Builder(context)
                .autoOpenSoftInput(false)
                .hasStatusBar(false)
                .asCustom(deviceManagementPopup)
                .show();
    }


    /**
     * 删除设备
     */
    public void deleteDevice(Context context, List<DeviceInfoBean> deviceList, String typeName, MainDeviceListFragmentInterface mdlfi, ManagementInterface mainDeviceListFragmentInterface){
      // Every grouping row is loaded once and scanned for each device, so a row is touched only
      // when both its iot id and its group name match.
      List<DBItem> list = SqliteUtil.getInstance().getAll(context);
        for (DeviceInfoBean deviceInfoBean : deviceList){
            for (DBItem dbItem : list){
                if (dbItem.iot_id.equals(deviceInfoBean.getIotId()) && dbItem.grouping_name.equals(typeName)){
                    // Only devices whose selectNum is 2 are removed. For a gateway,
                    // getSelectDelete gives the channel array to keep. A null or empty array
                    // deletes the whole row, otherwise the row is rewritten with the remaining
                    // channels.
                    if (deviceInfoBean.getSelectNum() == 2){
                        if (deviceInfoBean.isGateway()){
                            JSONArray subChannel = DeviceUtil.getInstance().getSelectDelete(deviceInfoBean.getDeviceInfoBeanList());
                            if (subChannel== null || subChannel.isEmpty()){
                                SqliteUtil.getInstance().remove(context,dbItem.id);
                            }else {
                                dbItem.sub_channel = subChannel.toString();
                                SqliteUtil.getInstance().set(context,dbItem.id,dbItem);
                            }
                        }else {
                            SqliteUtil.getInstance().remove(context,dbItem.id);
                        }
                    }
                }
            }
        }
        Log.d(TAG,"删除分组中的设备:"+list);

        // Reads the table again after the writes to learn whether any row of this group is left.
        LinkedList<DBItem>dbItemList = SqliteUtil.getInstance().getAll(context);
        boolean flag = false;
        for (DBItem dbItem : dbItemList){
            if (dbItem.grouping_name.equals(typeName)){
                flag = true;
                break;
            }
        }
        // If the group still has rows, both the fragment tab and the open popup are refreshed. If
        // the group is now empty, the fragment refreshes its full view and the popup is closed.
        if (flag){
            mdlfi.refreshPage(typeName);
            if (mainDeviceListFragmentInterface != null){
                mainDeviceListFragmentInterface.refreshPage();
            }
        }else {
            mdlfi.refreshPage();
            if (mainDeviceListFragmentInterface != null){
                mainDeviceListFragmentInterface.onDismiss();
            }
        }
    }


    /**
     *  设置分组：Pw
     */
    public void setGroupingPW(Context context, List<DeviceInfoBean> deviceInfoBeanList, List<String> titleList, MainDeviceListFragmentInterface mainDeviceListFragmentInterface) {
        SetGroupingPopup setGroupingPopup;
        setGroupingPopup = new SetGroupingPopup(context,titleList);
        setGroupingPopup.setSetDeviceGrouping(new SetGroupingInterface() {
            @Override
            public void setDeviceGrouping(String groupingName) {
                List<String> list = getTitleList();
                Log.d(TAG,"getDBItemList:"+list);
                // With no known title list nothing is written, but the popup is still dismissed
                // below.
                if (list != null){
                    boolean flag = false;
                    for (String name : list){
                        if (name.equals(groupingName)){
                            flag = true;
                            break;
                        }
                    }
                    // An existing group name goes through addDeviceGrouping, which skips devices
                    // already in the group. A null ManagementInterface is passed, so only the
                    // fragment tab refreshes.
                    if (flag){//分组中存在
                        addDeviceGrouping(context,deviceInfoBeanList,groupingName,null);
                        if (mainDeviceListFragmentInterface!=null){
                            mainDeviceListFragmentInterface.refreshPage(groupingName);
                        }
                    }else {//分组列表中新创建
                        // A new group's rows take the current group count as their sort index; for
                        // example with 3 groups the new one gets index 3, placing it last.
                        List<DBItem> dbItems = DeviceUtil.getInstance().getSelectData(deviceInfoBeanList, groupingName, list.size());
                        SqliteUtil.getInstance().addGroupingName(context,dbItems);
                        if (mainDeviceListFragmentInterface!=null){
                            mainDeviceListFragmentInterface.refreshPage();
                        }
                    }
                }
                setGroupingPopup.dismiss();
            }
            @Override
            public void onDismiss() {
            }
        });

        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(true).autoOpenSoftInput(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(setGroupingPopup)
                .show();

    }


    /**
     *  将选中的设备加入指定分组
     */
    public void addDeviceGrouping(Context context, List<DeviceInfoBean> deviceInfoBeanList, String groupingName,ManagementInterface mi){
        // A null result from getGroupingName skips the whole method, while an empty list means the
        // group has no rows yet and every device with selectNum 2 is added.
        LinkedList<DBItem> items = SqliteUtil.getInstance().getGroupingName(context,groupingName);
        if (items != null){
            List<DBItem> list = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList){
                boolean flag = true;
                for (DBItem item : items){
                    // A device already in the group is never inserted again; for a gateway only
                    // channels with selectNum 2 missing from its sub_channel are appended.
                    if (item.iot_id.equals(deviceInfoBean.getIotId())){
                        flag = false;
                        if (deviceInfoBean.isGateway() && item.sub_channel != null){
                            if (deviceInfoBean.getDeviceInfoBeanList() != null){
                                boolean flag1 = false;
                                for (DeviceInfoBean infoBeanNvr : deviceInfoBean.getDeviceInfoBeanList()){
                                    // Membership is tested with a substring check on the stored
                                    // JSON text, then the text is parsed, extended and serialised
                                    // back into the row.
                                    if (!item.sub_channel.contains(infoBeanNvr.getIotId()) && infoBeanNvr.getSelectNum() == 2){
                                        JSONArray jsonArray = JSON.parseArray(item.sub_channel);
                                        jsonArray.add(infoBeanNvr.getIotId());
                                        item.sub_channel = jsonArray.toString();
                                        flag1 = true;
                                    }
                                }
                                // The row is rewritten only if at least one channel was appended,
                                // and the popup is refreshed each time that happens.
                                if (flag1){
                                    SqliteUtil.getInstance().set(context,item.id,item);
                                    if (mi != null){
                                        mi.refreshPage();
                                        mi.refreshPage(groupingName);
                                    }
                                }
                            }
                        }
                    }
                }
                // New rows are made only for devices with selectNum 2 that have no row in the
                // group yet.
                if (flag && deviceInfoBean.getSelectNum()==2){
                    DBItem dbItem = new DBItem();
                    dbItem.iot_id = deviceInfoBean.getIotId();
                    dbItem.grouping_name = groupingName;
                    dbItem.device_type = "NVR";
                    // Sort numbers continue after the existing rows and the rows queued in this
                    // call; for example with 3 existing rows, two new devices get 3 and 4.
                    dbItem.device_sort_num = items.size() + list.size();
                    // A gateway row stores the ids of its selected channels as a JSON array, which
                    // is empty if none are selected or the gateway has no child list.
                    if (deviceInfoBean.isGateway()){
                        JSONArray jsonArray = new JSONArray();
                        if (deviceInfoBean.getDeviceInfoBeanList() != null){
                            for (DeviceInfoBean infoBean : deviceInfoBean.getDeviceInfoBeanList()){
                                if (infoBean.getSelectNum() == 2){
                                    jsonArray.add(infoBean.getIotId());
                                }
                            }
                        }
                        dbItem.sub_channel = jsonArray.toString();
                    }
                    list.add(dbItem);
                }
            }
            // New rows are written in one batch at the end, and the popup refresh fires only if
            // something was inserted.
            if (!list.isEmpty()){
                SqliteUtil.getInstance().addGroupingName(context,list);
                if (mi != null){
                    mi.refreshPage();
                    mi.refreshPage(groupingName);
                }
            }
        }
    }

    /**
     *  分组管理pw弹框：
     */
    public void groupingManagementPW(Context context, MainDeviceListFragmentInterface mainDeviceListFragmentInterface) {
        LinkedList<DBItem> list = SqliteUtil.getInstance().getAll(context);
        LinkedList<DBItem> groupingNameList = new LinkedList<>();
        if (list != null){
            // Keeps the first row seen for each group name, so the manager gets one entry per
            // group; for example rows with names A, B, A, C give entries A, B, C.
            for (DBItem dbItem : list){
                boolean flag = true;
                for (DBItem dbItem1 : groupingNameList){
                    if (dbItem1.grouping_name.equals(dbItem.grouping_name)){
                        flag = false;
                    }
                }
                if (flag){
                    groupingNameList.add(dbItem);
                }
            }
        }

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .isViewMode(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new GroupingManagementPopup(context, groupingNameList, new GroupingManagementPopupWindowInterface() {

                    @Override
                    public void updateGroupingName(LinkedList<DBItem> linkedList, String oldGroupingName,String newGroupingName) {
                        // Renames every row of the group in the database and then publishes the
                        // list the popup passed in, not a fresh database read.
                        SqliteUtil.getInstance().setGroupingName(context,oldGroupingName,newGroupingName);
                        postDBItemList(linkedList);
                    }

                    @Override
                    public void deleteGrouping(String groupingName) {
                        removeGrouping(context,groupingName);
                    }

                    @Override
                    public void createGrouping() {
                        createGroupingData(context);
                    }

                    @Override
                    public void groupingItemOnClickLister(DBItem dbItem) {
                        Log.d(TAG,"点击了分组："+dbItem.grouping_name);
                        final String title = dbItem.grouping_name;
                        LinkedList<DBItem>list = SqliteUtil.getInstance().getGroupingName(context,title);
                            if (list != null){
                                List<DeviceInfoBean> list1 = getDeviceInfoBeanList();
                                if (list1 != null){
                                    // The group's database rows are matched against the shared
                                    // device list, and the popup opens only if both lists exist
                                    // and the match is not null.
                                    List<DeviceInfoBean> deviceInfoBeans = DeviceUtil.getInstance().getGrouping(list,list1);
                                    if (deviceInfoBeans!=null){
                                        deviceManagementPopupWindow(context, deviceInfoBeans,dbItem.grouping_name,mainDeviceListFragmentInterface);
                                    }
                                }
                            }
                    }

                    @Override
                    public void refreshPage(List<String> titleList) {
                        // The new title order is written to the database before the fragment is
                        // asked to rebuild its tabs.
                        SqliteUtil.getInstance().sort(context,titleList);
                        if (mainDeviceListFragmentInterface!=null){
                            mainDeviceListFragmentInterface.refreshPage();
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                }))
                .show();

    }

    /**
     * 删除分组
     */
    private void removeGrouping(Context context, String groupingName) {
        // The removal is checked by reading the table back: any row still carrying the name shows
        // a failure toast. The read list is posted either way.
        SqliteUtil.getInstance().removeGrouping(context, groupingName);
        LinkedList<DBItem> list = SqliteUtil.getInstance().getAll(context);
        for (DBItem dbItem : list){
            if (dbItem.grouping_name.equals(groupingName)){
                ToastUtils.showLong("删除分组失败");
                break;
            }
        }
        postDBItemList(list);
    }

    /**
     *  创建分组弹框
     */
    private void createGroupingData(Context context) {
        List<String> stringList = getTitleList();
           List<DeviceInfoBean> deviceInfoBeanList = getDeviceInfoBeanList();
            // A group cannot be created without devices, so an empty or missing shared device list
            // stops here with a toast.
            if (deviceInfoBeanList == null || deviceInfoBeanList.isEmpty()){
                ToastUtils.showLong("设备列表为空，无法创建分组");
                return;
            }
            DeviceUtil.getInstance().setSelectNum(deviceInfoBeanList);
            if (stringList == null || stringList.isEmpty()){
                // Type 1 with a null group name opens the picker in create mode, with no current
                // group to preselect.
                creatorGroupingPopupWindow(context, DeviceUtil.getInstance().setSelectNum(deviceInfoBeanList), new ArrayList<>(),null,1,null);
            }else {
                // At most ten groups are allowed; with ten or more titles the picker does not
                // open.
                if (stringList.size() >= 10){
                    ToastUtils.showLong("分组数量已到达上限，无法继续创建分组");
                }else {
                    creatorGroupingPopupWindow(context, DeviceUtil.getInstance().setSelectNum(deviceInfoBeanList), stringList,null,1,null);
                }
            }
    }



    /**
     *  创建分组弹框
     */
    private void creatorGroupingPopupWindow(Context context, List<DeviceInfoBean> deviceInfoBeanList, List<String> titleList,String groupingName,int type,ManagementInterface managementInterface) {
        DeviceSelectPopup deviceSelectPopup = new DeviceSelectPopup(context,deviceInfoBeanList,titleList,groupingName);
        deviceSelectPopup.setCreatorGroupingPopupWindowInterface(new CreatorGroupingPopupWindowInterface() {
            @Override
            public void creatorGrouping(List<DeviceInfoBean> list, String goupingName) {
               // Type 1 creates a group from the rows getDBItemSelect builds. If none come back,
               // the popup stays open with a prompt; otherwise the rows are saved and the full
               // table is published.
               if (type == 1){
                   List<DBItem> dbItems = DeviceUtil.getInstance().getDBItemSelect(list,goupingName);
                   if (dbItems.isEmpty()){
                       ToastUtils.showLong("未选择设备，请为当前分组选择设备！");
                   }else {
                       SqliteUtil.getInstance().addGroupingName(context,dbItems);
                       LinkedList<DBItem> linkedList = SqliteUtil.getInstance().getAll(context);
                       postDBItemList(linkedList);
                       deviceSelectPopup.dismiss();
                   }
               }else if (type == 2){
                   // Type 2 passes the list this popup was built with, and the name from the
                   // callback, to addDeviceGrouping, which reads selectNum on each of those beans.
                   addDeviceGrouping(context,deviceInfoBeanList,goupingName,managementInterface);
                   deviceSelectPopup.dismiss();
               }
            }

            @Override
            public void onDismiss() {

            }
        });
        new XPopup.Builder(context).hasStatusBar(false).autoFocusEditText(false)
                .asCustom(deviceSelectPopup)
                .show();
    }


    /**
     * 更新适配器数据
     */
    public void updateAdapterData(Context context,String title,MainDeviceListFragmentInterface mdlfi) {

        // The group's rows and the shared device list are combined by getDataList for the tab with
        // this title, then pushed to the fragment's adapter.
        LinkedList<DBItem> myList = SqliteUtil.getInstance().getGroupingName(context, title);//当前分组的list集合
        List<DeviceInfoBean> groupingItems = DeviceUtil.getInstance().getDataList(title,getDeviceInfoBeanList(),myList);
      if (mdlfi != null){
          mdlfi.updateAdapter(title,groupingItems);
      }

    }

    /**
     * 购买设备
     */
    public void bindBuyICCID(Context context, DeviceInfoBean deviceInfoBean) {
       // Only delegates to DeviceUtil.getDeviceInfo with the given device.
       DeviceUtil.getInstance().getDeviceInfo(context,deviceInfoBean);
    }
    
    
    /**
     * 开始扫一扫了
     */
    public void toCaptureActivity(Context context) {
        // Without camera permission, a request is made through the context, which must then be an
        // Activity for the cast to work, and the scanner is not opened in this call.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, Constant.REQ_PERM_CAMERA);
            return;
        }
        // The scanner is started from the top activity with REQ_QR_REQUEST, so that activity
        // receives the scan result in onActivityResult.
        if (PermissionUtils.isGranted("CAMERA")) {
            Log.d("wang", "扫一扫_有权限");
            Intent intent = new Intent(context, CaptureActivity.class);
            ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
        } else {
            // If this check fails, the scanner opens from the permission callback once permission
            // is granted.
            PermissionUtils permissionUtils = PermissionUtils.permission("CAMERA");
            permissionUtils.request();
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("请开启文件读写权限");
                }
            });
        }
    }

    /**
     *  获取Nvr设备列表
     */
    public void getNvrItemList(Context context, DeviceInfoBean deviceInfoBean,int pageNo,int pageSize,MainDeviceListFragmentInterface deviceUtilInterface){
        ExecutorServiceUtil.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // The sub-device request runs on the shared executor; pageNo and pageSize are
                // passed through and pageSize also decides the "has more" flag below.
                DeviceUtil.getInstance().getInfoBeans(deviceInfoBean,pageNo,pageSize,new IoTCallback() {

                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        Log.e(TAG, "getNvrItemList获取NVR子设备列表失败");
                        if ("request auth error.".equals(e.getMessage())) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(IoTRequest request, IoTResponse response) {
                        // A non-200 code only shows its message, and parsing continues with
                        // whatever data is present.
                        int code = response.getCode();
                        Log.d(TAG, "getInfoBeans_getInfoBeans:" + response.getData());
                        String msg = response.getLocalizedMsg();
                        if (code != 200) {
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtils.showShort(msg);
                            }
                        }
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        if (!(data instanceof JSONObject)) {
                            return;
                        }

                        try {
                            JSONObject dataJsonObject = (JSONObject) data;
                            List<DeviceInfoBean> deviceInfoBeans = JSON.parseArray(dataJsonObject.getJSONArray("data").toString(), DeviceInfoBean.class);
                            for (DeviceInfoBean deviceInfoBean1 : deviceInfoBeans){
                                // Each child gets its local screenshot path from the storage
                                // directory and its own iot id, as image_<iotId>.jpg.
                                deviceInfoBean1.setPrintScreenImage(PhotoUtil.getLocalStoragePath(context) + "/image_" + deviceInfoBean1.getIotId() + ".jpg");
                            }

                            Log.d(TAG, "getInfoBeans_getInfoBeans:" + deviceInfoBeans.size());
                            for (int i = 0; i < deviceInfoBeans.size(); i++) {
                                Log.d(TAG, "getInfoBeans_getInfoBeans1:" + deviceInfoBeans.get(i).getPrintScreenImage());
                                // Each child takes its host iot id, owner flag, node type and
                                // product name from the gateway bean, so the list can link back to
                                // it.
                                deviceInfoBeans.get(i).setHostIotId(deviceInfoBean.getIotId());
                                deviceInfoBeans.get(i).setOwned(deviceInfoBean.getOwned());
                                deviceInfoBeans.get(i).setNodeType(deviceInfoBean.getNodeType());
                                deviceInfoBeans.get(i).setProductName(deviceInfoBean.getProductName());
                                // A bubble pass runs from the end of the list for each outer
                                // index, swapping neighbours so the list ends up ordered by the
                                // last two digits of the device name. For example names ending 03,
                                // 01, 02 become 01, 02, 03 after two passes.
                                for (int j = deviceInfoBeans.size() - 1; j > 0; j--) {
                                    int deviceNameLatestLength1 = deviceInfoBeans.get(j).getDeviceName().length();
                                    int deviceNameLatestLength2 = deviceInfoBeans.get(j - 1).getDeviceName().length();
                                    // Each name must end in two digits; a shorter or non-numeric
                                    // ending throws, the catch below takes it, and addNvrItemList
                                    // is not called.
                                    int deviceNameType1 = Integer.parseInt(deviceInfoBeans.get(j).getDeviceName().substring(deviceNameLatestLength1 - 2, deviceNameLatestLength1));
                                    int deviceNameType2 = Integer.parseInt(deviceInfoBeans.get(j - 1).getDeviceName().substring(deviceNameLatestLength2 - 2, deviceNameLatestLength2));

                                    // The owner, node type, host id and product name are copied
                                    // from the parent for each child in the outer loop, and again
                                    // here for each neighbouring pair.
                                    deviceInfoBeans.get(j).setOwned(deviceInfoBean.getOwned());
                                    deviceInfoBeans.get(j - 1).setOwned(deviceInfoBean.getOwned());
                                    deviceInfoBeans.get(j).setNodeType(deviceInfoBean.getNodeType());
                                    deviceInfoBeans.get(j - 1).setNodeType(deviceInfoBean.getNodeType());
                                    deviceInfoBeans.get(j).setHostIotId(deviceInfoBean.getIotId());
                                    deviceInfoBeans.get(j - 1).setHostIotId(deviceInfoBean.getIotId());
                                    deviceInfoBeans.get(j).setProductName(deviceInfoBean.getProductName());
                                    deviceInfoBeans.get(j - 1).setProductName(deviceInfoBean.getProductName());

                                    if (deviceNameType1 < deviceNameType2) {
                                        DeviceInfoBean bean = deviceInfoBeans.get(j - 1);
                                        deviceInfoBeans.set(j - 1, deviceInfoBeans.get(j));
                                        deviceInfoBeans.set(j, bean);
                                    }
                                }
                            }

                            // "Has more" is true when a full page came back; for example pageSize
                            // 20 and 20 children give true.
                            deviceUtilInterface.addNvrItemList(deviceInfoBean,deviceInfoBeans, deviceInfoBeans.size() >= pageSize,pageNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public void getProperties(DeviceInfoBean deviceInfoBean, MainDeviceListFragmentInterface deviceUtilInterface){
        ExecutorServiceUtil.getInstance().getExecutorService().execute(new Runnable() {

            @Override
            public void run() {
                DeviceUtil.getInstance().getProperties(deviceInfoBean, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean isSuccess, Object object) {
                        // A failed panel call is dropped silently, and the fragment is not told.
                        if (isSuccess){
                            try{
                            // The reply is read as nested JSON text, data then ExtraCapabilities
                            // then value. A missing level throws a RuntimeException that the catch
                            // below takes, so setExtraCapabilities is skipped.
                            com.alibaba.fastjson.JSONObject mOnReport = com.alibaba.fastjson.JSONObject.parseObject(object.toString());
                            String dataString = mOnReport.getString("data");
                            com.alibaba.fastjson.JSONObject mOnReport1 = com.alibaba.fastjson.JSONObject.parseObject(dataString);
                            String extraCapabilities = mOnReport1.getString("ExtraCapabilities");
                            com.alibaba.fastjson.JSONObject mOnReport2 = com.alibaba.fastjson.JSONObject.parseObject(extraCapabilities);
                            String value = mOnReport2.getString("value");
                            // A missing value is passed on as an empty string rather than null.
                            deviceUtilInterface.setExtraCapabilities(deviceInfoBean,value == null ? "" : value);
                            } catch (RuntimeException e){
                                e.printStackTrace();
                        }
                    }

                    }
                });
            }
        });
    }

    public void delayMethodExecution() {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveDeviceInfoBeanList();
            }
        }, 3000); // 3秒后执行saveDeviceInfoBeanList
    }

    // 保存当前设备列表
    public void saveDeviceInfoBeanList() {
        // Writes whatever the shared list holds when the delayed task runs, so changes made during
        // the three-second wait are included.
        SpUtils.putDeviceInfoBeanList(HiVeViewApplication.getInstance(),getDeviceInfoBeanList());
    }
}
