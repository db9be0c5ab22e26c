/*
 * A ViewModel that holds the state of a multi-device video preview grid in LiveData: the device
 * list, the player channel for each device, the selected channel, and per-feature toggles such as
 * recording, talk-back, sound and cruise. changeAllBean posts the raw device list and rebuilds one
 * muted minor-stream player per leaf device through setListData and initPlayer, then selects the
 * channel that matches a given device. Quick-button clicks (hvdOnClick) and toolbar actions check
 * share permissions for devices whose owned value is 0, then pass the work to HSVUtil,
 * DeviceAJSet, DeviceEZSet or the PTZ helpers. Property queries go out through getProperties, and
 * analysisProperties sends the parsed reply on by a numeric type code. Every post* call uses
 * postValue, so a get* call made right after it may still return the earlier value.
 */
package com.velririo.hiveview.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.aliyun.iotx.linkvisual.media.player.bean.LVDecoderStrategy;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerState;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.aliyun.iotx.linkvisual.media.player.bean.LVVideoScalingMode;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.http.base.BaseObserver;
import com.common.http.bean.FavoriteSetting;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.activity.CloudCardPlaybackActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.HSVViewData;
import com.velririo.hiveview.bean.MyLVLivePlayer;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.em.AJFrames;
import com.velririo.hiveview.em.HSVData;
import com.velririo.hiveview.em.NZFrames;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.inter.popupwind.PushPopupInterface;
import com.velririo.hiveview.popup.PushPopupWindow;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.HSVUtil;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.preview.DeviceAJSet;
import com.velririo.hiveview.utils.preview.DeviceEZSet;
import com.velririo.hiveview.utils.preview.DeviceSet;
import com.velririo.hiveview.utils.ptz.PTZUtil;
import com.velririo.hiveview.utils.ptz.PtzAJUtil;
import com.velririo.hiveview.utils.ptz.PtzEZUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class VideoGridViewModel extends BaseViewModel {
    private final String TAG = "VideoGridViewModel";
    /**
     * Only initPlayer compares against this player, by identity, to pick the major stream.
     * cutDevice stops and resets it when it is in the ready state.
     */
    public MyLVLivePlayer streamWorkModePlayer;
    public MutableLiveData<List<DeviceInfoBean>> listMutableLiveData = new MutableLiveData<>();//所有在线设备缓存视图
    /**
     * Read back through getChangePageCount, which unboxes the value.
     */
    public MutableLiveData<Integer> pageCountLiveData = new MutableLiveData<>();
    /**
     * Starts as an empty list. unBind edits the list it holds in place before posting it again.
     */
    public MutableLiveData<List<DeviceInfoBean>> allBean = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<Boolean> isLandscapeMode = new MutableLiveData<>(false); //横屏状态
    public MutableLiveData<List<FavoriteSetting>> presetData = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<ShareDeviceJurisdictionData> shareDeviceJurisdictionDataMutableLiveData =  new MutableLiveData<>();//存储设备分享权限
    public MutableLiveData<Boolean> binocular = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> doubleFlow = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isCruise = new MutableLiveData<>(false);
    public MutableLiveData<List<PreviewAisleData>> playDeviceList = new MutableLiveData<>();
    public MutableLiveData<PreviewAisleData> playDeviceData = new MutableLiveData<>();

    public MutableLiveData<Boolean> record = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> speak = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> voice = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> drive = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> frmLinkCorrection = new MutableLiveData<>(false);
    /**
     * Defaults to 0, and getHD falls back to the same 0 when no value is set.
     */
    public MutableLiveData<Integer> hd = new MutableLiveData<>(0);
    /**
     * Speed passed to the AJ pan-tilt and preset calls. It defaults to 5, and getSpeed falls back
     * to 5 as well.
     */
    public MutableLiveData<Integer> speed = new MutableLiveData<>(5);//速率
    /**
     * -1 means no value has been stored yet. setOnRightClickListener sends 0 only when this is 1
     * and sends 1 otherwise, so -1 also leads to 1.
     */
    public MutableLiveData<Integer> weakLightSwitch = new MutableLiveData<>(-1);
    public MutableLiveData<List<HSVData>> hsvData = new MutableLiveData<>();
    public MutableLiveData<List<HSVViewData>> hsvViewData = new MutableLiveData<>();

    public VideoGridViewModel() {

    }

    /**
     * Sets the selected channel asynchronously on the main thread, so getPreviewAisleData may
     * still return the old channel right after this call.
     */
    public void postPreviewAisleData(PreviewAisleData previewAisleData){
        playDeviceData.postValue(previewAisleData);
    }
    public PreviewAisleData getPreviewAisleData(){
        // Returns null until a channel has been posted. Many callers below call
        // getDeviceInfoBean() on the result without a null check.
        return playDeviceData!=null?playDeviceData.getValue():null;
    }
    public void postPreviewAisleDataList(List<PreviewAisleData> previewAisleData){
        playDeviceList.postValue(previewAisleData);
    }
    public List<PreviewAisleData> getPreviewAisleDataList(){
        return playDeviceList!=null ?playDeviceList.getValue():null;
    }
    public void postRecord(Boolean booleans){
        record.postValue(booleans);
    }

    public Boolean getRecord(){
        // A missing value counts as false, so callers never unbox null.
        return record!=null?record.getValue()!=null && record.getValue():false;
    }

    public void postHD(int i){
        hd.postValue(i);
    }

    public int getHD(){
        // Gives 0 when nothing is set, matching the field's initial value.
        return hd!=null?hd.getValue()!=null?hd.getValue():0:0;
    }

    public void postSpeed(int i){
        speed.postValue(i);
    }
    public int getSpeed(){
        // Gives 5 when nothing is set, matching the field's initial value.
        return speed!=null?speed.getValue()!=null?speed.getValue():5:5;
    }

    public void postFrmLinkCorrection(boolean i){
        frmLinkCorrection.postValue(i);
    }

    public void postWeakLightSwitch(int i){
        weakLightSwitch.postValue(i);
    }
    public int getWeakLightSwitch(){
        // Gives -1 when nothing is set, so callers can tell "unknown" apart from 0 and 1.
        return weakLightSwitch!=null?weakLightSwitch.getValue()!=null?weakLightSwitch.getValue():-1:-1;
    }

    public void postSpeak(Boolean booleans){
        speak.postValue(booleans);
    }

    public Boolean getSpeak(){
        return speak!=null?speak.getValue()!=null && speak.getValue():false;
    }

    public void postCruise(Boolean booleans){
        isCruise.postValue(booleans);
    }

    public Boolean getCruise(){
        return isCruise!=null?isCruise.getValue()!=null && isCruise.getValue():false;
    }

    public void postVoice(Boolean booleans){
        voice.postValue(booleans);
    }

    public Boolean getVoice(){
        return voice!=null?voice.getValue()!=null && voice.getValue():false;
    }

    public void postDrive(Boolean booleans){
        drive.postValue(booleans);
    }

    public Boolean getDrive(){
        return drive!=null?drive.getValue()!=null && drive.getValue():false;
    }

    public void postHSVData(List<HSVData> hsvData1){
        hsvData.postValue(hsvData1);
    }

    public List<HSVData> getHSVData(){
        // Can return null when nothing has been posted. getHsvList always posts a non-null list.
        return hsvData!=null?hsvData.getValue()!=null?hsvData.getValue():null:null;
    }

    public void postHSVViewData(List<HSVViewData> hsvData1){
        hsvViewData.postValue(hsvData1);
    }
    public List<HSVViewData> getHSVViewData(){
        return hsvViewData!=null?hsvViewData.getValue():null;
    }

    /**
     * Callback target that is passed to the helper singletons so they can report back. It stays
     * null until setVideGridInterface is called. Some paths check it for null and others call it
     * directly.
     */
    private VideGridInterface videGridInterface;

    public void alterAllCurrentDevice(List<DeviceInfoBean> deviceInfoBean){
        listMutableLiveData.postValue(deviceInfoBean);
    }
    public void changePageCount(int integer){
        pageCountLiveData.postValue(integer);
    }

    public int getChangePageCount(){
        // Unboxing throws a NullPointerException if no page count has been posted yet.
        return pageCountLiveData.getValue();
    }
    /**
     * Posts the raw list for observers, then builds players from a flattened copy and selects the
     * channel of deviceInfoBean.
     */
    public void changeAllBean(List<DeviceInfoBean> allBean,DeviceInfoBean deviceInfoBean){
        this.allBean.postValue(allBean);
        setListData(allBean,deviceInfoBean);
    }

    public List<DeviceInfoBean> getAllBean(){
        return allBean.getValue();
    }
    public MutableLiveData<Integer> getPageCountLiveData(){
        return pageCountLiveData;
    }

    public void postBinocular(boolean b){
        binocular.postValue(b);
    }

    public void postDoubleFlow(boolean b){
        doubleFlow.postValue(b);
    }
    public boolean getDoubleFlow(){
        return doubleFlow!=null && doubleFlow.getValue()!=null && doubleFlow.getValue();
    }
    public void postPresetData(List<FavoriteSetting> value){
        presetData.postValue(value);
    }

    public List<FavoriteSetting> getPresetData(){
        return presetData.getValue();
    }
    public void updateLandscapeModeStatus(Boolean isLandscapeModeStatus) {
        isLandscapeMode.postValue(isLandscapeModeStatus);
    }

    public boolean isLandscapeMode() {
        // A null value is treated as portrait.
        if (isLandscapeMode.getValue() != null) {
            return isLandscapeMode.getValue();
        }
        return false;
    }


    public void setVideGridInterface(VideGridInterface videGridInterface) {
        this.videGridInterface = videGridInterface;
    }

    public void postShareDeviceJurisdictionData(ShareDeviceJurisdictionData shareDeviceJurisdictionData){
        shareDeviceJurisdictionDataMutableLiveData.postValue(shareDeviceJurisdictionData);
    }

    public ShareDeviceJurisdictionData getShareDeviceJurisdictionData(){
        return shareDeviceJurisdictionDataMutableLiveData.getValue();
    }

    /**
     * Turns off the cruise flag, then dispatches on the selected device's facility type. "EZ"
     * passes the caller's action and time, "AJ" passes the stored speed instead, and any other
     * type does nothing. A channel must already be selected.
     */
    public void ptzActionControl(Context context,ActionTypeEnum i,int action,int time){
        Log.d(TAG,"云台控制ptzActionControl");
        postCruise(false);
        if ("EZ".equals(getPreviewAisleData().getDeviceInfoBean().getFacilityType())){
            PtzEZUtil.getInstance().frmPTZControlEZ(getPreviewAisleData().getDeviceInfoBean(),i,action,time);

        }else if ("AJ".equals(getPreviewAisleData().getDeviceInfoBean().getFacilityType())){
            PtzAJUtil.getInstance().ptzActionControl(context,getPreviewAisleData(),i,getSpeed(),"",0,null,null);
        }
    }

    /**
     * The callback parameter hides the field of the same name, so results go to the caller's
     * interface. On success the permissions are also stored on the device bean. A null success
     * result is dropped without notice, while a failure notifies the interface with null.
     */
    public void getShareJurisdiction(Context context,PreviewAisleData currentPreviewAisle,String deviceId,VideGridInterface videGridInterface){
        Log.d(TAG,"getShareJurisdiction:"+deviceId);
        ShareUtil.getInstance().getShareJurisdiction(context, currentPreviewAisle.getDeviceInfoBean(), deviceId, new BaseObserver<ShareDeviceJurisdictionData>() {
            @Override
            public void onSuccess(ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
                if (shareDeviceJurisdictionData==null){
                    return;
                }
                Log.d(TAG,"分享权限获取成功返回："+shareDeviceJurisdictionData.toString());
                currentPreviewAisle.getDeviceInfoBean().setShareDeviceJurisdictionData(shareDeviceJurisdictionData);
                if (videGridInterface!=null){
                    videGridInterface.setShareDeviceJurisdictionData(currentPreviewAisle,shareDeviceJurisdictionData);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                Log.d(TAG, "分享权限获取失败返回：" + errorMsg);
                if (videGridInterface!=null){
                    videGridInterface.setShareDeviceJurisdictionData(currentPreviewAisle,null);
                }
            }
        });

    }

    //切换帧编辑页相关参数
    public void setAJFrames(Context context,String iotId,String title){
        // A title that matches no AJFrames entry leaves 0 in place.
        int i = 0;
        if(title.equals(AJFrames.NORMAL.getTitle())){
            i = AJFrames.NORMAL.getNum();
        }else if(title.equals(AJFrames.LEVEL_MIRROR_IMAGE.getTitle())){
            i = AJFrames.LEVEL_MIRROR_IMAGE.getNum();
        }else if(title.equals(AJFrames.VERTICAL_MIRROR_IMAGE.getTitle())){
            i = AJFrames.VERTICAL_MIRROR_IMAGE.getNum();
        }else if(title.equals(AJFrames.OPPOSITE_ANGLES_OVERTURN.getTitle())){
            i = AJFrames.OPPOSITE_ANGLES_OVERTURN.getNum();
        }

        // Builds the payload {"items":{"ImageFlipState":n},"iotId":iotId}, the shape setProperties
        // sends as a string.
        com.alibaba.fastjson.JSONObject jsonObject1 = new com.alibaba.fastjson.JSONObject();
        com.alibaba.fastjson.JSONObject jsonObject2 = new com.alibaba.fastjson.JSONObject();

        jsonObject1.put("ImageFlipState",i);

        jsonObject2.put("items", jsonObject1);
        jsonObject2.put("iotId", iotId);

        setProperties(context,iotId,jsonObject2.toString());
    }

    /**
     * Maps an NZFrames title to its number, using 0 when none match, and sends it as MinorMode
     * through setFrmVideoParaEx.
     */
    public void setEZFrames(Context context, DeviceInfoBean deviceInfoBean,String title) {
        Map<String,Object> map = new HashMap<>();
        map.put("Method", 2);

        int i = 0;
        if(title.equals(NZFrames.NORMAL.getTitle())){
            i = NZFrames.NORMAL.getNum();
        }else if(title.equals(NZFrames.LEVEL_MIRROR_IMAGE.getTitle())){
            i = NZFrames.LEVEL_MIRROR_IMAGE.getNum();
        }else if(title.equals(NZFrames.VERTICAL_MIRROR_IMAGE.getTitle())){
            i = NZFrames.VERTICAL_MIRROR_IMAGE.getNum();
        }else if(title.equals(NZFrames.ROTATE_90.getTitle())){
            i = NZFrames.ROTATE_90.getNum();
        }else if(title.equals(NZFrames.ROTATE_180.getTitle())){
            i = NZFrames.ROTATE_180.getNum();
        }else if(title.equals(NZFrames.ROTATE_270.getTitle())){
            i = NZFrames.ROTATE_270.getNum();
        }

        setFrmVideoParaEx(context,deviceInfoBean,i);
    }

    /**
     * A JSON error shows a failure toast and returns before anything is sent. Otherwise the
     * request goes to the device channel taken from the bean, and the callback result is shown as
     * a success or failure toast.
     */
    private void setFrmVideoParaEx(Context context,DeviceInfoBean deviceInfoBean,int mode){

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("MinorMode",mode);

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "设置失败，数据格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The device is looked up by the bean's iotId, so a null bean throws here.
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).frmVideoParaEx(1, deviceInfoBean.getCh(), jsonObject, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                if (b){
                    Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Writes the JSON string to the device's properties and shows the outcome on the UI thread.
     * The cast means context must be an Activity.
     */
    private void setProperties(Context context,String iotId,String jsonStr){

        new PanelDevice(iotId).setProperties(jsonStr, (b, o) -> {
            ((Activity) context).runOnUiThread(() -> {
                if (b){
                    Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();

                }
            });
        });
    }

    /**
     * A null device is ignored. The type code is passed unchanged to DeviceUtil along with the
     * current callback interface.
     */
    public void getProperties(DeviceInfoBean info, int type) {
        if (info==null){
            return;
        }
        DeviceUtil.getInstance().getProperties(info,videGridInterface,type);
    }

    //数据解析，开始操作
    public void analysisProperties(Context context,DeviceInfoBean info,Object o,int type){
        if (o == null) {
            return;
        }

        JSONObject jsonobject1 = JSONObject.parseObject(o.toString());
        String result = jsonobject1.getString("data");
        JSONObject data = JSONObject.parseObject(result);

        // This is null when the reply has no "data" entry, and then nothing happens.
        if (data == null) {
            return;
        }
        switch (type) {
            case 1:
                DeviceAJSet.getInstance().streamWorkMode(context,data,info, 1,videGridInterface,this);//工作模式
                break;
            case 2:
                DeviceAJSet.getInstance().lightConfigAJ(info, data,videGridInterface);
                break;
            case 3://这个是查看卡回放的
                localPlayback(context,info, data);
                break;
            case 4://云台是否在自动巡航
                DeviceAJSet.getInstance().getAJIsSpin(context,getHSVViewData(),data,info);
                break;
            case 5:
                DeviceAJSet.getInstance().streamWorkMode(context,data,info, 2,videGridInterface,this);
                break;
            case 6:
                DeviceAJSet.getInstance().streamWorkMode(context,data,info, 3,videGridInterface,this);
                break;
            case 7://查看高清还是普清信息
                DeviceSet.getInstance().getHD(data,info,videGridInterface);
                break;
        }
    }

    //查看卡回放
    private void localPlayback(Context context,DeviceInfoBean info, JSONObject data) {
        Log.d(TAG,"卡回放前的验证_data:"+data);
        JSONObject jsonobject3 = JSONObject.parseObject(data.getString("StorageStatus"));
        if (jsonobject3 != null) {
            int i = jsonobject3.getInteger("value");
            Log.d(TAG,"卡回放前的验证_value :"+i);
            switch (i) {
                case 0:
                    Toast.makeText(context, "设备暂无SD，无法查看远程回放", Toast.LENGTH_SHORT).show();
                    break;
                case 1:

                    ((Activity) context).runOnUiThread(() -> CloudCardPlaybackActivity.start(context,info));
                    break;
                default:
                    Toast.makeText(context, "SD卡异常，请检查设备", Toast.LENGTH_SHORT).show();
                    break;
            }

        } else {
            // This branch runs when the reply has no StorageStatus entry.
            Toast.makeText(context, "未查询到存储卡信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the saved quick-button list, falling back to the default list when there is none. A
     * list with fewer than 11 entries is also replaced by the default. For example, a saved list
     * of 8 entries leads to the default list being posted.
     */
    public void getHsvList(Context context){
        List<HSVData> list = SpUtils.getHSVList(context);
        if (list == null || list.isEmpty()){
            list = HSVUtil.getInstance().addHsv();
        }
        postHSVData(list.size()<11?HSVUtil.getInstance().addHsv():list);
    }

    /**
     * owned 0 marks a shared device whose permissions must be checked, and owned 1 marks an owned
     * device that goes straight to HSVUtil. Any other owned value does nothing.
     */
    public void hvdOnClick(Context context,HSVViewData data,PreviewAisleData currentPreviewAisle){
        if (data == null || currentPreviewAisle==null||currentPreviewAisle.getDeviceInfoBean()==null){
            return;
        }
        if (currentPreviewAisle.getDeviceInfoBean().getOwned()==0){
            //分享过来的权限，需要起作用
            Log.d(TAG,"快捷按钮被点击，权限信息："+currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData());
            {
                // Talk-back on a shared device needs share data with permission2. Missing share
                // data returns silently, and a denied permission shows a toast.
                if (data.getHsvData() == HSVData.TALK_BACK){
                    Log.d(TAG,"点击了对讲");
                    if (currentPreviewAisle.getDeviceInfoBean()==null||currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData()==null){
                        return;
                    }
                    if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission2()){
                        HSVUtil.getInstance().hvdOnClick(context,data,this,videGridInterface);
                    }else {
                        ToastUtils.showShort("权限不足，无法使用对讲功能");
                        return;
                    }

                } else if (data.getHsvData() == HSVData.SCREEN_SHOT){
                    Log.d(TAG,"点击了截图");
                    HSVUtil.getInstance().onClickScreenshot(context,data.getView(),videGridInterface);

                } else if (data.getHsvData() == HSVData.VIDEO){
                    Log.d(TAG,"点击了录像");
                    // The current recording flag is passed so HSVUtil can choose between starting
                    // and stopping.
                    HSVUtil.getInstance().onClickVideo(context,data.getView(),getRecord(),this,videGridInterface);
                } else if (data.getHsvData() == HSVData.VOICE){
                    Log.d(TAG,"点击了声音");
                    HSVUtil.getInstance().onClickVoice(context, this, currentPreviewAisle,getVoice());

                } else if (data.getHsvData() == HSVData.SHARE){
                    Log.d(TAG,"点击了分享");
                    if (videGridInterface != null){
                        videGridInterface.onClickShare();
                    }
                } else if (data.getHsvData() == HSVData.PLAY_BACK){
                    HSVUtil.getInstance().playback(context,currentPreviewAisle,this,videGridInterface);
                }
                // These five device-setting buttons need permission4. Missing share data is
                // reported as insufficient permission, the same as a denial.
                if (data.getHsvData() == HSVData.HD
                        || data.getHsvData() == HSVData.LAMPLIGHT
                        || data.getHsvData() == HSVData.ROTATE
                        || data.getHsvData() == HSVData.LANTERN
                        || data.getHsvData() == HSVData.DRIVE) {
                    Log.d(TAG,"点击了画质");
                    if (currentPreviewAisle.getDeviceInfoBean()==null ){
                        return;
                    }
                    if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData()==null){
                        ToastUtils.showShort("权限不足，无法操作");
                        return;
                    }
                    if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission4()){
                        HSVUtil.getInstance().hvdOnClick(context, data, this, videGridInterface);
                    }else {
                        ToastUtils.showShort("权限不足，无法操作");
                    }
                }
                // The shared-device path always ends here, so control never reaches the owned
                // branch.
                return;
            }

         }else if (currentPreviewAisle.getDeviceInfoBean().getOwned()==1){
            HSVUtil.getInstance().hvdOnClick(context,data,this,videGridInterface);
         }
    }

    /**
     * Gateways that are not gun-ball devices are replaced by their child devices, and a gateway
     * with no children adds nothing. Every other bean, gun-ball gateways included, is kept as it
     * is. For example, [gateway(a,b), c] becomes [a,b,c].
     */
    private void setListData(List<DeviceInfoBean> list,DeviceInfoBean deviceInfoBean) {
        List<DeviceInfoBean> list1 = new ArrayList<>();
        for (DeviceInfoBean bean : list) {
            if (bean.isGateway() && !bean.isGunBall()) {
                if (bean.getDeviceInfoBeanList() != null && bean.getDeviceInfoBeanList().size() > 0){
                    list1.addAll(bean.getDeviceInfoBeanList());
                }
            }else {
                list1.add(bean);
            }
        }
        // Walks backwards so that removing an entry does not shift the ones still to be checked.
        // Entries without an iotId would have no stream source.
        for (int i =list1.size()-1;i>=0;i--){
            if (list1.get(i).getIotId()==null){
                list1.remove(i);
            }
        }
        initPlayer(list1,deviceInfoBean);
    }

    /**
     * Every previous player is stopped, reset and released before a fresh player is made for each
     * device, so old channels must not be used after this. If no device matches deviceInfoBean,
     * the selected channel is not updated.
     */
    public void initPlayer(List<DeviceInfoBean> list,DeviceInfoBean deviceInfoBean) {
        Log.d(TAG,"初始化播放器66751:"+deviceInfoBean);
        if (getPreviewAisleDataList()!=null) {
            for (PreviewAisleData previewAisleData : getPreviewAisleDataList()) {
                if (previewAisleData.getMyLVLivePlayer() != null) {
                    previewAisleData.getMyLVLivePlayer().stop();
                    previewAisleData.getMyLVLivePlayer().reset();
                    previewAisleData.getMyLVLivePlayer().release();
                }
            }
        }
        List<PreviewAisleData> listData = new ArrayList<>();

        if (list != null) {
            try {
                for (int i = 0; i < list.size(); i++) {
                    listData.add(initPlayer(new MyLVLivePlayer(HiVeViewApplication.getApp()),list.get(i)));

                }

                // The list is posted before the selection, so observers may see the new list while
                // the old selection is still set.
                postPreviewAisleDataList(listData);
                for (PreviewAisleData data : listData){
                    // A null deviceInfoBean or a null iotId throws here. The catch below swallows
                    // it after the list has already been posted, so no channel is selected.
                    if (data.getDeviceInfoBean().getIotId().equals(deviceInfoBean.getIotId())) {
                        Log.d(TAG, "postPreviewAisleData1:"+deviceInfoBean.getNickName());
                        postPreviewAisleData(data);
                        break;
                }}
            } catch (RuntimeException e) {
                e.printStackTrace();

            }

        }
    }

    /**
     * Sets up one player as muted, reconnecting up to 3 times, preferring hardware decoding,
     * fitting the view and keeping the last frame after a stop. It then wraps the player with its
     * device in a channel.
     */
    private PreviewAisleData initPlayer(MyLVLivePlayer myLVLivePlayer,DeviceInfoBean deviceInfo){
        // Only the exact streamWorkModePlayer instance gets the major stream. Every other player
        // gets the minor stream.
        if (myLVLivePlayer == streamWorkModePlayer) {
            myLVLivePlayer.setLiveDataSource(deviceInfo.getIotId(), LVStreamType.LV_STREAM_TYPE_MAJOR);
        } else {
            myLVLivePlayer.setLiveDataSource(deviceInfo.getIotId(), LVStreamType.LV_STREAM_TYPE_MINOR);
        }
        myLVLivePlayer.setReconnectCount(3);
        myLVLivePlayer.setDecoderStrategy(LVDecoderStrategy.LV_DECODER_STRATEGY_HARDWARE_FIRST);
        myLVLivePlayer.setVideoScalingMode(LVVideoScalingMode.LV_VIDEO_SCALING_MODE_FIT);
        myLVLivePlayer.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
        myLVLivePlayer.mute(true);
        return new PreviewAisleData(deviceInfo,myLVLivePlayer);
    }

    /**
     * Clears per-channel state before switching away from pre. It stops the stream-mode player if
     * that player is ready, stops any recording, closes talk-back, resets drive, mutes sound and
     * clears binocular mode.
     */
    public void cutDevice(Context context, PreviewAisleData pre,VideGridInterface videGridInterface) {
        if (streamWorkModePlayer != null) {
            if (streamWorkModePlayer.getPlayerState() == LVPlayerState.STATE_READY) {
                streamWorkModePlayer.stop();
                streamWorkModePlayer.reset();
            }
        }
        if (pre==null || pre.getDeviceInfoBean()==null ){
            return;
        }
        // stopRecordMp4 runs once for each VIDEO entry in the quick-button list, and only when an
        // interface is given.
        if (getRecord()) {//录像
                if (videGridInterface!=null){
                    if (getHSVViewData()!=null) {
                        for( HSVViewData data : getHSVViewData()){
                            if (data.getHsvData() == HSVData.VIDEO){
                                HSVUtil.getInstance().stopRecordMp4(pre, context,this, videGridInterface);
                            }
                        }
                    }
                }
        }
        if (getSpeak()) {//对讲
            // Talk-back is closed on the currently selected channel, not on pre.
            HSVUtil.getInstance().closeTalkBack(context,getPreviewAisleData(),this);
        }
        if (getDrive()) {
           DeviceEZSet.getInstance().setDriveEz(pre.getDeviceInfoBean(),true,videGridInterface);
        }
        if (getVoice()) {//伴音
            if (pre.getMyLVLivePlayer()!=null){
                // Players start muted in initPlayer, so muting again here and posting false
                // returns the channel to that starting state.
                pre.getMyLVLivePlayer().mute(true);
            }
            postVoice(false);
        }
        // AJ devices reset binocular mode through the interface with channel 0. Other types only
        // post false. A null facility type throws here.
        if (pre.getDeviceInfoBean().getFacilityType().equals("AJ")) {
            videGridInterface.setBinocular(pre.getDeviceInfoBean().getIotId(),0,false);

        }else {
            postBinocular(false);
        }
    }

    /**
     * Turns off the cruise flag, then adds, deletes or recalls a preset using the selected channel
     * and the stored speed. Any other action type does nothing.
     */
    public void operatePreset(Context context,DeviceInfoBean deviceInfoBean,int presetId,ActionTypeEnum actionTypeEnum,FavoriteSetting data){
        postCruise(false);
        if (actionTypeEnum == ActionTypeEnum.ADD_PRE){

            PTZUtil.getInstance().addPresetVoice(context,getPreviewAisleData(),deviceInfoBean,presetId,getSpeed(),videGridInterface);
        }else if (actionTypeEnum == ActionTypeEnum.Delete_PRE){

            PTZUtil.getInstance().deletePresetVoice(context,getPreviewAisleData(),deviceInfoBean,presetId,getSpeed(),videGridInterface,data);
        }else if (actionTypeEnum == ActionTypeEnum.GET_PRE){
            PTZUtil.getInstance().getPresetVoice(context,getPreviewAisleData(),deviceInfoBean,presetId,getSpeed(),videGridInterface);
        }
    }

    /**
     * When the popup is accepted, every TALK_BACK quick button is clicked through hvdOnClick, so
     * share permissions still apply. Declining does nothing.
     */
    public void pushPopup(Context context, String name, PreviewAisleData currentPreviewAisle){
        PushPopupWindow.getInstance().pushPopup(context,name,new PushPopupInterface(){

            @Override
            public void consent(Context context, DeviceInfoBean preDeviceInfoBean) {
                // This throws if the quick-button view list has not been posted yet.
                for (HSVViewData hsvData1 : getHSVViewData()) {
                    if (hsvData1.getHsvData() == HSVData.TALK_BACK){
                        hvdOnClick(context, hsvData1, currentPreviewAisle);
                    }
                }
            }

            @Override
            public void turnDown(Context context, DeviceInfoBean preDeviceInfoBean) {
            }
        });
    }

    /**
     * Walks the top-level list backwards. A gateway loses any child with that iotId and is itself
     * removed if its own iotId matches. The first removal rebuilds all players through
     * changeAllBean, keeping the selected device, and the scan stops there. A channel must be
     * selected, and the list must already have been posted.
     */
    public void unBind(String iotId){
        List<DeviceInfoBean> list = getAllBean();
        for (int i=list.size()-1;i>=0;i--){
            if (list.get(i).isGateway()) {
                boolean removed = false;
                if (list.get(i).getDeviceInfoBeanList()!=null) {
                    for (int k = list.get(i).getDeviceInfoBeanList().size() - 1; k >= 0; k--) {
                        if(iotId.equals(list.get(i).getDeviceInfoBeanList().get(k).getIotId())){
                            list.get(i).getDeviceInfoBeanList().remove(k);
                            removed = true;
                        }
                    }
                }
                if(list.get(i).getIotId().equals(iotId)){
                    list.remove(i);
                    removed = true;
                }
                if (removed) {
                    changeAllBean(list,getPreviewAisleData().getDeviceInfoBean());
                    return;
                }
            }else {
                if(list.get(i).getIotId().equals(iotId)){
                    list.remove(i);
                    changeAllBean(list,getPreviewAisleData().getDeviceInfoBean());
                    return;
                }
            }
        }
    }

    /**
     * Shared devices need permission4, and missing share data returns silently. toolbarRight 1
     * queries properties with type 5, 2 toggles the weak-light switch, and 3 passes the device to
     * the interface. Other values do nothing.
     */
    public void setOnRightClickListener(Context context,PreviewAisleData currentPreviewAisle,int toolbarRight,VideGridInterface videGridInterface){
        Log.d(TAG,"setOnRightClickListener_currentPreviewAisle1="+currentPreviewAisle);
        Log.d(TAG,"setOnRightClickListener_toolbarRight="+toolbarRight);
        if (currentPreviewAisle != null) {
            Log.d(TAG,"setOnRightClickListener_currentPreviewAisle2="+currentPreviewAisle.getDeviceInfoBean());
            if (currentPreviewAisle.getDeviceInfoBean() != null) {
                if (currentPreviewAisle.getDeviceInfoBean().getOwned() == 0){//分享
                    if (currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData() == null){
                        return;
                    }
                    if (!currentPreviewAisle.getDeviceInfoBean().getShareDeviceJurisdictionData().isPermission4()){
                        ToastUtils.showShort("权限不足，无法使用当前功能");
                        return;
                    }
                }
                if (toolbarRight == 1) {
                    getProperties(currentPreviewAisle.getDeviceInfoBean(), 5);
                }else if (toolbarRight == 2) {
                    // The new value is 0 only when the stored value is 1. Otherwise it is 1, so an
                    // unknown -1 also turns the light on.
                    DeviceAJSet.getInstance().setWeakLightSwitch(context,currentPreviewAisle.getDeviceInfoBean().getIotId(),getWeakLightSwitch()==1?0:1,this);
                }else if (toolbarRight == 3){
                    videGridInterface.setVisIv1(currentPreviewAisle.getDeviceInfoBean());
                }
            }
        }
    }

    /**
     * Delegates to getFrmDetectLinkPara2 with the same bean.
     */
    private void alarmLinkCfg(DeviceInfoBean deviceInfoBean) {
        getFrmDetectLinkPara2(deviceInfoBean);
    }


    /**
     * Sends the query to the first child of deviceInfoBean, so the bean needs a non-empty child
     * list. The callback only logs the outcome.
     */
    public void getFrmDetectLinkPara2(DeviceInfoBean deviceInfoBean){
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("DetectLinkType",1);
            jsonObject.put("AlarmTimeType",10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSON error only prints a trace, so the request is still sent, possibly with some
        // fields missing.
        IPCManager.getInstance().getDevice(deviceInfoBean.getDeviceInfoBeanList().get(0).getIotId()).AlarmLinkCfg(1, 0, 2, jsonObject,"frmDetectLinkPara", new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(TAG,"getFrmDetectLinkPara2_onComplete:"+b);
                Log.d(TAG,"getFrmDetectLinkPara2_o:"+o);
            }
        });
    }

    /**
     * Sends Method 1, AlarmType 1 and LinkType 1 to the device itself rather than to a child. The
     * reply is only logged.
     */
    public void getFrmDetectLinkPara1(DeviceInfoBean deviceInfoBean){
        Map<String, Object> metrics = new HashMap<>();
        metrics.put("Method",1);
        metrics.put("AlarmType",1);
        metrics.put("LinkType",1);
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).alarmLinkCfg(metrics, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                Log.d(TAG,"getFrmDetectLinkPara_onComplete:"+b);
                Log.d(TAG,"getFrmDetectLinkPara_o:"+o);
            }
        });
    }

}
