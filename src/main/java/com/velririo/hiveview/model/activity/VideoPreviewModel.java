/*
 * Keeps the state of a multi-camera live preview screen in LiveData: the device list, one player
 * per camera, the camera currently shown, the toolbar button list, and on/off flags for recording,
 * talk, sound, drive, landscape and dual stream. changeAllBean drives the main path. It flattens
 * gateways into their child cameras, drops entries without an iotId, and releases the previous
 * players. It then builds new muted players and posts both the list and the entry for the current
 * device. Writes use postValue, so a getter called right after a post may still return the older
 * value.
 */
package com.velririo.hiveview.model.activity;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.base.BaseObserver;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.HSVViewData;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.em.HSVData;
import com.velririo.hiveview.inter.activity.VideoPreviewInterface;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoPreviewModel extends BaseViewModel {
    /**
     * Holds the device list exactly as passed to changeAllBean, gateways included; the flattened
     * list used to build players is not stored here.
     */
    public MutableLiveData<List<DeviceInfoBean>> allBean = new MutableLiveData<>();
    public MutableLiveData<List<PreviewAisleData>> playDeviceList = new MutableLiveData<>();/**当时在直播的设备*/
    public MutableLiveData<PreviewAisleData> playDeviceData = new MutableLiveData<>();/**当时在直播的设备*/
    public MutableLiveData<List<HSVData>> hsvData = new MutableLiveData<>();
    public MutableLiveData<List<HSVViewData>> hsvViewData = new MutableLiveData<>();
    public MutableLiveData<Boolean> record = new MutableLiveData<>();

    public MutableLiveData<Boolean> speak = new MutableLiveData<>();
    public MutableLiveData<Boolean> voice = new MutableLiveData<>();
    public MutableLiveData<Boolean> drive = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLandscapeMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> doubleFlow = new MutableLiveData<>();
    /**
     * The per-device setup compares each player against this one: the player equal to it gets the
     * major stream, and every other player gets the minor stream.
     */
    private MyLVLivePlayer streamWorkModePlayer;

    public void changeAllBean(List<DeviceInfoBean> infoBeanList,DeviceInfoBean deviceInfoBean) {
        allBean.postValue(infoBeanList);
        setListData(infoBeanList,deviceInfoBean);
    }

    public void postPreviewAisleData(PreviewAisleData previewAisleData){
        Log.d(TAG, "postPreviewAisleData:" + previewAisleData.getDeviceInfoBean());
        Log.d(TAG, "postPreviewAisleData:" + previewAisleData.getMyLVLivePlayer());
        playDeviceData.postValue(previewAisleData);
    }


    public PreviewAisleData getPreviewAisleData(){
        Log.d(TAG, "getPreviewAisleData1:" + playDeviceData);
        if (playDeviceData != null){
            Log.d(TAG, "getPreviewAisleData2:" + playDeviceData.getValue());
            return playDeviceData.getValue();
        }
        return null;
    }

    public void postPreviewAisleDataList(List<PreviewAisleData> previewAisleData){
        playDeviceList.postValue(previewAisleData);
    }


    public List<PreviewAisleData> getPreviewAisleDataList(){
        if (playDeviceList != null){
            return playDeviceList.getValue();
        }
        return null;
    }

    public void postHSVData(List<HSVData>data){
        hsvData.postValue(data);
    }

    public List<HSVData> getHSVData(){
        if (hsvData != null){
            return hsvData.getValue();
        }
        return null;
    }

    public void postHSVViewData(List<HSVViewData>data){
        hsvViewData.postValue(data);
    }

    public List<HSVViewData> getHSVViewData(){
        if (hsvViewData != null){
            return hsvViewData.getValue();
        }
        return null;
    }

    public void postRecord(Boolean data){
        record.postValue(data);
    }

    public Boolean getRecord(){
        if (record != null){
            return record.getValue();
        }
        return false;
    }

    public void postSpeak(Boolean data){
        speak.postValue(data);
    }

    public Boolean getSpeak(){
        if (speak != null){
            return speak.getValue();
        }
        return false;
    }

    public void postVoice(Boolean data){
        voice.postValue(data);
    }

    public Boolean getVoice(){
        if (voice != null){
            return voice.getValue();
        }
        return false;
    }

    public void postDrive(Boolean data){
        drive.postValue(data);
    }

    public Boolean getDrive(){
        if (drive != null){
            return drive.getValue();
        }
        return false;
    }

    public void postLandscapeMode(Boolean data){
        isLandscapeMode.postValue(data);
    }

    /**
     * Treats a value that was never posted as false rather than null.
     */
    public Boolean getLandscapeMode(){
        if (isLandscapeMode != null){
            return isLandscapeMode.getValue() != null && isLandscapeMode.getValue();
        }
        return false;
    }

    public void postDoubleFlow(Boolean data){
        doubleFlow.postValue(data);
    }

    public Boolean getDoubleFlow(){
        if (doubleFlow != null){
            return doubleFlow.getValue();
        }
        return false;
    }

    /***设置设备信息*/
    private void setListData(List<DeviceInfoBean> deviceInfoBeanList,DeviceInfoBean currentDevice) {
        List<DeviceInfoBean> deviceListData = new ArrayList<>();
        // Gateways are replaced by their child devices, and a gateway with a null or empty child
        // list adds nothing; other devices are kept as they are. For example, one camera plus a
        // gateway with two children gives three entries.
        for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
            if (deviceInfoBean.isGateway()) {
                if (deviceInfoBean.getDeviceInfoBeanList() != null && deviceInfoBean.getDeviceInfoBeanList().size() > 0) {
                    deviceListData.addAll(deviceInfoBean.getDeviceInfoBeanList());
                }
            } else {
                deviceListData.add(deviceInfoBean);
            }
        }
        // Walks backwards so that removing index i does not shift entries not yet checked; entries
        // without an iotId are dropped because each player is bound to its device by that id.
        for (int i = deviceListData.size() - 1; i >= 0; i--) {
            DeviceInfoBean item = deviceListData.get(i);
            if (item.getIotId() == null) {
                deviceListData.remove(i);
            }
        }
        initPlayer(deviceListData,currentDevice);
    }

    /**获取hsv列表*/
    public void getHsvList(Context context){
        // For example, a saved list of 10 entries, or no saved list at all, is replaced by the
        // default list of 11 from addHsv, while a saved list of 11 or more is used as it is.
        List<HSVData> hsvDataList = SpUtils.getHSVList(context);
        if (hsvDataList == null || hsvDataList.isEmpty()){
            hsvDataList = addHsv();
        }
        if (hsvDataList.size() < 11){
            hsvDataList = addHsv();
        }
        postHSVData(hsvDataList);
    }

    /**
     * Builds the default button list of eleven entries in a fixed order; its size is the threshold
     * that getHsvList checks saved lists against.
     */
    private List<HSVData> addHsv(){
        List<HSVData> hsvDataList = new ArrayList<>();
        hsvDataList.add(HSVData.SCREEN_SHOT);
        hsvDataList.add(HSVData.VIDEO);
        hsvDataList.add(HSVData.TALK_BACK);
        hsvDataList.add(HSVData.VOICE);
        hsvDataList.add(HSVData.HD);
        hsvDataList.add(HSVData.PLAY_BACK);
        hsvDataList.add(HSVData.SHARE);
        hsvDataList.add(HSVData.LAMPLIGHT);
        hsvDataList.add(HSVData.ROTATE);
        hsvDataList.add(HSVData.DRIVE);
        hsvDataList.add(HSVData.LANTERN);
        return hsvDataList;
    }

    /**
     * 初始化播放器
     */
    public void initPlayer(List<DeviceInfoBean> items,DeviceInfoBean currentDevice) {
        // Players from the previous list are stopped, reset and released before new ones are
        // built; the list read here is the last value delivered, so a post not yet dispatched is
        // not seen.
        if (getPreviewAisleDataList() != null){
            for (PreviewAisleData previewAisleData : getPreviewAisleDataList()){
                if (previewAisleData.getMyLVLivePlayer() != null){
                    previewAisleData.getMyLVLivePlayer().stop();
                    previewAisleData.getMyLVLivePlayer().reset();
                    previewAisleData.getMyLVLivePlayer().release();
                }
            }
        }
        List<PreviewAisleData> ds = new ArrayList<>();
        try {
            if (items != null){

                for (int i = 0; i < items.size(); i++) {
                    // Creates one player per device, using the application object rather than a
                    // caller's context.
                    MyLVLivePlayer player = new MyLVLivePlayer(HiVeViewApplication.getApp());
                    initPlayer(player, items.get(i));
                    ds.add(new PreviewAisleData(items.get(i),player));
                }

                // For example, three devices with the current one second gives three players, a
                // posted list of three, and the second entry posted as the current device; if no
                // iotId matches, the current device value is left unchanged.
                postPreviewAisleDataList(ds);
                for (PreviewAisleData previewAisleData : ds){
                    // A null currentDevice throws NullPointerException here, which the
                    // RuntimeException catch below prints and swallows, leaving the new list
                    // already posted.
                    if (previewAisleData.getDeviceInfoBean().getIotId().equals(currentDevice.getIotId())){
                        postPreviewAisleData(previewAisleData);
                        break;
                    }
                }

            }
        } catch (RuntimeException mE) {
            mE.printStackTrace();
        }
    }

    private void initPlayer(MyLVLivePlayer myLVLivePlayer, DeviceInfoBean deviceInfoBean) {
        if (myLVLivePlayer == streamWorkModePlayer) {
            myLVLivePlayer.setLiveDataSource(deviceInfoBean.getIotId(), LVStreamType.LV_STREAM_TYPE_MAJOR);
        } else {
            myLVLivePlayer.setLiveDataSource(deviceInfoBean.getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);

        }

        // Each player retries the connection up to 3 times, prefers hardware decoding, fits video
        // to its view, keeps the last frame after stopping, and starts muted.
        myLVLivePlayer.setReconnectCount(3);
        myLVLivePlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        myLVLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
        myLVLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);

        myLVLivePlayer.mute(true);
    }

    /**切断设备*/
    public void cutDevice(PreviewAisleData previewAisleData, VideoPreviewInterface videoPreviewInterface){
        // Only the stream player is handled here; it is stopped and reset only when its state is
        // READY, and in any other state it is left as it is.
        if (streamWorkModePlayer != null) {
            if (streamWorkModePlayer.getPlayerState() == LVPlayerState.STATE_READY) {
                streamWorkModePlayer.stop();
                streamWorkModePlayer.reset();
            }
            // When recording is on, MP4 recording is stopped for every toolbar entry of type
            // VIDEO, using the view bound to that entry.
            if (getRecord()){
                if (videoPreviewInterface != null && getHSVViewData() != null){
                    for (HSVViewData hsvViewData : getHSVViewData()){
                        if (hsvViewData.getHsvData() == HSVData.VIDEO){
                            videoPreviewInterface.stopRecordMp4(hsvViewData.getView());
                        }
                    }
                }
            }
            if (getSpeak()){

            }
        }
    }

    /**获取分享权限*/
    public void getShareJurisdiction(Context context,PreviewAisleData currentPreviewAisle,String shareKey){
        Log.d(TAG, "getShareJurisdiction:" + shareKey);
        // The request runs asynchronously. On success the result is stored on the device of the
        // given preview entry, and a null result is ignored. On failure the message is shown as a
        // short toast.
        ShareUtil.getInstance().getShareJurisdiction(context, currentPreviewAisle.getDeviceInfoBean(), shareKey, new BaseObserver<ShareDeviceJurisdictionData>() {
            @Override
            public void onSuccess(ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
                if (shareDeviceJurisdictionData == null) return;
                Log.d(VideoPreviewModel.this.TAG, "分享权限获取成功返回：" + shareDeviceJurisdictionData.toString());
                currentPreviewAisle.getDeviceInfoBean().setShareDeviceJurisdictionData(shareDeviceJurisdictionData);
            }

            @Override
            public void onFail(String s) {
                Log.d(VideoPreviewModel.this.TAG, "分享权限获取失败返回：" + s);
                ToastUtils.showShort(s);
            }
        });
    }
}
