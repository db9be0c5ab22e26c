/*
 * Connects a video preview screen to the camera SDKs. It reports whether a device runs in
 * dual-stream mode, saves a live-player snapshot under a device iotId, and turns an on-screen
 * marker's position into fractional coordinates for the camera's point-move command.
 * setIv1Location and the second frmPointMove clamp positions the same way, so a marker placed by
 * one matches the point sent by the other.
 */
package com.velririo.hiveview.model.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.PreviewAisleData;
import com.velririo.hiveview.inter.fragment.VideoPreviewFragmentInterface;
import com.velririo.hiveview.utils.PhotoUtil;

public class VideoPreviewFragmentModel extends BaseViewModel {

    /**
     * Reads device properties asynchronously. The listener is called only when the call succeeds
     * and the reply holds a parseable data object, so a failed call produces no callback.
     */
    public void getProperties(PreviewAisleData previewAisleData, VideoPreviewFragmentInterface videoPreviewFragmentInterface){
        PanelDevice mPanelDevice = new PanelDevice(previewAisleData.getDeviceInfoBean().getIotId());
        mPanelDevice.getProperties(new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object o) {
                if (b && o != null) {
                    JSONObject jsonObject = JSONObject.parseObject(o.toString());
                    if (jsonObject != null) {
                        JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
                        if (data != null) {
                            JSONObject streamWorkMode = JSONObject.parseObject(data.getString("StreamWorkMode"));
                            // A missing StreamWorkMode entry is reported as dual stream off rather
                            // than skipped.
                            if (streamWorkMode == null) {
                                if (videoPreviewFragmentInterface != null) {
                                    videoPreviewFragmentInterface.postDoubleFlow(previewAisleData.getDeviceInfoBean(), false);
                                }
                            } else {
                                // Only mode value 4 counts as dual stream, so a value of 2 reports
                                // false. getIntValue yields 0 for an absent key, which also
                                // reports false.
                                int value = streamWorkMode.getIntValue("value");
                                if (videoPreviewFragmentInterface != null){
                                    Log.d(TAG,"doubleFlow改变value："+value);
                                    videoPreviewFragmentInterface.postDoubleFlow(previewAisleData.getDeviceInfoBean(),value == 4?true:false);
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Nothing is saved when the aisle data, its player, its device info or the snapshot is null.
     */
    public void saveVoice(Context context, PreviewAisleData previewAisleData){
        //截图
        if (previewAisleData != null && previewAisleData.getMyLVLivePlayer() != null && previewAisleData.getDeviceInfoBean() != null){
            Bitmap bitmap = previewAisleData.getMyLVLivePlayer().snapShot();
            if (bitmap != null){
                // A gun-ball device stores the image under its first sub-device's iotId. The catch
                // absorbs runtime failures from reading that list, so the save is just skipped.
                if (previewAisleData.getDeviceInfoBean().isGunBall()) {
                    try {
                        PhotoUtil.saveVoiceImage(context,bitmap,previewAisleData.getDeviceInfoBean().getDeviceInfoBeanList().get(0).getIotId());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                } else {
                    PhotoUtil.saveVoiceImage(context,bitmap,previewAisleData.getDeviceInfoBean().getIotId());
                }

            }
        }

    }


    /*
     * @Description:ipc设备第二屏移动设备点位坐标(触摸屏幕)
     * */
    public void frmPointMove(DeviceInfoBean deviceInfoBean, ImageView imageView, int width, int height) {
        float left11 = imageView.getX();
        float top11 = imageView.getY();
        Log.d(TAG, "frmPointMove,left=" + left11);
        Log.d(TAG, "frmPointMove,top=" + top11);
        Log.d(TAG, "frmPointMove,width=" + width);
        Log.d(TAG, "frmPointMove,height=" + height);
        Log.d(TAG, "frmPointMove,width=" + imageView.getWidth());
        Log.d(TAG, "frmPointMove,height=" + imageView.getHeight());
        // Sends the marker's centre as a fraction of the preview. A 40-pixel marker at x=180 in a
        // 400-pixel preview gives (180+20)/400 = 0.5. A zero width or height yields an infinite or
        // NaN value.
        float iv_x = (left11 + imageView.getWidth() / 2f) / (float) width;
        float iv_y = (top11 + imageView.getHeight() / 2f) / (float) height;
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).frmPointMove(iv_x, iv_y);
    }

    /**
     * Clamps a proposed top-left position so the whole marker stays inside width by height, then
     * sends its centre. The view's current position is only logged.
     */
    public void frmPointMove(DeviceInfoBean deviceInfoBean, ImageView imageView, float x, float y, float width, float height) {
        Log.d(TAG, "frmPointMove,iv1_left:" + imageView.getLeft());
        Log.d(TAG, "frmPointMove,iv1_top:" + imageView.getTop());
        Log.d(TAG, "frmPointMove,width:" + width);
        Log.d(TAG, "frmPointMove,height:" + height);
        if (x < 0){
            x = 0;
        } else {
            if (x > (width-imageView.getWidth())) {
                x = width-imageView.getWidth();
            }
        }

        if (y < 0){
            y = 0;
        } else {
            if (y > (height-imageView.getHeight())) {
                y = height-imageView.getHeight();
            }
        }
        // With x clamped to 0..width-markerWidth, the result stays between 0.05 and 0.95 for a
        // 40-pixel marker in 400 pixels.
        float iv_x = x / width + ((float) imageView.getWidth() / 2f) / width;
        float iv_y = y / height + ((float) imageView.getHeight() / 2f) / height;
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).frmPointMove(iv_x, iv_y);
    }

    public void setIv1Location(ImageView imageView, int x, int y, int width, int height) {
        Log.d(TAG, "setIv1Location_x:" + x);
        Log.d(TAG, "setIv1Location_y:" + y);
        if (x < 0) {
            x = 0;
        } else {
            if (x > width - imageView.getWidth()) {
                x = width - imageView.getWidth();
            }
        }
        if (y < 0) {
            y = 0;
        } else {
            if (y > height - imageView.getHeight()) {
                y = height - imageView.getHeight();
            }
        }
        // The cast requires the marker's parent to be a FrameLayout. Any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(x, y, 0, 0);
        imageView.setLayoutParams(layoutParams);
    }
}
