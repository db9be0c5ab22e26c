/*
 * Shows a push alert for one device, found by its iotId in the device list saved through SpUtils.
 * getInstance creates one shared instance on first use, and that instance holds no state of its
 * own. pushPopup checks a stored flag and then loads the saved list. It asks for the record-audio
 * permission and searches plain devices and gateway children for the iotId. Only a found device
 * leads to a PushNotificationMsgPopup that plays a sound while it is visible, and accepting the
 * alert opens VideoGridActivity for that device.
 */
package com.velririo.hiveview.popupwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.velririo.hiveview.activity.VideoGridActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;
import com.velririo.hiveview.custom.PushNotificationMsgPopup;
import com.velririo.hiveview.inter.popupwind.PushNotificationMsgInterface;
import com.velririo.hiveview.inter.popupwind.PushPopupInterface;
import com.velririo.hiveview.utils.PermissionUtils;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.List;

/**
 * @Desc: 显示消息推送
 */
public class PushPopupWindow {
    private static PushPopupWindow pushPopupWindow = null;
    private PushPopupWindow(){}

    public static PushPopupWindow getInstance(){
        if (pushPopupWindow == null){
            pushPopupWindow = new PushPopupWindow();
        }
        return pushPopupWindow;
    }

    /**
     * context is cast to Activity for the permission request, so it must be an Activity.
     * pushPopupInterface is never used here. Nothing is shown when the flag is set, when the list
     * is missing or empty, or when no device has the iotId.
     */
    public void pushPopup(Context context,String iotId,PushPopupInterface pushPopupInterface) {
        //判断是否在推送息屏
        if (SpUtils.getBoolean(context,"push")){
            return;
        }

        //获取设备列表
        List<DeviceInfoBean> deviceInfoBeans = SpUtils.getDeviceInfoBeanList(context);
        if (deviceInfoBeans == null) {
            return;
        }

        //获取录音权限
        PermissionUtils.verifyPermissions((Activity) context, Manifest.permission.RECORD_AUDIO);

        boolean isBol = false;
        DeviceInfoBean deviceInfoBeans1 = null;
        // The labelled loop stops at the first match. For a gateway only its children are
        // compared, never its own iotId, and a null child list skips it. Example: given [gateway G
        // with children A and B, plain device C] and the iotId of B, B is chosen and C is never
        // checked.
        loop:
        for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
            //判断是否是网关
            if (deviceInfoBean.isGateway()) {
                //查询列表里面是否存在
                List<DeviceInfoBean> childList = deviceInfoBean.getDeviceInfoBeanList();
                if (childList == null) continue loop;
                for (DeviceInfoBean deviceInfoBeanOnline : childList) {
                    if (deviceInfoBeanOnline.getIotId().equals(iotId)){
                        isBol = true;
                        deviceInfoBeans1 = deviceInfoBeanOnline;
                        break loop;
                    }
                }
                if (!isBol){
                    continue;
                }
            } else {
                //查询列表里面是否存在
                if (deviceInfoBean.getIotId().equals(iotId)){
                    deviceInfoBeans1 = deviceInfoBean;
                    break loop;
                }
            }
        }

        // The popup slides in from the top. Its callback ties the alert sound to the popup's
        // lifetime: the sound starts in onShow and stops in onDismiss.
        if (deviceInfoBeans1 != null){
            new XPopup.Builder(context)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            Util.play_music(context);
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            Util.stopMp3();
                        }

                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            // Returning false leaves the back key to the library's default
                            // handling.
                            return false;
                        }

                        @Override
                        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDrag(BasePopupView popupView, int value, float percentX, boolean isScroll) {

                        }

                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }

                        @Override
                        public void onClickOutside(BasePopupView popupView) {

                        }
                    })
                    .asCustom(new PushNotificationMsgPopup(context, deviceInfoBeans1, new PushNotificationMsgInterface() {
                        @Override
                        public void accept(DeviceInfoBean deviceInfoBean) {
                            // Accept reloads the saved list instead of reusing the one searched
                            // above. It wraps that list in DeviceInfoBeans and opens the video
                            // screen for the accepted device with the flag set to true.
                            DeviceInfoBeans deviceInfoBeans = new DeviceInfoBeans();
                            deviceInfoBeans.setDeviceInfoBeans(SpUtils.getDeviceInfoBeanList(context));
                            VideoGridActivity.start(context, deviceInfoBean, deviceInfoBeans, true);
                        }

                        @Override
                        public void refuse(DeviceInfoBean deviceInfoBean) {

                        }
                    })).show();
        }
    }
}
