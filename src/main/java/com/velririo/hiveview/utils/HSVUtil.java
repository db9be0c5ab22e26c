/*
 * Runs the quick-action buttons of a live-preview grid aisle from one shared instance. hvdOnClick
 * maps a tapped HSVData button to a handler. Handlers usually show a popup menu first, then either
 * send a cloud request through the IoT API client, act on the aisle's MyLVLivePlayer (snapshot,
 * recording, stream switch), open a playback screen, or hand off to DeviceEZSet, IPCManager or
 * PTZUtil, chosen by an "AJ"/"EZ" device tag. Results go back through VideoGridViewModel post
 * methods and VideGridInterface callbacks. State shared across calls is the intercom, a weak
 * reference to the talking view model, a countdown timer and a map from player to recording file,
 * so a stop only finds a path that an earlier start stored for the same player. Gun-ball devices
 * carry two sub-devices: entry 0 feeds the aisle's player, entry 1 the view model's
 * streamWorkModePlayer, and most actions repeat for both.
 */
package com.velririo.hiveview.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.demo.ipcview.dialog.SnapshotPreviewDialog;
import com.aliyun.iot.demo.ipcview.manager.SettingsCtrl;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerCode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.blankj.utilcode.util.ToastUtils;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.CloudCardPlaybackActivity;
import com.velririo.hiveview.activity.playback.CardPlaybackBinocularActivity;
import com.velririo.hiveview.adapter.GridViewAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.HSVViewData;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.connector.PeterTimeInterface;
import com.velririo.hiveview.em.HSVData;
import com.velririo.hiveview.em.VideoQuality;
import com.velririo.hiveview.function.cloud.CloudPlaybackActivity;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.model.VideoGridViewModel;
import com.velririo.hiveview.peterTime.BasePeterTime;
import com.velririo.hiveview.popup.DialogUtil;
import com.velririo.hiveview.utils.preview.DeviceEZSet;
import com.velririo.hiveview.utils.ptz.PTZUtil;
import com.velririo.hiveview.widget.CustomLinearLayout;
import com.huxq17.handygridview.HandyGridView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 预览功能工具 -> 预览视频的每个选项触发的功能
 */
public class HSVUtil {
    /**
     * One lazily created instance is shared by every caller, so the intercom and the countdown
     * timer are shared across all preview aisles and screens. Recordings are kept per player.
     */
    private static HSVUtil hsvUtil;
    /**
     * Log tag used by every Log call in this class.
     */
    private final static String TAG = "HSVUtil";
    /**
     * Created on the first granted talk request and then reused for every aisle, so only one talk
     * session can run at a time; open and close both go through this object.
     */
    private LVLiveIntercom mLiveIntercomV2;
    /**
     * Set when a talk starts and cleared when it stops, so the intercom's error callback can reset
     * the speaker and voice state of the view model that started it. Being weak, it does not keep
     * that view model alive after its screen goes away.
     */
    private WeakReference<VideoGridViewModel> mTalkViewModel;
    /**
     * Built lazily by setPeterTimeCount and then reused, so its listener is the one passed on the
     * first call.
     */
    private BasePeterTime timer;

    /**
     * Menu labels for the picture-quality popup, index-aligned with qualities: label 0 pairs with
     * LOW and label 1 with HIGH.
     */
    private final String[] imageQuality = {"流畅","超清"};

    /**
     * Maps a quality-menu position to a VideoQuality. Only positions 0 and 1 exist, so menuQuality
     * accepts no other index without an ArrayIndexOutOfBoundsException.
     */
    private final VideoQuality[] qualities = {VideoQuality.LOW,VideoQuality.HIGH};

