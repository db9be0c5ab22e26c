/*
 * Looks up, through a shared instance, whether a device's preview share grants one numbered
 * permission, and logs a device's stream quality. getShareJurisdiction picks the device id, sends
 * an authorized request with it and, on the main thread, passes the selected permission flag to a
 * ShareJurisdiction callback; getHD only writes log lines.
 */
package com.velririo.hiveview.utils.preview;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.common.http.XRetrofit;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.HSVViewData;
import com.velririo.hiveview.inter.ez.VideGridInterface;
import com.velririo.hiveview.inter.share.ShareJurisdiction;
import com.velririo.hiveview.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class DeviceSet {

    private static DeviceSet deviceSet;
    private DeviceSet(){}

    private final String TAG = "deviceSet";
    /**
     * Lazily creates the single instance on the first call; later calls return the same object.
     */
    public static DeviceSet getInstance(){
        if(deviceSet == null){
            deviceSet = new DeviceSet();
        }
        return deviceSet;
    }

    //获取预览分享权限
    public void getShareJurisdiction(Context context,DeviceInfoBean deviceInfoBean,HSVViewData hsvViewData,String receiverid,int index,ShareJurisdiction shareJurisdiction){
        // For a gateway the host device id is used when it is present, otherwise the device's own
        // id; non-gateway devices use their own id.
        String iotId;
        if(deviceInfoBean.isGateway()){
            iotId = (deviceInfoBean.getHostIotId() == null)?deviceInfoBean.getIotId():deviceInfoBean.getHostIotId();
        }else{
            iotId = deviceInfoBean.getIotId();
        }
        Map<String,String> head = new HashMap<>();
        // The stored access token is sent as a Bearer Authorization header.
        head.put("Authorization","Bearer "+SpUtils.getAccessToken(context));
        HashMap<String,String> map = new HashMap<>();
        map.put("iotId",iotId);
        // The receiver id is sent only when getOwned() is 1; for any other value the request
        // carries the device id alone.
        if(deviceInfoBean.getOwned() == 1){
            map.put("receiverId",receiverid);
        }
        // The response is observed on the main thread, so getSJResponse is called on the main
        // thread.
        XRetrofit.getApi().devicesSharePermissionGet(head,map).compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<ShareDeviceJurisdictionData>() {
                    @Override
                    public void onSuccess(ShareDeviceJurisdictionData data) {
                        if(data != null && shareJurisdiction != null){
                            // index picks which permission flag is reported, e.g. index 4 passes
                            // isPermission4(); an index outside 2 to 7, null data or a null
                            // callback produces no callback.
                            switch (index){
                                case 2:
                                    shareJurisdiction.getSJResponse(deviceInfoBean,hsvViewData,data.isPermission2(),index);
                                    break;
                                case 3:
                                    shareJurisdiction.getSJResponse(deviceInfoBean,hsvViewData,data.isPermission3(),index);
                                    break;
                                case 4:
                                    shareJurisdiction.getSJResponse(deviceInfoBean,hsvViewData,data.isPermission4(),index);
                                    break;
                                case 5:
                                    shareJurisdiction.getSJResponse(deviceInfoBean,hsvViewData,data.isPermission5(),index);
                                    break;
                                case 6:
                                    shareJurisdiction.getSJResponse(deviceInfoBean,hsvViewData,data.isPermission6(),index);
                                    break;
                                case 7:
                                    shareJurisdiction.getSJResponse(deviceInfoBean,hsvViewData,data.isPermission7(),index);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }



    //打印某一设备的预览视频质量
    public void getHD(JSONObject data,DeviceInfoBean deviceInfoBean,VideGridInterface videGridInterface){
        // Only logs; data and deviceInfoBean must be non-null because both are dereferenced, and
        // StreamVideoQuality is read from data as a string.
        Log.d("deviceSet","获取当前设备的deviceInfoBean:"+deviceInfoBean.getFacilityType());
        Log.d("deviceSet","获取当前设备的data:"+data);
        Log.d("deviceSet","获取当前设备的hd:"+data.getString("StreamVideoQuality"));
    }


}
