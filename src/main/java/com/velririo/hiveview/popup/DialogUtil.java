/*
 * Shows three kinds of feedback: a plain AlertDialog with optional confirm and cancel buttons, an
 * XPopup bottom list that reports the chosen row to a connector, and a toast plus log line taken
 * from a device reply. The static methods are independent of each other, share no state and need
 * no call order. Each dialog is built and shown at once on the given Context.
 */
package com.velririo.hiveview.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.velririo.hiveview.connector.popup.PermissionAlertDialogConnector;
import com.velririo.hiveview.connector.popup.XPopupConnector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogUtil {

  /**
   * @param title            标题
   * @param message          展现信息
   * @param positiveContent  确定按钮文字
   * @param negativeContent  取消按钮文字
   */
  public static void permissionAlertDialog(Context context, String title, String message,String positiveContent, String negativeContent, PermissionAlertDialogConnector connector) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(title);
    builder.setMessage(message);
    // A null label leaves that button out, so passing null for both gives a dialog with only a
    // title and message. The connector may be null; confirming then just closes the dialog.
    if (positiveContent != null) {
      builder.setPositiveButton(positiveContent, (dialog, which) -> {
        if(connector!=null){connector.positiveButtonOnClick();}
      });
    }
    if (negativeContent != null) {
      // The listener is empty, but the platform still closes the dialog when this button is
      // pressed.
      builder.setNegativeButton(negativeContent, (dialog, which) -> {
        //用户点击取消按钮时，暂时不处理任何动作

      });
    }
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * 底部弹窗
   * @param title 提示的文字信息
   * @param strings 显示的数据
   * @param currentIndex 需要选中第几个
   * @param xPopupConnector   连接器
   */
  public static void bottomPopup(Context context,String title,String[] strings,int currentIndex, XPopupConnector xPopupConnector) {
    // Destroy-on-dismiss means each call builds a new popup that is torn down after closing.
    // currentIndex marks the preselected row, and the null icon array means the rows have no
    // icons.
    new XPopup.Builder(context).isViewMode(true)
        .maxHeight(1300)
        .isDestroyOnDismiss(true)
        .asBottomList(title, strings,
            null, currentIndex,
            new OnSelectListener() {
              @Override
              public void onSelect(int position, String text) {
                // position is the index into strings and text is that row's label; choosing the
                // second of {"A","B"} passes 1 and "B".
                xPopupConnector.onSelect(position,text);
              }
            })
        .show();
  }

  public static void EZErrorLog(Object o){
    // The code stays -1 when parsing fails; -1 matches no case below, so bad input only shows the
    // failure toast.
    int code=-1;
    try {
      // JSON转换
      JSONObject jsonObject = new JSONObject(o.toString());
      // Each level is read with getString and parsed again, so data, Payload and Header may arrive
      // as JSON text inside strings; a missing key throws JSONException.
      JSONObject dataJSONObject = new JSONObject( jsonObject.getString("data"));
      JSONObject payloadJSONObject = new JSONObject( dataJSONObject.getString("Payload"));
      JSONObject header = new JSONObject(payloadJSONObject.getString("Header"));
      code = header.getInt("Code");
    } catch (RuntimeException | JSONException e) {
      // A null argument throws NullPointerException at toString, which is caught here along with
      // the JSON errors, so malformed or null input does not escape this method.
      e.printStackTrace();
    }
    // Only code 0 counts as success for the toast; every other value, including unlisted ones,
    // shows the failure toast before the switch logs a detail.
    if(code==0){ToastUtils.showLong("操作成功");}else {ToastUtils.showLong("操作失败");}
    switch (code) {
      case 0:
        Log.e("DialogUtil", "恩智设备,操作成功");
        break;
      case -655361:
        Log.e("DialogUtil", "恩智设备,通常性错误");
        break;
      case -655362:
        Log.e("DialogUtil", "恩智设备,错误的参数");
        break;
      case -655363:
        Log.e("DialogUtil", "恩智设备,内存不足");
        break;
      case -655364:
        Log.e("DialogUtil", "恩智设备,没有取得认证");
        break;
      case -655365:
        Log.e("DialogUtil", "恩智设备,权限不足");
        break;
      case -655366:
        Log.e("DialogUtil", "恩智设备,操作被阻塞");
        break;
      case -655367:
        Log.e("DialogUtil", "恩智设备,json内容错误");
        break;
      case -655368:
        Log.e("DialogUtil", "恩智设备,内部错误");
        break;
      case -655369:
        Log.e("DialogUtil", "恩智设备,不支持的功能");
        break;
      case -655370:
        Log.e("DialogUtil", "恩智设备,无法创建线程");
        break;
      case -655371:
        Log.e("DialogUtil", "恩智设备,同样任务已经存在");
        break;
      case -655372:
        Log.e("DialogUtil", "恩智设备,文件无法访问");
        break;
      case -655373:
        Log.e("DialogUtil", "恩智设备,正忙（通常是无法取得锁）");
        break;
      case -655374:
        Log.e("DialogUtil", "恩智设备,单用户登录");
        break;
      case -655375:
        Log.e("DialogUtil", "恩智设备,需要先登录");
        break;
      case -655376:
        Log.e("DialogUtil", "恩智设备,ip 子网掩码 网关 不匹配");
        break;
      case -655377:
        Log.e("DialogUtil", "恩智设备,端口被占用");
        break;
      case -655378:
        Log.e("DialogUtil", "恩智设备,在线用户已达最大数量");
        break;
      case -655381:
        Log.e("DialogUtil", "恩智设备,越界检测已启用");
        break;
      case -655382:
        Log.e("DialogUtil", "恩智设备,区域入侵已启用");
        break;
      case -655383:
        Log.e("DialogUtil", "恩智设备,人员逗留已启用");
        break;
      case -655384:
        Log.e("DialogUtil", "恩智设备,车辆违停已启用");
        break;
      case -655385:
        Log.e("DialogUtil", "恩智设备,人员离岗已启用");
        break;
      case -655386:
        Log.e("DialogUtil", "恩智设备,车辆逆行已启用");
        break;
      // Codes without a case, such as -655379 and -655380, which the list skips, are toasted as
      // failures but not logged.
      default:
        break;
    }
  }




}
