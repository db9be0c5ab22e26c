/*
 * Shows an alarm popup for one device. It looks up the device id in the device list kept in
 * preferences and asks for microphone access. It then slides a custom notification view down from
 * the top, and that view plays a sound while it is visible. Accepting opens the video grid screen
 * with a freshly read device list. One shared instance is created lazily in a static field and
 * holds no other state.
 */
package com.velririo.hiveview.popup;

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

public class PushPopupWindow {

  /**
   * Set on the first getInstance call and reused for every later call.
   */
  private static PushPopupWindow pushPopupWindow;

  private PushPopupWindow(){}

  public static PushPopupWindow getInstance(){
    if (pushPopupWindow==null){
      pushPopupWindow=new PushPopupWindow();
    }
    return pushPopupWindow;
  }

  public void pushPopup(Context context, String alarmDeviceId, PushPopupInterface pushPopupInterface){
    // A true value under the "push" preference key suppresses the popup before any other work,
    // including the permission request.
    if (SpUtils.getBoolean(context,"push"))return;
    //1.获取到全部设备信息
    List<DeviceInfoBean> deviceInfoBeanList = SpUtils.getDeviceInfoBeanList(context);
    // Without a stored list there is nothing to match, so the method returns before the permission
    // request. Past this point the context is cast to Activity, so callers must pass one.
    if (deviceInfoBeanList == null)return;
    //2.申请麦克风权限
    PermissionUtils.verifyPermissions((Activity) context, android.Manifest.permission.RECORD_AUDIO);
    //3.获取到对应设备信息
    DeviceInfoBean alarmDeviceInfoBean=null;
    // isSub lets the outer loop stop once a gateway's sub-device matches; a top-level match breaks
    // directly. The first match in list order wins, and a gateway's own id is never compared.
    boolean isSub = false;
    for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
      if (deviceInfoBean.isGateway()) {
        List<DeviceInfoBean> deviceInfoBeanList1 = deviceInfoBean.getDeviceInfoBeanList();
        // Gateways with no sub-device list are skipped.
        if (deviceInfoBeanList1==null){continue;}
        for (DeviceInfoBean deviceInfoBean1 : deviceInfoBeanList1) {
          if (deviceInfoBean1.getIotId().equals(alarmDeviceId)) {
            alarmDeviceInfoBean = deviceInfoBean1;
            isSub = true;
            break;
          }
        }
        if (isSub) {
          break;
        }
      } else {
        if (deviceInfoBean.getIotId().equals(alarmDeviceId)) {
          alarmDeviceInfoBean = deviceInfoBean;
          break;
        }
      }
    }
    // An id found nowhere in the list shows nothing, although the microphone request above has
    // already been made.
    if (alarmDeviceInfoBean==null)return;
    //4.执行弹窗逻辑
    new XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromTop)
        .setPopupCallback(new XPopupCallback() {
          @Override
          public void onShow(BasePopupView popupView) {
            // Sound starts when the popup appears and stops in onDismiss, so playback lasts as
            // long as the popup is shown.
            Util.play_music(context);
          }

          @Override
          public void onDismiss(BasePopupView popupView) {
            Util.stopMp3();
          }

          @Override
          public boolean onBackPressed(BasePopupView popupView) {
            // Returning false leaves the back key to XPopup's default handling instead of
            // consuming it here.
            return false;
          }

          @Override
          public void beforeShow(BasePopupView popupView) {

          }

          @Override
          public void beforeDismiss(BasePopupView popupView) {

          }

          @Override
          public void onCreated(BasePopupView popupView) {

          }

          @Override
          public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

          }

          @Override
          public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

          }

          @Override
          public void onClickOutside(BasePopupView popupView) {

          }
        })
        .asCustom(new PushNotificationMsgPopup(context,alarmDeviceInfoBean,new PushNotificationMsgInterface(){

          @Override
          public void accept(DeviceInfoBean deviceInfoBean) {
            //点击去看看
            DeviceInfoBeans deviceInfoBeans = new DeviceInfoBeans();
            // The list is read again when the user taps, not reused from the search above, so
            // changes saved while the popup was open are included.
            List<DeviceInfoBean> deviceInfoBeanList1 = SpUtils.getDeviceInfoBeanList(context);
            deviceInfoBeans.setDeviceInfoBeans(deviceInfoBeanList1);
            VideoGridActivity.start(context,deviceInfoBean,deviceInfoBeans,true);
          }

          // Refusing triggers nothing here beyond what the popup view itself does.
          @Override
          public void refuse(DeviceInfoBean deviceInfoBean) {

          }
        }
    )).show();
  }



}