    /**
     * 私有化构造
     */
    private HSVUtil() {
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static HSVUtil getInstance() {
        // Creates the instance on the first call; every later call returns that same object and
        // its shared intercom, timer and recording map.
        if (hsvUtil == null) {
            hsvUtil = new HSVUtil();
        }
        return hsvUtil;
    }

    /**
     * 点击事件-截图
     *
     * @param context
     * @param view
     */
    public void onClickScreenshot(final Context context, View view, VideGridInterface videGridInterface) {
        // Attaches a two-item menu to the tapped view: position 0 asks the cloud to take a
        // picture, position 1 grabs frames locally from the player(s).
        new XPopup.Builder(context)
                .hasNavigationBar(true)
                .navigationBarColor(context.getResources().getColor(R.color.color_030303))
                .hasStatusBar(true)
                .atView(view)
                .asAttachList(new String[]{"云端截图", "本地截图",}, new int[]{}, (position, text) -> {
                    // The cloud branch needs only the device's iotId; any missing link in
                    // interface → aisle data → device bean skips the request silently.
                    if (position == 0) {
                        if(videGridInterface != null) {
                            PreviewAisleData previewAisleData = videGridInterface.getPreviewAisleData();
                            if (previewAisleData != null) {
                                if (previewAisleData.getDeviceInfoBean() != null) {
                                    cloudSnapshot(previewAisleData.getDeviceInfoBean().getIotId());
                                }
                            }
                        }
                    } else if (position == 1) {
                        // Local snapshot starts from the interface's aisle data, not from a view
                        // model.
                        PreviewAisleData previewAisleData = videGridInterface.getPreviewAisleData();
                        if (previewAisleData != null) {
                            DeviceInfoBean deviceInfoBean = previewAisleData.getDeviceInfoBean();
                            MyLVLivePlayer player = previewAisleData.getMyLVLivePlayer();
                            if(player != null) {
                                // A gun-ball device shows two streams, so both frames are grabbed
                                // and merged into one image for preview.
                                if (deviceInfoBean != null && deviceInfoBean.isGunBall()) {
                                    // Frame from the aisle's main player (sub-device 0 stream).
                                    Bitmap bitmap = player.snapShot();
                                    MyLVLivePlayer streamWorkModePlayer = videGridInterface.getStreamWorkModePlayer();
                                    // Without the companion player no dialog appears at all for a
                                    // gun-ball device, and the main frame is dropped.
                                    if(streamWorkModePlayer != null) {
                                        // BitmapUtil.combineImages joins the main frame and the
                                        // companion frame into the single bitmap that is shown.
                                        Bitmap newImage = BitmapUtil.combineImages(bitmap, streamWorkModePlayer.snapShot());
                                        SnapshotPreviewDialog snapshotPreviewDialog = new SnapshotPreviewDialog(context);
                                        snapshotPreviewDialog.show();
                                        snapshotPreviewDialog.setImageBitmap(newImage);
                                    }
                                } else {
                                    // Single-stream devices go through snapshot, which shows a
                                    // failure toast when the player returns no frame.
                                    snapshot(context, previewAisleData.getMyLVLivePlayer());
                                }
                            }
                        }
                    }
                }).show();
    }

    /**
     * 点击事件-录像
     *
     * @param context
     * @param view
     * @param isRecord
     * @param viewModel
     */
    public void onClickVideo(final Context context, View view, boolean isRecord, final VideoGridViewModel viewModel, final VideGridInterface videGridInterface) {
        // Recording writes a local file, so storage permission is checked before either branch;
        // without it the permission request is made and the click does nothing else.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // isRecord is the current recording state: true means this tap stops the running local
            // recording, false opens the start menu.
            if (isRecord) {
                PreviewAisleData previewAisleData = viewModel.getPreviewAisleData();
                if(previewAisleData != null) {
                    if(previewAisleData.getMyLVLivePlayer() != null){
                        stopRecordMp4( previewAisleData,context,viewModel,videGridInterface);
                    }
                }
            } else {
                // Start menu: position 0 triggers a server-side recording, position 1 records the
                // live stream into a local file.
                new XPopup.Builder(context)
                        .atView(view)
                        .asAttachList(new String[]{"云端录像", "本地录像"},
                                new int[]{},
                                (position, text) -> {
                                    if(position == 0){
                                        if(viewModel != null) {
                                            PreviewAisleData previewAisleData = viewModel.getPreviewAisleData();
                                            if (previewAisleData != null) {
                                                if (previewAisleData.getDeviceInfoBean() != null) {
                                                    if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                                                        // For a gun-ball device the cloud recording is
                                                        // triggered on both sub-devices, and only when the
                                                        // list holds exactly two entries; any other size
                                                        // sends nothing.
                                                        if (previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList() != null) {
                                                            if (previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().size() == 2) {
                                                                cloudRecord(previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0).getIotId());
                                                                cloudRecord(previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(1).getIotId());
                                                            }
                                                        }
                                                    } else {
                                                        cloudRecord(previewAisleData.getDeviceInfoBean().getIotId());
                                                    }
                                                }
                                            }
                                        }
                                    } else if(position == 1) {
                                        // Local recording uses the view model's aisle data, the
                                        // same object stopRecordMp4 later receives, so start and
                                        // stop resolve the same player.
                                        PreviewAisleData previewAisleData = viewModel.getPreviewAisleData();
                                        if (previewAisleData != null) {
                                            if (previewAisleData.getMyLVLivePlayer() != null) {
                                                // startRecordMp4 also records the companion stream
                                                // for gun-ball devices and sets the record state
                                                // only if the main player starts.
                                                startRecordMp4(previewAisleData,viewModel, context);
                                            }
                                        }
                                    }
                                })
                        .show();
            }
        } else {
            // Requires context to be an Activity; the cast fails for other contexts.
            PermissionUtils.verifyPermissions((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 点击事件-对讲
     *
     * @param context
     * @param previewAisleData
     * @param isSpeak
     * @param viewModel
     */
    public void onClickSpeak(final Context context, PreviewAisleData previewAisleData, boolean isSpeak, VideoGridViewModel viewModel) {
        // Talk needs the microphone; if the permission is missing a confirm dialog is shown and
        // the request runs only when the user picks the confirm button.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // The shared intercom is built on first use after permission is granted, so
            // initVoiceIntercom runs once per process.
            if (mLiveIntercomV2 == null) {
                mLiveIntercomV2 = initVoiceIntercom(context);
            }
            // isSpeak is the current talk state: true means talking is on, so the tap closes it;
            // false opens it for this aisle.
            if (isSpeak) {
                closeTalkBack(context, previewAisleData, viewModel);
            } else {
                openTalkBack(context, previewAisleData, viewModel);
            }
        } else {
            // Requires context to be an Activity for the permission request inside the callback.
            DialogUtil.permissionAlertDialog(context, "注意",
                    "使用麦克风功能需要获取您手机的麦克风权限，是否继续获取麦克风权限？", "是", "否", () -> {
                        PermissionUtils.verifyPermissions((Activity) context, Manifest.permission.RECORD_AUDIO);
                    });
        }
    }

    /**
     * 点击事件-声音
     *
     * @param context
     * @param viewModel
     * @param previewAisleData
     * @param voice
     */
    public void onClickVoice(final Context context, VideoGridViewModel viewModel, PreviewAisleData previewAisleData, Boolean voice) {
        // Works only when the aisle has a player; otherwise the tap has no effect.
        if(previewAisleData != null) {
            if(previewAisleData.getMyLVLivePlayer() != null) {
                Log.d(TAG, "previewAisleData:" + viewModel.getPreviewAisleData().getDeviceInfoBean().getNickName());
                Log.d(TAG, "previewAisleData:" + viewModel.getPreviewAisleData().getMyLVLivePlayer());
                Log.d(TAG, "previewAisleData_voice:" + voice);
                // Posts the opposite of the current state: voice true → postVoice(false) mutes,
                // voice false → postVoice(true).
                viewModel.postVoice(!voice);
            }
        }
    }

    /**
     * 点击事件-画质
     *
     * @param context
     * @param previewAisleData
     * @param viewModel
     * @param clickView
     */
    public void onClickHD(final Context context, final PreviewAisleData previewAisleData, final VideoGridViewModel viewModel, View clickView, VideGridInterface videGridInterface) {
        // The menu lists imageQuality, so a chosen position 0 or 1 flows into menuQuality and from
        // there to qualities.
        new XPopup.Builder(context)
                .atView(clickView)
                .asAttachList(imageQuality,
                        new int[]{},
                        (position, text) -> menuQuality(position, previewAisleData, viewModel,videGridInterface))
                .show();
    }

    /**
     * 清晰度菜单选择事件
     *
     * @param position
     * @param previewAisleData
     * @param viewModel
     */
    public void menuQuality(int position, PreviewAisleData previewAisleData, VideoGridViewModel viewModel, VideGridInterface videGridInterface) {
        // Trace for position 1: qualities[1] is HIGH, the player restarts on the major stream, the
        // device setting gets 1, the bean's stored quality becomes 1 and postHD(1) updates the UI.
        Log.d(TAG, "menuQuality_position:" + position);
        // NORMAL shares the HIGH branch, though the menu cannot produce it since qualities holds
        // only LOW and HIGH.
        switch (qualities[position]) {
            case LOW:// 流畅
                try {
                    // Gun-ball devices switch both streams: sub-device 0 on the aisle player,
                    // sub-device 1 on streamWorkModePlayer.
                    if(previewAisleData.getDeviceInfoBean().isGunBall()){
                        // Each player is stopped, given its new source, and only then started
                        // again, with the device setting sent in between.
                        previewAisleData.getMyLVLivePlayer().stop();
                        previewAisleData.getMyLVLivePlayer().setLiveDataSource(previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0).getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
                        changeDefinition(0,previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0),videGridInterface);
                        previewAisleData.getMyLVLivePlayer().start();
                        previewAisleData.getDeviceInfoBean().setVideoQuality(0);

                        // The companion player is optional; when it is missing only the main
                        // stream changes quality.
                        if(viewModel.streamWorkModePlayer != null) {
                            viewModel.streamWorkModePlayer.stop();
                            viewModel.streamWorkModePlayer.setLiveDataSource(previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(1).getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
                            changeDefinition(0,previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(1),videGridInterface);
                            viewModel.streamWorkModePlayer.start();
                            previewAisleData.getDeviceInfoBean().setVideoQuality(0);
                        }
                    } else {
                        // Single-stream devices take their iotId from the aisle bean itself rather
                        // than from the sub-device list.
                        previewAisleData.getMyLVLivePlayer().stop();
                        previewAisleData.getMyLVLivePlayer().setLiveDataSource(previewAisleData.getDeviceInfoBean().getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
                        changeDefinition(0,previewAisleData.getDeviceInfoBean(),videGridInterface);
                        previewAisleData.getMyLVLivePlayer().start();
                        previewAisleData.getDeviceInfoBean().setVideoQuality(0);
                    }
                }catch (RuntimeException e){
                    e.printStackTrace();
                    Log.e(TAG,"画质设置失败");
                }
                break;
            case NORMAL:
            case HIGH:// 超清
                try {
                    // Same sequence as the LOW branch, with the major stream and setting value 1.
                    if(previewAisleData.getDeviceInfoBean().isGunBall()){
                        previewAisleData.getMyLVLivePlayer().stop();
                        previewAisleData.getMyLVLivePlayer()
                                .setLiveDataSource(previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0).getIotId(), LVStreamType.LV_STREAM_TYPE_MAJOR);
                        changeDefinition(1,previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0),videGridInterface);
                        previewAisleData.getMyLVLivePlayer().start();
                        previewAisleData.getDeviceInfoBean().setVideoQuality(0);

                        if(viewModel.streamWorkModePlayer != null) {
                            viewModel.streamWorkModePlayer.stop();
                            viewModel.streamWorkModePlayer
                                    .setLiveDataSource(previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(1).getIotId(), LVStreamType.LV_STREAM_TYPE_MAJOR);
                            changeDefinition(1,previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(1),videGridInterface);
                            viewModel.streamWorkModePlayer.start();
                            previewAisleData.getDeviceInfoBean().setVideoQuality(0);
                        }

                    }else{
                        previewAisleData.getMyLVLivePlayer().stop();
                        previewAisleData.getMyLVLivePlayer().setLiveDataSource(previewAisleData.getDeviceInfoBean().getIotId(), LVStreamType.LV_STREAM_TYPE_MAJOR);
                        changeDefinition(1,previewAisleData.getDeviceInfoBean(),videGridInterface);
                        previewAisleData.getMyLVLivePlayer().start();
                        previewAisleData.getDeviceInfoBean().setVideoQuality(1);
                    }
                }catch (RuntimeException e){
                    e.printStackTrace();
                    Log.e(TAG,"画质设置失败");
                }
                break;
        }
        // Runs after either branch and overwrites what the branches stored, so the bean's quality
        // ends up equal to the menu position.
        previewAisleData.getDeviceInfoBean().setVideoQuality(position);

        // Tells the view model which quality is active so the button label can follow the choice.
        viewModel.postHD(position);
    }

    /**
     * Writes the StreamVideoQuality setting (0 or 1, as passed by menuQuality) to the device
     * through SettingsCtrl and reports the outcome asynchronously.
     */
    public void changeDefinition(int videoQuality,DeviceInfoBean infoBean,VideGridInterface videGridInterface){
        if(infoBean == null){
            return;
        }
        // The settings map carries only the stream-quality key, so no other setting is touched.
        Map<String, Object> maps = new HashMap<>();
        maps.put("StreamVideoQuality", videoQuality);
        SettingsCtrl.getInstance().updateSettings(infoBean.getIotId(), maps, new IPanelCallback() {
            @Override
            public void onComplete(boolean success, Object o) {
                Log.d("updateSettings", "onComplete:" + success);
                if(videGridInterface != null) {
                    // The outcome is forwarded to changeHD only for beans flagged as gun-ball; for
                    // other beans it is logged and nothing else happens.
                    if(infoBean.isGunBall()) {
                        videGridInterface.changeHD(success,o);
                    }
                }
            }
        });
    }

    /**
     * 点击事件-灯光
     *
     * @param context
     */
    public void onClickLamplight(final Context context, final PreviewAisleData previewAisleData, final VideoGridViewModel viewModel, VideGridInterface videGridInterface) {
        // Chooses the light handler from the third "-"-separated part of the product name; names
        // with fewer than three parts, or other tags, do nothing.
        if (previewAisleData.getDeviceInfoBean() != null) {
            // Example: a product name "A-B-EZ" splits into ["A","B","EZ"], so split[2] is "EZ" and
            // the EZ path is taken.
            String[] split = previewAisleData.getDeviceInfoBean().getProductName().split("-");
            if (split.length >= 3) {
                // "AJ" devices read their properties through the view model with code 2, the same
                // call setFrames makes with code 4.
                if ("AJ".equals(split[2])) {
                    viewModel.getProperties(previewAisleData.getDeviceInfoBean(), 2);
                } else if ("EZ".equals(split[2])) {
                    DeviceInfoBean deviceInfoBean = null;
                    // For a gun-ball device the light is set on sub-device 0; a missing list or an
                    // empty one is caught and leaves the bean null, so nothing is sent.
                    if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                        try {
                            deviceInfoBean = previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0);
                        }catch (RuntimeException e){
                            e.printStackTrace();
                        }
                    }else{
                        deviceInfoBean = previewAisleData.getDeviceInfoBean();
                    }
                    if(deviceInfoBean != null) {
                        DeviceEZSet.getInstance().onClickLamplightEZ(deviceInfoBean, videGridInterface);
                    }
                }
            }
        }
    }


    /**
     * Entry point for the playback button: validates the aisle and its device, then offers local
     * (card) or cloud playback and hands the choice to playBackOnClickLister.
     */
    public void playback(Context context , PreviewAisleData previewAisleData,VideoGridViewModel viewModel, VideGridInterface videGridInterface) {

        Log.d(TAG, "playback_previewAisleData1:" + previewAisleData);
        // Returns before the menu when either the aisle or its device bean is missing, since every
        // later branch reads the bean.
        if(previewAisleData == null){
            return;
        }
        if(previewAisleData.getDeviceInfoBean() == null){
            return;
        }
        Log.d(TAG, "playback_previewAisleData2:" + previewAisleData.getDeviceInfoBean());
        Log.d(TAG, "playback_previewAisleData3:" + previewAisleData.getMyLVLivePlayer());

        // Option order matters: position 0 is local playback and 1 is cloud playback in
        // playBackOnClickLister.
        String[] playbackOptions = new String[]{context.getString(R.string.local_playback), context.getString(R.string.cloud_playback)};
        new XPopup.Builder(context)
                .asBottomList(context.getString(R.string.choose_one), playbackOptions
                        , (position, text) -> playBackOnClickLister(context, position,  previewAisleData,  viewModel,videGridInterface))
                .show();
    }

    /**
     * Opens playback for the chosen option. Owned devices (owned == 1) go straight in; shared
     * devices need permission5 for local and permission6 for cloud playback, and without the
     * permission data or the flag a toast is shown instead.
     */
    public void playBackOnClickLister(Context context, int index,  PreviewAisleData previewAisleData,VideoGridViewModel viewModel, VideGridInterface videGridInterface){
        if (index == 0) {
            // Owner path of local playback; routing by device shape is the same as in the shared
            // path below.
            if (previewAisleData.getDeviceInfoBean().getOwned() == 1) {
                // Gateway devices pick a screen by stream count: gun-ball opens the binocular card
                // playback with -1L for both times, the rest open the single card playback.
                if (previewAisleData.getDeviceInfoBean().isGateway()) {
                    // A non-gateway device opens the card playback posted through runOnUiThread,
                    // which requires context to be an Activity.
                    if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                        CardPlaybackBinocularActivity.start(context, previewAisleData.getDeviceInfoBean(), -1L, -1L, CardPlaybackBinocularActivity.class);
                    } else {
                        CloudCardPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean());
                    }
                } else {
                    ((Activity)context).runOnUiThread(() -> CloudCardPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean()));
                }
            } else {
                // Shared-device path: the owner check above already dereferenced the bean, so this
                // check only guards the later calls.
                if(previewAisleData.getDeviceInfoBean() != null) {
                    if(previewAisleData.getDeviceInfoBean().getShareDeviceJurisdictionData() != null) {
                        if (previewAisleData.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission5()) {
                            if (previewAisleData.getDeviceInfoBean().isGateway()) {
                                if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                                    CardPlaybackBinocularActivity.start(context, previewAisleData.getDeviceInfoBean(), -1L, -1L, CardPlaybackBinocularActivity.class);
                                } else {
                                    CloudCardPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean());
                                }
                            } else {
                                ((Activity)context).runOnUiThread(() -> CloudCardPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean()));
                            }
                        } else {
                            ToastUtils.showShort("权限不足，无法查看远程回放");
                        }
                    } else {
                        ToastUtils.showShort("权限不足，无法查看远程回放");
                    }
                }
            }
        } else if (index == 1) {
            // Cloud playback for owners; gun-ball devices first ask which of the two sub-devices
            // to view.
            if (previewAisleData.getDeviceInfoBean().getOwned() == 1) {
                try {
                    if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                        // The chosen list position i is used directly as the sub-device index, so
                        // the labels must stay in the same order as the device list.
                        new XPopup.Builder(context)
                                .asBottomList(context.getString(R.string.choose_one), new String[]{"枪机", "球机",}, (i, text1) -> {
                                    try {
                                        // A sub-device list shorter than i + 1 throws here and is
                                        // only printed, so no screen opens.
                                        CloudPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(i));
                                    }catch (RuntimeException e){
                                        e.printStackTrace();
                                    }
                                }).show();
                    } else {
                        CloudPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean());
                    }
                }catch (RuntimeException e){
                    e.printStackTrace();
                }
            } else {
                // Shared-device cloud path, mirroring the owner path but gated by permission6.
                if(previewAisleData.getDeviceInfoBean() != null) {
                    if(previewAisleData.getDeviceInfoBean().getShareDeviceJurisdictionData() != null) {
                        if (previewAisleData.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission6()) {
                            try {
                                if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                                    new XPopup.Builder(context)
                                            .asBottomList(context.getString(R.string.choose_one), new String[]{"枪机", "球机"}, (i, text1) -> {
                                                try {
                                                    CloudPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(i));
                                                } catch (RuntimeException e) {
                                                    e.printStackTrace();
                                                }
                                            }).show();
                                } else {
                                    CloudPlaybackActivity.start(context, previewAisleData.getDeviceInfoBean());
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort("权限不足，无法查看云端回放");
                        }
                    } else {
                        ToastUtils.showShort("权限不足，无法查看云端回放");
                    }
                }
            }
        }
    }


    /**
     * 点击事件-转向
     *
     * @param context
     * @param view
     * @param previewAisleData
     * @param viewModel
     */
    public void setFrames(final Context context,
                          final View view,
                          final PreviewAisleData previewAisleData,
                          final VideGridInterface videGridInterface,
                          final VideoGridViewModel viewModel
                          ) {
        // The third control value picks the handler: "AJ" reads properties with code 4 through the
        // view model, "EZ" opens the EZ image-parameter setting; any other value does nothing.
        if ("AJ".equals(previewAisleData.getDeviceInfoBean().getControl(2))) {
            viewModel.getProperties(previewAisleData.getDeviceInfoBean(), 4);
        } else if ("EZ".equals(previewAisleData.getDeviceInfoBean().getControl(2))) {
            // Among EZ gateway devices only gun-ball ones are supported; others get a toast saying
            // the setting is not available for that child device.
            if (previewAisleData.getDeviceInfoBean().isGateway()) {
                if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                    new XPopup.Builder(context)
                            .maxHeight(700)
                            .isDarkTheme(false)
                            .isDestroyOnDismiss(true)
                            .asCenterList("请选择操作画面", new String[]{"上画面", "下画面",},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // The menu position (upper or lower picture) is used
                                            // as the index into the sub-device list, so entry 0
                                            // must be the upper picture.
                                            DeviceEZSet.getInstance().getFrmVideoParaEx(context, view, previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(position));
                                        }
                                    })
                            .show();
                } else {
                    ToastUtils.showLong("NVR子设备暂时不支持图像设置");
                }
            } else {
                // Non-gateway EZ devices are configured directly on their own bean, with no menu.
                DeviceEZSet.getInstance().getFrmVideoParaEx(context, view, previewAisleData.getDeviceInfoBean());
            }
        }
    }

    /**
     * 点击事件-驱赶
     *
     * @param context
     * @param previewAisleData
     * @param isDrive
     */
    public void setDriveHSV(final Context context, PreviewAisleData previewAisleData, boolean isDrive, VideGridInterface videGridInterface) {
        // Context is accepted but not passed on; setDrive works from the aisle data alone.
        setDrive(previewAisleData,isDrive,videGridInterface);
    }

    /**
     * Sends the deterrent command by facility type; any other type, a null aisle or a null bean
     * sends nothing.
     */
    private void setDrive(PreviewAisleData previewAisleData, boolean isDrive,VideGridInterface videGridInterface) {
        if (previewAisleData != null) {
            if(previewAisleData.getDeviceInfoBean() != null) {
                // EZ devices get the current state isDrive and decide on/off in DeviceEZSet, which
                // reports back through the interface.
                if ("EZ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                    //EZ方式开启/关闭驱赶器,isDrive参数为有没有开启驱赶
                    DeviceEZSet.getInstance().setDriveEz(previewAisleData.getDeviceInfoBean(), isDrive,videGridInterface);
                } else if ("AJ".equals(previewAisleData.getDeviceInfoBean().getFacilityType())) {
                    // AJ devices call scareOff on the IPCManager device for the bean's iotId; the
                    // callback result is only logged, so the UI is not updated from it.
                    IPCManager.getInstance().getDevice(previewAisleData.getDeviceInfoBean().getIotId())
                            .scareOff(1, 1, 1, new IPanelCallback() {
                        @Override
                        public void onComplete(boolean b, Object o) {
                            Log.d(TAG, "安佳调用驱赶返回：" + b);
                        }
                    });
                }
            }
        }
    }

    /**
     * 关闭对讲
     *
     * @param context
     * @param previewAisleData
     */
    public void closeTalkBack(final Context context, PreviewAisleData previewAisleData, VideoGridViewModel viewModel) {
        // Needs aisle, player and bean present and an existing intercom; otherwise the talk state
        // in the view model is left unchanged.
        if(previewAisleData != null) {
            if(previewAisleData.getMyLVLivePlayer() != null) {
                if(previewAisleData.getDeviceInfoBean() != null) {
                    Log.d(TAG, "关闭对讲_mLiveIntercomStatus：" );
                    // Speaker and voice state are posted off before the intercom stops, and the
                    // weak reference is cleared so a later error callback cannot touch this view
                    // model.
                    if (mLiveIntercomV2 != null) {
                        viewModel.postSpeak(false);
                        viewModel.postVoice(false);
                        mLiveIntercomV2.stop();
                        mTalkViewModel = null;
                    }
                }
            }
        }
    }

    /**
     * 开启对讲
     *
     * @param context
     * @param previewAisleData
     */
    private void openTalkBack(final Context context, PreviewAisleData previewAisleData, VideoGridViewModel viewModel) {
        // Requires the same aisle, player, bean and intercom as closing; the intercom is created
        // in onClickSpeak before this runs.
        if(previewAisleData != null) {
            if(previewAisleData.getMyLVLivePlayer() != null) {
                if(previewAisleData.getDeviceInfoBean() != null) {
                    Log.d(TAG, "开启对讲_iotId：" + previewAisleData.getDeviceInfoBean().getNickName());
                    if (mLiveIntercomV2 != null) {
                        // Stored before start so an error raised while starting can still reset
                        // this view model's speaker and voice state.
                        mTalkViewModel = new WeakReference<>(viewModel);
                        viewModel.postSpeak(true);
                        viewModel.postVoice(true);
                        // The player takes audio focus before the intercom starts sending to the
                        // device's iotId.
                        previewAisleData.getMyLVLivePlayer().audioFocus();
                        mLiveIntercomV2.start(previewAisleData.getDeviceInfoBean().getIotId());
                    }
                }
            }
        }
    }

    /**
     * 对讲
     *
     * @param context
     */
    private LVLiveIntercom initVoiceIntercom(Context context) {
        // 双向对讲设置
        LVLiveIntercom liveIntercom = new LVLiveIntercom(context.getApplicationContext(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        // The listener is attached once and shared by every talk session, so it works out the
        // current view model through mTalkViewModel rather than capturing one.
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                Log.d(TAG, "onTalkReady");
                // The text comes from the application rather than the caller's context, so the
                // toast does not depend on a screen still being open.
                ToastUtils.showLong(HiVeViewApplication.getApp().getString(R.string.ipc_main_can_intercom));
            }

            @Override
            public void onError(LVLiveIntercomError error) {
                Log.e(TAG, "onError:" + error);
                ToastUtils.showShort("对讲失败");
                // Both a cleared reference and a collected view model give null, and then only the
                // toast appears.
                VideoGridViewModel viewModel = mTalkViewModel == null ? null : mTalkViewModel.get();
                if (viewModel != null) {
                    viewModel.postSpeak(false);
                    viewModel.postVoice(false);
                    mTalkViewModel = null;
                }
            }

            @Override
            public void onRecorderVolume(int volume) {
            }

            @Override
            public void onRecorderStart() {
                Log.d(TAG, "录音开启");
            }

            @Override
            public void onRecorderEnd() {
                Log.d(TAG, "录音结束");
            }
        });
        // Gain level and the audio parameters passed to the constructor are fixed here for every
        // session; callers cannot change them.
        liveIntercom.setGainLevel(-1);
        //设置双向语音对讲模式为双工
        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        // Returned to onClickSpeak, which stores it in mLiveIntercomV2 for reuse.
        return liveIntercom;
    }

    /**
     * 添加快捷操作数据
     *
     * @return
     */
    public List<HSVData> addHsv() {
        // A new list on every call holds the eleven actions in a fixed default order, so callers
        // can reorder or trim their copy without changing later results.
        List<HSVData> mHsvData = new ArrayList<>();
        mHsvData.add(HSVData.SCREEN_SHOT);
        mHsvData.add(HSVData.VIDEO);
        mHsvData.add(HSVData.TALK_BACK);
        mHsvData.add(HSVData.VOICE);
        mHsvData.add(HSVData.HD);
        mHsvData.add(HSVData.PLAY_BACK);
        mHsvData.add(HSVData.SHARE);
        mHsvData.add(HSVData.LAMPLIGHT);
        mHsvData.add(HSVData.ROTATE);
        mHsvData.add(HSVData.DRIVE);
        mHsvData.add(HSVData.LANTERN);
        return mHsvData;
    }

    /**
     * 云端截图
     *
     * @param iotId
     */
    public void cloudSnapshot(String iotId) {
        // Sends a picture-trigger request for one device; the result arrives on the IoT client
        // callback and is shown only as a toast.
        Map<String, Object> params = new HashMap<>(2);
        Log.d(TAG, "iotId:" + iotId);
        params.put("iotId", iotId);
        // Authenticated with the "iotAuth" type and only iotId as a parameter.
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/vision/customer/picture/trigger")
                .setApiVersion("2.0.0")
                .setParams(params)
                .setAuthType("iotAuth")
                .build();
        // A new client is obtained from the factory for each request.
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Failures with an empty message produce no toast, so the user sees nothing.
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    ToastUtils.showShort(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "云端截屏返回：" + response.getMessage());
                // The success toast needs code 200 and a JSONObject payload; non-200 codes are
                // only logged through the message above.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    ToastUtils.showShort(HiVeViewApplication.getApp().getString(R.string.cloud_snapshot_success));
                }
            }
        });
    }

    /**
     * 截屏
     *
     * @param context
     */
    private void snapshot(Context context, MyLVLivePlayer myLVLivePlayer) {
        // Grabs the current frame from the given player; the caller has already checked that the
        // player is not null.
        Bitmap pic = myLVLivePlayer.snapShot();

        // A null frame means no picture could be taken, so a failure toast is shown and no dialog
        // is opened.
        if (pic == null) {
            ToastUtils.showShort(context.getResources().getString(R.string.ipc_main_snapshot_fail));
            return;
        }

        // The dialog is shown before the bitmap is set, the same order used for the merged
        // gun-ball image.
        SnapshotPreviewDialog snapshotPreviewDialog = new SnapshotPreviewDialog(context);
        snapshotPreviewDialog.show();
        snapshotPreviewDialog.setImageBitmap(pic);

    }

    /**
     * 云端录像
     *
     * @param iotId
     */
    public void cloudRecord(String iotId) {
        // Asks the cloud to record one device; onClickVideo calls it once per sub-device for
        // gun-ball devices.
        Map<String, Object> params = new HashMap<>(2);
        params.put("iotId", iotId);
        // The requested duration is fixed at 60 for every call.
        params.put("recordDuration", 60);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/vision/customer/record/trigger")
                .setApiVersion("2.1.0")
                .setParams(params)
                .setAuthType("iotAuth")
                .build();
        // Same request and callback shape as cloudSnapshot, but non-200 replies are turned into
        // toasts.
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Log.d(TAG, "onFailure" + e.getLocalizedMessage());
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    ToastUtils.showShort(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                Log.d(TAG, "onResponse" + response.getMessage());
                // Success needs code 200 and a JSONObject payload, as in cloudSnapshot.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    ToastUtils.showShort(HiVeViewApplication.getApp().getString(R.string.cloud_record_success));
                } else {
                    // The "no storage quota" reply gets a fixed message about the cloud plan not
                    // being active; any other non-200 reply shows the server's message as is.
                    if ("no storage quota".equals(response.getMessage())) {
                        ToastUtils.showShort("未开通云服务套餐");
                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }

                }
            }
        });
    }

    /**
     * Path of the main player's most recent recording. It is set by startRecordMp4; stopRecordMp4
     * reads the path kept for its own player in recordFiles.
     */
    private File file = null;

    /**
     * Path of the companion player's most recent recording for gun-ball devices; the same path is
     * kept in recordFiles under streamWorkModePlayer.
     */
    private File file1 = null;

    /**
     * Recording file of each player, so every aisle stops with its own path.
     */
    private final Map<MyLVLivePlayer, File> recordFiles = new HashMap<>();

    /**
     * 开始录像
     *
     * @param previewAisleData
     */
    private void startRecordMp4(PreviewAisleData previewAisleData, VideoGridViewModel viewModel,Context context) {
        // Called only from the local-record menu. A new file is created and stored before
        // recording starts, so stopRecordMp4 can find it under this player.
        if(previewAisleData.getMyLVLivePlayer() == null){
            return;
        }
        // Every start creates a new file, kept for this player in recordFiles until its stop.
        file = FileUtils.createRecordFile(context);
        // Replaces any earlier entry for this player, so only the latest path is kept per player.
        recordFiles.put(previewAisleData.getMyLVLivePlayer(), file);
        try {
            // Record state goes up only when the main player returns LV_PLAYER_SUCCESS; a failure
            // shows a toast, and an exception is only printed, leaving the state as it was.
            if (previewAisleData.getMyLVLivePlayer().startRecordingContent(file.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS) {
                // The view model may be null here, in which case recording runs without the UI
                // state changing.
                if (viewModel != null) {
                    viewModel.postRecord(true);
                }
            } else {
                ToastUtils.showShort(context.getResources().getString(R.string.ipc_main_record_fail));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Gun-ball devices also record the companion stream into a separate file, so one tap gives
        // two files.
        if(previewAisleData.getDeviceInfoBean().isGunBall()){
            if(!(viewModel == null || viewModel.streamWorkModePlayer == null)){
                // A second file is created, not the main file reused, and is stored under the
                // companion player.
                file1 = FileUtils.createRecordFile(context);
                recordFiles.put(viewModel.streamWorkModePlayer, file1);
                try {
                    // The companion result does not affect the record state; only a failure toast
                    // is shown.
                    if (viewModel.streamWorkModePlayer.startRecordingContent(file1.getAbsolutePath()) == LVPlayerCode.LV_PLAYER_SUCCESS) {
                    } else {
                        ToastUtils.showShort(context.getResources().getString(R.string.ipc_main_record_fail));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 停止录像
     *
     * @param previewAisleData
     * @param context
     * @param viewModel
     */
    public void stopRecordMp4(PreviewAisleData previewAisleData, Context context,VideoGridViewModel viewModel, VideGridInterface videGridInterface) {
        // Stops the main recording first, then the companion one for gun-ball devices, and clears
        // the record state in the view model in both the success and failure cases.
        if(previewAisleData != null) {
            if(previewAisleData.getMyLVLivePlayer() != null) {
                // Only a successful stop removes the map entry and shows the save dialog; a failed
                // stop keeps the entry and shows a save-failure toast.
                if (previewAisleData.getMyLVLivePlayer().stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS) {
                    // Taken from this player's entry so the dialog callbacks keep this path even if
                    // a new recording starts later.
                    File fileFinal = recordFiles.remove(previewAisleData.getMyLVLivePlayer());
                    // The dialog shows the saved path and lets the user play the file or close the
                    // dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.ipc_main_record_success);
                    // Relies on startRecordMp4 having stored a file for this player; without such
                    // an entry remove returns null and getAbsolutePath throws.
                    builder.setMessage(context.getString(R.string.ipc_main_record_save_path) + fileFinal.getAbsolutePath());
                    // The path is handed to the interface as soon as the stop succeeds, before the
                    // user answers the dialog.
                    videGridInterface.saveVideo(fileFinal.getAbsolutePath());
                    builder.setPositiveButton(context.getString(R.string.ipc_main_record_play), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The file may have been deleted between save and tap; then playback
                            // is skipped.
                            if (!fileFinal.exists()) {
                                return;
                            }
                            File file = new File(fileFinal.getAbsolutePath());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // FileProvider7 fills the view intent with the file's URI and the
                            // "video/mp4" type so another app can open it.
                            FileProvider7.setIntentDataAndType(context, intent, "video/mp4", file, true);
                            // Requires context to be an Activity to launch the viewer.
                            Activity activity = (Activity) context;
                            activity.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton(R.string.ipc_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                } else {
                    ToastUtils.showShort(context.getResources().getString(R.string.ipc_main_record_save_fail));
                }

                // The companion recording is stopped only for gun-ball devices that have a
                // streamWorkModePlayer, mirroring the start condition.
                if(previewAisleData.getDeviceInfoBean().isGunBall()){
                    if(!(viewModel == null || viewModel.streamWorkModePlayer == null)){
                        // A successful companion stop saves its own file but shows no dialog; only
                        // the main file gets one.
                        if (viewModel.streamWorkModePlayer.stopRecordingContent() == LVPlayerCode.LV_PLAYER_SUCCESS) {
                            videGridInterface.saveVideo(recordFiles.remove(viewModel.streamWorkModePlayer).getAbsolutePath());
                        } else {
                        }
                    }
                }

                // The record state is cleared whether or not either stop succeeded, so the button
                // returns to its idle look.
                if (viewModel != null) {
                    viewModel.postRecord(false);
                }
            }
        }

    }

    /**
     * Returns the imageQuality array itself, the same labels the quality menu shows.
     */
    public String[] getQualities() {
        return imageQuality;
    }

    /**
     * startPt true starts the shared timer and false cancels it. The timer is built on the first
     * call with 60000, 1000 and that call's listener, and later calls reuse it.
     */
    public void setPeterTimeCount(boolean startPt, PeterTimeInterface peterTimeContent){
        // Later calls reuse the same timer, so a listener passed after the first call is not
        // attached.
        if(timer == null){
            timer = new BasePeterTime(60000,1000,peterTimeContent);
        }
        if (startPt) {
            timer.start();
        } else {
            timer.cancel();
        }
    }

    /**
     * Routes a quick-action tap to its handler by HSVData. A null hsvViewData or view model
     * ignores the tap; the aisle and bean checks are done per branch, where present.
     */
    public void hvdOnClick(Context context, HSVViewData hsvViewData, VideoGridViewModel videoGridViewModel, VideGridInterface videGridInterface) {
        if (hsvViewData != null) {
            if (videoGridViewModel != null) {
                // Quality, light and talk need a device bean before their menu or dialog opens, so
                // those branches check aisle and bean first.
                if (hsvViewData.getHsvData() == HSVData.HD) {// 画质
                    Log.d(TAG, "点击了画质");
                    if (videoGridViewModel.getPreviewAisleData() != null) {
                        if (videoGridViewModel.getPreviewAisleData().getDeviceInfoBean() != null) {
                            HSVUtil.getInstance().onClickHD(context, videoGridViewModel.getPreviewAisleData(), videoGridViewModel, hsvViewData.getView(), videGridInterface);
                        }
                    }
                } else if (hsvViewData.getHsvData() == HSVData.LAMPLIGHT) {// 灯光
                    Log.d(TAG, "点击了灯光");
                    if (videoGridViewModel.getPreviewAisleData() != null) {
                        if (videoGridViewModel.getPreviewAisleData().getDeviceInfoBean() != null) {
                            HSVUtil.getInstance().onClickLamplight(context, videoGridViewModel.getPreviewAisleData(), videoGridViewModel, videGridInterface);
                        }
                    }
                } else if (hsvViewData.getHsvData() == HSVData.ROTATE) {// 转向
                    // Rotate, drive, screenshot, video, voice and playback pass the aisle data
                    // straight on and leave any checks to their handlers.
                    HSVUtil.getInstance().setFrames(context, hsvViewData.getView(), videoGridViewModel.getPreviewAisleData(), videGridInterface,videoGridViewModel);
                } else if (hsvViewData.getHsvData() == HSVData.DRIVE) {// 驱赶
                    // The current drive state comes from the view model, so setDrive decides the
                    // direction from it.
                    HSVUtil.getInstance().setDriveHSV(context, videoGridViewModel.getPreviewAisleData(), videoGridViewModel.getDrive(), videGridInterface);
                } else if (hsvViewData.getHsvData() == HSVData.TALK_BACK) {// 双向对讲
                    Log.d(TAG, "点击了对讲");
                    if (videoGridViewModel.getPreviewAisleData() != null) {
                        if (videoGridViewModel.getPreviewAisleData().getDeviceInfoBean() != null) {
                            // The current talk state is read from the view model, which
                            // onClickSpeak uses to choose open or close.
                            HSVUtil.getInstance().onClickSpeak(context, videoGridViewModel.getPreviewAisleData(), videoGridViewModel.getSpeak(), videoGridViewModel);
                        }
                    }
                } else if (hsvViewData.getHsvData() == HSVData.SCREEN_SHOT) {// 截屏
                    Log.d(TAG, "点击了截图");
                    HSVUtil.getInstance().onClickScreenshot(context, hsvViewData.getView(), videGridInterface);
                } else if (hsvViewData.getHsvData() == HSVData.VIDEO) {// 录像
                    Log.d(TAG, "点击了录像");
                    // The current record state is read from the view model, so the same button
                    // starts or stops recording.
                    HSVUtil.getInstance().onClickVideo(context, hsvViewData.getView(), videoGridViewModel.getRecord(), videoGridViewModel, videGridInterface);
                } else if (hsvViewData.getHsvData() == HSVData.VOICE) {// 声音
                    Log.d(TAG, "点击了声音");
                    // The current voice state from the view model is negated in onClickVoice.
                    HSVUtil.getInstance().onClickVoice(context, videoGridViewModel, videoGridViewModel.getPreviewAisleData(), videoGridViewModel.getVoice());
                } else if (hsvViewData.getHsvData() == HSVData.SHARE) {// 分享
                    Log.d(TAG, "点击了分享");
                    if (videGridInterface != null) {
                        // Share is handled entirely by the interface; with no interface the tap
                        // does nothing.
                        videGridInterface.onClickShare();
                    }
                } else if (hsvViewData.getHsvData() == HSVData.PLAY_BACK) {// 回放
                    // playback itself checks the aisle and bean before showing its menu.
                    HSVUtil.getInstance().playback(context, videoGridViewModel.getPreviewAisleData(), videoGridViewModel, videGridInterface);
                } else if (hsvViewData.getHsvData() == HSVData.LANTERN) {// 灯笼
                    // Lantern control lives in PTZUtil and needs only the context and view model.
                    PTZUtil.getInstance().ptzLantern(context, videoGridViewModel);
                }
            }
        }
    }

    /**
     * 底部弹出添加快捷操作按钮按钮
     *
     * @param context
     * @param videoGridViewModel
     */
    public void shortcut(final Context context,
                         VideoGridViewModel videoGridViewModel,
                         VideGridInterface videGridInterface,
                         PreviewAisleData currentPreviewAisle) {

        // Shows a full-screen popup with a grid of quick-action buttons. Tapping a button runs it
        // and closes the popup; closing saves the grid order and applies it to the horizontal bar.
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_shortcut_btn, null, true);

        // Match-parent size and focusable, so the popup covers the screen and takes touch and key
        // input until dismissed.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        // Anchored to the activity's decor view at the bottom, lifted by the navigation-bar
        // height; context must be an Activity.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, PopupWindowUtil.getNavigationBarHeight(context));

        // The grid holds the buttons; the outer layout fills the rest of the popup and closes it
        // when tapped.
        HandyGridView gridView = popupView.findViewById(R.id.grid_tips);
        //点击外边隐藏
        CustomLinearLayout customLinearLayout = popupView.findViewById(R.id.customLinearLayout);

        // Starts from the view model's current action list, so the grid opens in the order last
        // saved.
        List<HSVData> hsvData = videoGridViewModel.getHSVData();
        // The adapter keeps its own data, which the item-click and dismiss handlers read back to
        // get the order as currently shown.
        GridViewAdapter adapter = new GridViewAdapter(context, hsvData, videoGridViewModel);
        gridView.setAdapter(adapter);
        gridView.setAutoOptimize(false);
        gridView.setScrollSpeed(750);
        // Set to long-press mode, with auto optimization off and scroll speed 750.
        gridView.setMode(HandyGridView.MODE.LONG_PRESS);

        // Opens outside edit mode.
        adapter.setInEditMode(false);

        // Tapping outside the grid closes the popup, which also runs the dismiss handler and its
        // save.
        customLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Item taps are resolved through the adapter's data, not the list passed in, so position i
        // names what is shown at that slot.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG,"快捷按钮弹窗,position:" + i);
                // Example: if the adapter now holds [VIDEO, SCREEN_SHOT, …] and i is 0, VIDEO is
                // looked up.
                List<HSVData> hsvData = adapter.getData();
                List<HSVViewData> HSVViewData = videoGridViewModel.getHSVViewData();
                // Every view-data entry whose action matches runs, so duplicate actions would all
                // fire.
                for (HSVViewData hsvViewData : HSVViewData) {
                    // 通过图标对应的功能类型匹配，触发图标功能
                    if (hsvViewData.getHsvData() == hsvData.get(i)) {
                        // Dispatches through the view model with the aisle captured when the popup
                        // opened, not the one current at tap time.
                        videoGridViewModel.hvdOnClick(context,hsvViewData,currentPreviewAisle);
                    }
                }
                // Closing after the action also persists the order through the dismiss handler.
                popupWindow.dismiss();
            }
        });

        // Runs on every close, whether from a button tap, an outside tap or any other dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the adapter's order at close time so any changes made in the grid are
                // kept.
                List<HSVData> data = adapter.getData();
                //保存到SP并设置给视图
                SpUtils.putHSVList(context, data);
                // The saved order is also pushed to the interface right away, so the horizontal
                // bar matches without a reload.
                videGridInterface.setHorizontal(data);
                
            }
        });

    }
}
