/*
 * Routes pan-tilt preset actions (add, delete, recall, cruise) for the device shown in a video
 * grid cell to PtzEZUtil or PtzAJUtil, chosen by the device's facility type "EZ" or "AJ". For a
 * new preset, a snapshot is saved to local storage and posted to the server, and the server list
 * is then reloaded into six slots indexed by favIndex and handed to VideGridInterface.updatePtz.
 * Cruising fills the shared listNum with the positive preset indexes and then starts a background
 * thread that recalls them one by one every 10 seconds; a newer cruise takes over through
 * cruiseGeneration. A lamp-board popup sends codes 201 to 207 through
 * VideoGridViewModel.operatePreset.
 */
package com.velririo.hiveview.utils.ptz;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.blankj.utilcode.util.ToastUtils;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.DeviceBean;
import com.common.http.bean.FavoriteSetting;
import com.common.http.helper.RequestBodyHelper;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.PopupWindowAjPresetItemAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PresetData;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.model.VideoGridViewModel;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.FileUtils;
import com.velririo.hiveview.utils.PermissionUtils;
import com.velririo.hiveview.utils.PhotoUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.widget.PopupWindowShadow;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：云台控制工具类
 **/
public class PTZUtil {
    private static final String TAG = "PTZUtil";
    /**
     * Single shared instance, created lazily by getInstance; listNum and cruiseGeneration live on
     * it, so every caller shares cruise state.
     */
    private static PTZUtil ptzUtil = null;
    private PTZUtil() {
        // Once the instance exists, any further construction, for example by reflection, throws
        // instead of making a second instance.
        if (ptzUtil != null) {
            throw new RuntimeException("禁止非法操作");
        }
    }

