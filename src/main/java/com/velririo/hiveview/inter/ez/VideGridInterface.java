/*
 * Wide contract between a video grid and its host, covering PTZ and preset control, capture and
 * recording, clarity switching, dual-screen and dual-flow layout, share permissions and several
 * popups. Most methods are callbacks that return nothing. A handful of getters let the grid read
 * host state: the player, presets, cruise flag, top height, double-flow flag, orientation and
 * current PreviewAisleData. Devices travel as DeviceInfoBean throughout.
 */
package com.velririo.hiveview.inter.ez;

import android.graphics.Bitmap;

import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.common.http.bean.FavoriteSetting;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.MyData;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.em.HSVData;

import java.util.ArrayList;
import java.util.List;

public interface VideGridInterface {
    void updatePtz(DeviceInfoBean deviceInfoBean, List<FavoriteSetting> presetDataList);
    void setHorizontal(List<HSVData> hsvData);
    void ptzActionControl(ActionTypeEnum actionTypeEnum, int directionType);
    void changePresetStep(int step);
    void changePageCount(int count);
    MyLVLivePlayer getStreamWorkModePlayer();//获取播放器
    void operatePreset(DeviceInfoBean deviceInfoBean, int presetId, ActionTypeEnum actionTypeEnum, FavoriteSetting favoriteSetting);//操作预置点的添加删除查看
    void spinAJPopup(DeviceInfoBean deviceInfoBean, int aisleType);//旋转安居弹窗
    void requestProperties(DeviceInfoBean deviceInfoBean, Object o, int aisleType);//获取设备参数
    List<FavoriteSetting> getPresetData();//获取预置点列表
    /**
     * Paired with getCruise, which returns the cruise flag as a boolean.
     */
    void setCruise(boolean bool);
    boolean getCruise();
    void localScreenshot();//本地截屏
    void cloudScreenshot();//云截屏
    void cloudRecording();//云录屏
    void localRecording();//本地录屏
    /**
     * handler is declared as Object, so callers may pass any type and implementers must cast it
     * themselves.
     */
    void changeHD(boolean HdH, Object handler);// 切换清晰度
    void onClickDrive(boolean bool);
    void onClickShare();
    void postToolRight(boolean auto);
    void isDualScreen(DeviceInfoBean deviceInfoBean, boolean dualScreen);
    void setIotSource(DeviceInfoBean deviceInfoBean);
    /**
     * Start and stop take no arguments, so the implementer must keep the recording state between
     * the two calls; saveVideo receives the file path separately.
     */
    void startRecordMp4();
    void stopRecordMp4();
    void saveVideo(String path);
    void onClickView(PreviewAisleData previewAisleData);
    void onDoubleTap(PreviewAisleData previewAisleData);
    float getTopHeight();
    boolean getDoubleFlow();
    void postDoubleFlow(DeviceInfoBean deviceInfoBean, boolean bool);
    void setBitmap(Bitmap bitmap);
    void setViewPagerHeight(String playCapacity, boolean bool);
    PreviewAisleData getPreviewAisleData();
    void tvConfirm(List<DeviceInfoBean> tvDeviceList);
    void isIv1(boolean bool);
    void onDSelectorPopup(String groupSplitMode, ArrayList<String> groupSplitModes, int index);
    void setVisIv1(DeviceInfoBean deviceInfoBean);
    void setShareDeviceJurisdictionData(PreviewAisleData previewAisleData, ShareDeviceJurisdictionData jurisdictionData);
    boolean getLandscapeMode();
    void setBinocular(String model, int index, boolean bool);
    void lightConfigPopup(int index, DeviceInfoBean deviceInfoBean, boolean multipleSensors, ArrayList<String> dataList, List<MyData> list);
}