    // 单例模式
    public static PTZUtil getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both passed the outer check from each building one.
        // The lock is DeviceUtil's class object, not this class's.
        if (ptzUtil == null) {
            synchronized (DeviceUtil.class) {
                if (ptzUtil == null) {
                    ptzUtil = new PTZUtil();
                }
            }
        }
        return ptzUtil;
    }

    /**
     * Builds a per-preset image file name; for name "cam" and num 2 this gives
     * "image_cam_preset2.jpg".
     */
    public String getPresetName(String name,int num){
        return "image_" + name + "_preset" + num + ".jpg";
    }

    /**
     * Same pattern without a preset number; for name "cam" this gives "image_cam.jpg".
     */
    public String getPresetName(String name){
        return "image_" + name + ".jpg";
    }

    /**
     * 添加预制点
     * @param context
     * @param previewAisleData
     * @param deviceInfoBean
     * @param num
     * @param viewPosition
     * @param videGridInterface
     */
    public void addPresetVoice(final Context context, final PreviewAisleData previewAisleData, DeviceInfoBean deviceInfoBean,
                               int num, int viewPosition, VideGridInterface videGridInterface) {
        // Ignores the request unless the cell has a device and a live player, and that device's
        // iotId equals the passed device's iotId. Both iotIds must be non-null, because getIotId()
        // is dereferenced and equals is called on the cell's iotId.
        if (previewAisleData == null 
                || previewAisleData.getDeviceInfoBean() == null 
                || previewAisleData.getMyLVLivePlayer() == null
                || !(previewAisleData.getDeviceInfoBean().getIotId()).equals(deviceInfoBean.getIotId())) {
            return;
        }
        // Slots 1 to 6 first ask the user for a name. Higher numbers skip the dialog and go
        // straight to the vendor handler with an empty name, so num 3 opens the dialog while num 8
        // sends ADD_PRE with "".
        if (num <= 6) {
            addPreset(context, previewAisleData, num, viewPosition, videGridInterface);
        } else {
            // Facility type is compared as an exact string; a type other than "EZ" or "AJ" does
            // nothing.
            if ("EZ".equals(deviceInfoBean.getFacilityType())) {
                PtzEZUtil.getInstance().frmIotPresetControlEZ(context, previewAisleData, ActionTypeEnum.ADD_PRE, viewPosition, "", num, videGridInterface, null);
            } else if ("AJ".equals(deviceInfoBean.getFacilityType())) {
                PtzAJUtil.getInstance().ptzActionControl(context, previewAisleData, ActionTypeEnum.ADD_PRE, viewPosition, "", num, videGridInterface, null);
            }
        }
    }

    /**
     * 添加预制点
     *
     * @param index
     */
    private void addPreset(final Context context, final PreviewAisleData previewAisleData,
                                     final int index, int viewPosition, final VideGridInterface videGridInterface) {
        // Shows an input dialog. Only on confirm does the typed name travel, with the same index
        // and view position, to the vendor's ADD_PRE handler; cancelling sends nothing.
        new XPopup.Builder(context)
                .asInputConfirm("预制点名称", "请输入内容。",
                        favName -> {
                            Log.d("PTZUtil", "onConfirm num:" + index + ",favName:" + favName);
                            // The facility type is read again at confirm time from
                            // previewAisleData, so it reflects the cell's device when the user
                            // confirms, not when the dialog opened.
                            if (previewAisleData.getDeviceInfoBean() != null) {
                                if ("EZ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                                    PtzEZUtil.getInstance().frmIotPresetControlEZ(context, previewAisleData, ActionTypeEnum.ADD_PRE, viewPosition, favName, index, videGridInterface, null);
                                } else if ("AJ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                                    PtzAJUtil.getInstance().ptzActionControl(context, previewAisleData, ActionTypeEnum.ADD_PRE, viewPosition, favName, index, videGridInterface, null);
                                }
                            }
                        }).show();
    }

    /**
     * 删除预制点：  用户可以看到的作为接口入口
     * @param context
     * @param previewAisleData
     * @param deviceInfoBean
     * @param num
     * @param viewPosition
     * @param videGridInterface
     */
    public void deletePresetVoice(Context context, PreviewAisleData previewAisleData, DeviceInfoBean deviceInfoBean, int num, int viewPosition, VideGridInterface videGridInterface, FavoriteSetting favoriteSetting) {
        // Same guard as for adding: a missing cell, device or player, or a different iotId, drops
        // the delete silently.
        if (previewAisleData == null 
                || previewAisleData.getDeviceInfoBean() == null 
                || previewAisleData.getMyLVLivePlayer() == null
                || !(previewAisleData.getDeviceInfoBean().getIotId()).equals(deviceInfoBean.getIotId())) {
            return;
        }
        // The FavoriteSetting is forwarded so the vendor handler can pass it on, for example to
        // deletePreset, which deletes the local image and server record it describes.
        if ("EZ".equals(deviceInfoBean.getFacilityType())) {
            Log.d(TAG, "恩智删除预置点");
            PtzEZUtil.getInstance().frmIotPresetControlEZ(context, previewAisleData, ActionTypeEnum.Delete_PRE, viewPosition, "", num, videGridInterface, favoriteSetting);
        } else if ("AJ".equals(deviceInfoBean.getFacilityType())) {
            Log.d(TAG, "安佳删除预置点");
            PtzAJUtil.getInstance().ptzActionControl(context, previewAisleData, ActionTypeEnum.Delete_PRE, viewPosition, "", num, videGridInterface, favoriteSetting);
        }
    }
    
    /**
     * 获取预置点
     * @param context
     * @param previewAisleData
     * @param deviceInfoBean
     * @param num
     * @param viewPosition
     * @param videGridInterface
     */
    public void getPresetVoice(Context context, PreviewAisleData previewAisleData, DeviceInfoBean deviceInfoBean, int num, int viewPosition, VideGridInterface videGridInterface) {
        // Same guard as add and delete, so a recall aimed at a cell whose device has changed is
        // dropped.
        if (previewAisleData == null 
                || previewAisleData.getDeviceInfoBean() == null 
                || previewAisleData.getMyLVLivePlayer() == null
                || !(previewAisleData.getDeviceInfoBean().getIotId()).equals(deviceInfoBean.getIotId())) {
            return;
        }
        // Sends the GET_PRE action with preset number num; the cruise loop uses this same action
        // to step between presets.
        if ("EZ".equals(deviceInfoBean.getFacilityType())) {
            PtzEZUtil.getInstance().frmIotPresetControlEZ(context, previewAisleData, ActionTypeEnum.GET_PRE, viewPosition, "", num, videGridInterface, null);
        } else if ("AJ".equals(deviceInfoBean.getFacilityType())) {
            PtzAJUtil.getInstance().ptzActionControl(context, previewAisleData, ActionTypeEnum.GET_PRE, viewPosition, "", num, videGridInterface, null);
        }
    }

    /**
     * 添加预制点
     *
     * @param index
     */
    public void addPresetVoice(Context context, PreviewAisleData previewAisleData, int index, String favName, VideGridInterface videGridInterface) {
        Log.d("PTZUtil", "添加预置点_addPresetVoice");
        // Captures the current frame from the live player; previewAisleData and its player must be
        // non-null here, as nothing checks them before snapShot().
        Bitmap bitmap = previewAisleData.getMyLVLivePlayer().snapShot();
        Log.d("PTZUtil", "添加预置点_addPresetVoice_bitmap" + bitmap);
        // With no frame there is no image to store, so nothing is saved or sent.
        if (bitmap == null) {
            return;
        }

        // Without write-storage permission this only asks for it and returns; the preset is not
        // saved, so the caller must call again after the grant. The context must be an Activity
        // for the cast.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.verifyPermissions((Activity) context, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            presetVoiceImage(context, bitmap, previewAisleData, favName, index, videGridInterface);
        }
    }

    /**
     * 保存预制点图片保存本地，并提交路径到服务端
     *
     * @param context
     * @param bitmap
     * @param previewAisleData
     * @param index
     * @param videGridInterface
     */
    public void presetVoiceImage(Context context, Bitmap bitmap, PreviewAisleData previewAisleData, String favName, int index, VideGridInterface videGridInterface) {
        Log.d("PTZUtil", "添加预置点_presetVoiceImage");
        // Without a device there is no iotId to key the server record, so nothing is saved.
        if (previewAisleData == null || previewAisleData.getDeviceInfoBean() == null) {
            return;
        }
        // Writes the bitmap through PhotoUtil and uses the returned name as favUrl; deletePreset
        // later deletes the file by this same favUrl.
        String fileName = PhotoUtil.saveVoicePTZImage(context,
                bitmap,
                previewAisleData.getDeviceInfoBean(),
                index);
        Map<String, String> headers = new HashMap<>();
        // The server expects a bearer token read from SpUtils; the same header is built for the
        // delete and list requests.
        headers.put("Authorization", "Bearer " + SpUtils.getAccessToken(context));
        HashMap<String, Object> param = new HashMap<>();
        param.put("favName", favName);  // 预制点名称
        param.put("favSet", "");  // 预制点内容
        param.put("iotId", previewAisleData.getDeviceInfoBean().getIotId());  
        param.put("favUrl", fileName);      // 文件路径
        param.put("favIndex", index);  // 预制点编号  从1开始
        Log.d("PTZUtil", "添加预置点_presetVoiceImage,param=" + param.toString());
        // Posts the record and delivers the result on the main thread through
        // RxJavaHelper.observeOnMainThread, so the callbacks below may touch views and show
        // toasts.
        XRetrofit.getApi().addFavoriteSetting(headers, RequestBodyHelper.getRequestBody(param))
                .compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                Log.d("PTZUtil", "添加预置点_presetVoiceImage,model_response:" + response);
                // The grid may have switched devices while the request was in flight, so the list
                // is reloaded only if the grid still shows the device this preset was added to.
                if (videGridInterface != null) {
                    if (!videGridInterface.getPreviewAisleData().getDeviceInfoBean().getIotId().equals(previewAisleData.getDeviceInfoBean().getIotId())) {
                        return;
                    }
                    PTZUtil.getInstance().getPresetList(previewAisleData.getDeviceInfoBean(), videGridInterface);
                }
            }

            @Override
            public void onFail(String msg) {
                Log.d("PTZUtil", "添加预置点_presetVoiceImage,onFail:" + msg);
                // Shows the server's failure message; the saved image file stays on disk.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    /**
     * 删除预置点图片
     * @param context
     * @param index
     * @param favoriteSetting
     * @param previewAisleData
     * @param videGridInterface
     */
    public void deletePreset(Context context, int index, FavoriteSetting favoriteSetting, PreviewAisleData previewAisleData, VideGridInterface videGridInterface){
        // With no FavoriteSetting there is no file name or index to delete, so the call returns at
        // once.
        if (favoriteSetting == null) {
            return;
        }
        // The preset's picture is the file saved under its favUrl.
        boolean deleteImage = FileUtils.deleteSingleFile(context,favoriteSetting.getFavUrl());
        // Empties the whole app cache directory, not just this preset's image, through clearCache.
        clearCache(context.getCacheDir());
        Log.d(TAG, "删除预置点图片：" + deleteImage);
        // Reloads the list at once, before the server delete below finishes. previewAisleData must
        // be non-null here.
        getInstance().getPreset(context, previewAisleData.getDeviceInfoBean(), videGridInterface);
        // The server record is deleted only when the setting carries an iotId; otherwise only the
        // local image and cache are cleared.
        if (favoriteSetting.getIotId() != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));
            HashMap<String, Object> param = new HashMap<>();
            param.put("iotId", favoriteSetting.getIotId());  // 设备ID
            param.put("favIndex", favoriteSetting.getFavIndex());  // 预制点编号
            XRetrofit.getApi().deleteFavoriteSetting(headers, RequestBodyHelper.getRequestBody(param))
                    .compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object response) {
                    Log.d("PTZUtil", "删除预置点结果返回：" + response.toString());
                    // After the server confirms, the list is reloaded a second time, but only if
                    // the grid still shows the same device; a failure is only logged.
                    if (videGridInterface != null) {
                        if (!videGridInterface.getPreviewAisleData().getDeviceInfoBean().getIotId().equals(previewAisleData.getDeviceInfoBean().getIotId())) {
                            return;
                        }
                        PTZUtil.getInstance().getPreset(context, previewAisleData.getDeviceInfoBean(), videGridInterface);
                    }
                }

                @Override
                public void onFail(String msg) {
                    Log.d("PTZUtil", "删除预置点失败返回：" + msg);
                }
            });
        }
    }

    /**
     * Held by the singleton and shared by every cruise. Starting a new cruise clears and refills
     * it, and each cruise thread walks its own copy.
     */
    private List<Integer> listNum;
    /**
     * Number of the latest preset-stepping cruise. A cruise thread stops once a newer one starts.
     */
    private volatile int cruiseGeneration;
    /**
     * 开启巡航
     * @param context
     * @param previewAisleData
     * @param viewPosition
     * @param videGridInterface
     * @param listPtz
     */
    public void startCruise(Context context, final PreviewAisleData previewAisleData, int viewPosition, VideGridInterface videGridInterface, List<FavoriteSetting> listPtz) {
        // Without a device the facility type can't be read, so no cruise starts.
        if (previewAisleData == null || previewAisleData.getDeviceInfoBean() == null) {
            return;
        }
        // EZ devices always cruise by stepping presets. AJ devices first check a capability flag
        // in cruiseOpenAJ.
        if ("EZ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
            if(listNum == null){
                listNum = new ArrayList<>();
            }
            // listNum is reused across cruises, so it is cleared before refilling; a running
            // cruise thread is unaffected because it holds its own copy.
            listNum.clear();
            // Only slots with a positive favIndex are real presets; empty placeholder slots from
            // getPresetList are skipped. For indexes [1, 0, 3, 0, 0, 0] listNum becomes [1, 3].
            // listPtz must be non-null.
            for (FavoriteSetting favoriteSetting : listPtz) {
                if (favoriteSetting.favIndex > 0) {
                    listNum.add(favoriteSetting.favIndex);
                }
            }
            // The stepping loop reads listNum, so it must be filled before this call.
            cruisePresets(context,previewAisleData,viewPosition,videGridInterface);
        } else if ("AJ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
            // AJ devices need an asynchronous capability query before the cruise mode can be
            // chosen.
            cruiseOpenAJ(context, previewAisleData, viewPosition, videGridInterface, listPtz);
        }
    }

    /**
     * 开启巡航 - AJ
     * @param context
     * @param previewAisleData
     * @param viewPosition
     * @param videGridInterface
     * @param listPtz
     */
    private void cruiseOpenAJ(Context context, PreviewAisleData previewAisleData, int viewPosition, VideGridInterface videGridInterface, List<FavoriteSetting> listPtz) {
        // Without a device there is no iotId to query, so nothing happens.
        if(previewAisleData == null || previewAisleData.getDeviceInfoBean() == null){
            return;
        }
        //获取设备的功能列表
        PanelDevice lightPanelDevice = new PanelDevice(previewAisleData.getDeviceInfoBean().getIotId());
        // Asks the device for its properties. When the query reports failure (b false) or returns
        // null, no cruise starts and the user gets no message.
        lightPanelDevice.getProperties((b, o) -> {
                if (b) {
                    if(o == null){
                        return;
                    }
                    //获取设备功能属性信息
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    // The capabilities arrive as nested JSON: "data" holds an object whose
                    // "ExtraCapabilities" is itself a JSON string, parsed again to read its
                    // "value". A missing key at any level makes the next call throw.
                    JSONObject jsonObjectContent = JSONObject.parseObject(jsonObject.getString("data"));
                    String contentStr = jsonObjectContent.getString("ExtraCapabilities");
                    JSONObject contentObject = JSONObject.parseObject(contentStr);
                    String content = contentObject.getString("value");
                    //特殊协议【af_protocol_4】显示预置点选择弹窗，其他协议轮询每个预置点
                    if (content.contains("af_protocol_4")) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The preset picker inflates views, so it is posted to the UI
                                // thread; the context must be an Activity.
                                showAjCruisePopup(context,videGridInterface);
                            }
                        });
                    } else {
                        // Same refill as the EZ branch: clear, then add each positive favIndex,
                        // before starting the stepping loop.
                        if(listNum == null){
                            listNum = new ArrayList<>();
                        }
                        listNum.clear();
                        for (FavoriteSetting favoriteSetting : listPtz) {
                            if (favoriteSetting.favIndex > 0) {
                                listNum.add(favoriteSetting.favIndex);
                            }
                        }
                        cruisePresets(context,previewAisleData,viewPosition,videGridInterface);
                    }
                }
        });
    }

    /**
     * 非【af_protocol_4】协议的巡航：轮询每个预置点，每10秒执行一次
     * @param context
     * @param previewAisleData
     * @param viewPosition
     * @param videGridInterface
     */
    private void cruisePresets(Context context, PreviewAisleData previewAisleData, int viewPosition, VideGridInterface videGridInterface) {
        // The toast is shown whether or not a grid interface exists to run the cruise.
        Toast.makeText(context, "巡航开始",Toast.LENGTH_SHORT).show();
        // With no grid interface there is no cruise flag to set or check, so no thread starts.
        if(videGridInterface != null){ // 巡航开启
            videGridInterface.setCruise(true);
            // Copies listNum so that a later startCruise clearing the shared list does not change
            // this cruise's indexes mid-run.
            final List<Integer> cruiseNum = new ArrayList<>(listNum);
            // Claims a new generation number; any older cruise thread sees the mismatch after its
            // next sleep and exits.
            final int generation = ++cruiseGeneration;
            new Thread(()->{
                // Runs three rounds over the presets. With indexes [1, 3] that is 6 steps,
                // recalling 1, 3, 1, 3, 1, 3, one every 10 seconds, about 60 seconds in all. An
                // empty list gives zero steps, so the thread ends at once.
                for (int i = 0; i < cruiseNum.size() * 3; i++) {
                    try {
                        // The sleep comes before each step, so the first preset is recalled after
                        // 10 seconds, not immediately.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts this sleep short; the loop then goes on to the
                        // stop check below.
                        e.printStackTrace();
                    }
                    // Checked after every sleep. The cruise stops when the flag is cleared, when a
                    // newer cruise has started or when the grid now shows a different device, so a
                    // stop takes effect within up to 10 seconds.
                    if (generation == cruiseGeneration && videGridInterface.getCruise() == true && previewAisleData.getDeviceInfoBean().getIotId().equals(videGridInterface.getPreviewAisleData().getDeviceInfoBean().getIotId())) {
                        // Copies the loop counter into an effectively final local so the UI-thread
                        // lambda can capture it.
                        int finalIndex = i;
                        ((Activity) context).runOnUiThread(()->{
                            // Preset chosen by finalIndex modulo the list size, which wraps the
                            // counter into the list across the three rounds.
                            Log.d(TAG, "isCruise:" + videGridInterface.getCruise() + ",listNum:" + cruiseNum.get(finalIndex % cruiseNum.size()));
                            // Facility type is read fresh at each step. The handlers get a null
                            // grid interface and a null setting, so a step triggers no grid
                            // callback.
                            if ("AJ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                                PtzAJUtil.getInstance().ptzActionControl(context, previewAisleData, ActionTypeEnum.GET_PRE, viewPosition, "", cruiseNum.get(finalIndex % cruiseNum.size()), null, null);
                            } else if ("EZ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                                PtzEZUtil.getInstance().frmIotPresetControlEZ(context, previewAisleData, ActionTypeEnum.GET_PRE, viewPosition, "", cruiseNum.get(finalIndex % cruiseNum.size()), null, null);
                            }
                        });
                    } else {
                        // Any failed condition ends this cruise for good; it does not pause and
                        // resume.
                        break;
                    }
                }
            }).start();
        }
    }

    /**
     * AJ预制点列表显示
     * @param context
     * @param videGridInterface
     */
    final void showAjCruisePopup(Context context, VideGridInterface videGridInterface) {
        // Builds a bottom popup that lists the AJ cruise presets from PresetData.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_aj_preset_adapter_item, null, true);
        // Full width, height fitted to its content; the last argument makes the popup focusable so
        // it can take touches and be dismissed.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        // Anchored to the Activity's decor view at the bottom, so the context must be an Activity.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Hands the popup to PopupWindowShadow together with the Activity.
        PopupWindowShadow.getInstance().popupWindow((Activity) context, popupWindow);
        // 初始化控件
        ListView lvPreset = contentView.findViewById(R.id.lv_preset);
        // The list comes from PresetData.getAJPreset(), not from the server's saved presets.
        List<PresetData> listPresetData = PresetData.getPresetData().getAJPreset();
        // 定义一个简单适配器
        PopupWindowAjPresetItemAdapter adapter = new PopupWindowAjPresetItemAdapter(context, R.layout.popupwindow_aj_preset_item, listPresetData);
        // 条目点击事件
        adapter.setPopupWindowOnClick(num->{
            Log.d(TAG, "安佳大球机巡航开启");
            // Sets the cruise flag, closes the popup and sends GET_PRE with the chosen number to
            // the grid's current cell, using a fixed view position of 5.
            videGridInterface.setCruise(true);
            popupWindow.dismiss();
            PtzAJUtil.getInstance().ptzActionControl(context, videGridInterface.getPreviewAisleData(), ActionTypeEnum.GET_PRE, 5, "", num, videGridInterface, null);
        });
        // 列表设置适配器
        lvPreset.setAdapter(adapter);
    }
    
    /**
     * 打开灯板
     * @param context
     * @param viewModel
     */
    public void ptzLantern(Context context, VideoGridViewModel viewModel) {
        // Bottom popup of lamp-board controls, laid out and anchored like the AJ preset popup; the
        // context must be an Activity.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_ptz_lantern, null, true);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        PopupWindowShadow.getInstance().popupWindow((Activity) context,popupWindow);
        // Each button below is bound to one code: 201 on, 202 off, 203 to 206 the four automatic
        // modes and 207 stop, going by the toasts in ptzLanternOnClick.
        FrameLayout flBack = contentView.findViewById(R.id.flBack);
        TextView tvOn = contentView.findViewById(R.id.tvOn);
        TextView tvOff = contentView.findViewById(R.id.tvOff);
        TextView tvOne = contentView.findViewById(R.id.tvOne);
        TextView tvTwo = contentView.findViewById(R.id.tvTwo);
        TextView tvThree = contentView.findViewById(R.id.tvThree);
        TextView tvFour = contentView.findViewById(R.id.tvFour);
        TextView tvStop = contentView.findViewById(R.id.tvStop);
        // 取消按钮
        flBack.setOnClickListener(v-> popupWindow.dismiss());
        // 灯板设置回调
        ptzLanternOnClick(context,tvOn,201,popupWindow,viewModel);
        ptzLanternOnClick(context,tvOff,202,popupWindow,viewModel);
        ptzLanternOnClick(context,tvOne,203,popupWindow,viewModel);
        ptzLanternOnClick(context,tvTwo,204,popupWindow,viewModel);
        ptzLanternOnClick(context,tvThree,205,popupWindow,viewModel);
        ptzLanternOnClick(context,tvFour,206,popupWindow,viewModel);
        ptzLanternOnClick(context,tvStop,207,popupWindow,viewModel);
    }

    /**
     * 灯板点击回调
     * @param mContext
     * @param textView
     * @param type
     * @param popupWindow
     * @param viewModel
     */
    private void ptzLanternOnClick(Context mContext, TextView textView, int type,PopupWindow popupWindow,VideoGridViewModel viewModel){
        // Each button closes the popup before sending, so one tap sends exactly one code.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                DeviceInfoBean deviceInfoBean;
                // For a gun-ball device with a non-empty child list the code goes to the first
                // child device; otherwise it goes to the cell's own device.
                if (viewModel.getPreviewAisleData().getDeviceInfoBean().isGunBall() && viewModel.getPreviewAisleData().getDeviceInfoBean().getDeviceInfoBeanList() != null && viewModel.getPreviewAisleData().getDeviceInfoBean().getDeviceInfoBeanList().size() > 0) {
                    deviceInfoBean = viewModel.getPreviewAisleData().getDeviceInfoBean().getDeviceInfoBeanList().get(0);
                } else {
                    deviceInfoBean = viewModel.getPreviewAisleData().getDeviceInfoBean();
                }
                // The lamp code travels as a preset number with the GET_PRE action through the
                // view model.
                viewModel.operatePreset(mContext, deviceInfoBean, type, ActionTypeEnum.GET_PRE, null);
                // The toast follows the tapped code right after sending, not the device's reply; a
                // code outside 201 to 207 shows nothing.
                switch (type){
                    case 201:
                        ToastUtils.showLong("手动控制已打开");
                        break;
                    case 202:
                        ToastUtils.showLong("手动控制已关闭");
                        break;
                    case 203:
                        ToastUtils.showLong("自动控制(自动一)已启用");
                        break;
                    case 204:
                        ToastUtils.showLong("自动控制(自动二)已启用");
                        break;
                    case 205:
                        ToastUtils.showLong("自动控制(自动三)已启用");
                        break;
                    case 206:
                        ToastUtils.showLong("自动控制(自动四)已启用");
                        break;
                    case 207:
                        ToastUtils.showLong("彩灯控制已停用");
                        break;
                }
            }
        });
    }

    /**
     * 获取预置点列表
     * @param deviceInfoBean
     * @param videGridInterface
     */
    public void getPresetList(DeviceInfoBean deviceInfoBean, VideGridInterface videGridInterface) {
        // Fetches the device's saved presets from the server and delivers six slots to the grid
        // through updatePtz.
        Log.d("获取设备基本信息1", "deviceInfoBean：" + deviceInfoBean);
        Map<String, String> headers = new HashMap<>();
        // Uses the application context for the token, so this needs no Activity.
        headers.put("Authorization", "Bearer " + SpUtils.getAccessToken(HiVeViewApplication.getApp()));
        HashMap<String, String> param = new HashMap<>();
        param.put("iotId", deviceInfoBean.getIotId());
        // Results arrive on the main thread, so the grid can be updated directly in onSuccess.
        XRetrofit.getApi().getDeviceInfo(headers, param)
                .compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean response) {
                Log.d("PTZUtil", "response:" + (response.favoriteSetting == null ? 0 : response.favoriteSetting.length));
                // Starts with six empty placeholders so the grid always receives exactly six
                // slots, even when the server has none.
                List<FavoriteSetting> presetList = new ArrayList<>();
                Log.d("PTZUtil", "picInfoLists:" + presetList.size());
                for (int i = 0; i < 6; i++) {
                    FavoriteSetting favoriteSetting = new FavoriteSetting();
                    favoriteSetting.setOwned(deviceInfoBean.getOwned());
                    presetList.add(favoriteSetting);
                }
                if (response.favoriteSetting != null && response.favoriteSetting.length > 0) {
                    for (FavoriteSetting favoriteSetting : response.favoriteSetting) {
                        Log.d("PTZUtil", "favoriteSetting:" + favoriteSetting);
                        favoriteSetting.setOwned(deviceInfoBean.getOwned());
                        // Places each server entry at slot favIndex - 1. favIndex 3 goes to slot
                        // 2; favIndex 0 or 7 is dropped because it falls outside slots 0 to 5;
                        // when two entries share an index the later one wins.
                        if (favoriteSetting.favIndex > 0 && presetList.size() > favoriteSetting.favIndex - 1) {
                            presetList.set(favoriteSetting.favIndex - 1, favoriteSetting);
                        }
                    }
                }
                // Without a grid interface the fetched list is discarded.
                if(videGridInterface != null){
                    videGridInterface.updatePtz(deviceInfoBean,presetList);
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed fetch is only logged, so the grid keeps its previous presets.
                Log.d(TAG, "resp_msg:" + msg);
            }
        });

    }

    /**
     * 获取预置点
     * @param context
     * @param deviceInfoBean
     * @param videGridInterface
     */
    public void getPreset(Context context, DeviceInfoBean deviceInfoBean, VideGridInterface videGridInterface) {
        // Thin wrapper; the context is not used and the work is done by getPresetList.
        getPresetList(deviceInfoBean, videGridInterface);
    }

    /**
     * 通知调用者更新云台数据
     *
     * @param ptzList
     */
    private void updatePtz(DeviceInfoBean deviceInfoBean, List<FavoriteSetting> ptzList, VideGridInterface videGridInterface) {
        // Without a grid interface there is nobody to notify, so the list is not built or logged.
        if(videGridInterface != null){
            // A null list becomes six empty placeholders carrying the device's owned flag,
            // matching the slot count used by getPresetList.
            if (ptzList == null) {
                ptzList = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    FavoriteSetting favoriteSetting = new FavoriteSetting();
                    favoriteSetting.setOwned(deviceInfoBean.getOwned());
                    ptzList.add(favoriteSetting);
                }
            }
            for (FavoriteSetting ptz : ptzList) {
                Log.d("PTZUtil", "查看需要更新的数据，" + deviceInfoBean.getNickName() + "," + ptz);
            }
            // Passes the list to the grid as is; entries are not checked or sorted.
            videGridInterface.updatePtz(deviceInfoBean, ptzList);
        }
    }

    /**
     * Deletes everything inside the directory while keeping the directory itself. A null argument,
     * a plain file, or a listFiles() that returns null leaves everything alone.
     */
    public void clearCache(File file) {
        if (null != file && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (null != listFiles) {

                for (File child : listFiles) {
                    deleteRecursive(child);
                }
            }
        }
    }

    /**
     * Depth-first delete: children go first, so each directory is empty by the time it is deleted.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children)
                    deleteRecursive(child);
            }
        }

        // The delete result is ignored, so a file that can't be removed stays in place without any
        // error.
        fileOrDirectory.delete();
    }
}
