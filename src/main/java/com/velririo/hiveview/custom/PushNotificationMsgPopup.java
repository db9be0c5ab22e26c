/*
 * Positioned, screen-wide popup that shows a device's nickname and picture with refuse and accept
 * buttons. Both buttons dismiss it; accept then passes the DeviceInfoBean to the
 * PushNotificationMsgInterface if one was given. A timer started in onCreate dismisses it after 30
 * seconds if neither button is pressed.
 */
package com.velririo.hiveview.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.inter.popupwind.PushNotificationMsgInterface;
import com.lxj.xpopup.core.PositionPopupView;

public class PushNotificationMsgPopup extends PositionPopupView {

    /**
     * 请求对讲的消息 弹窗
     */
    private Context mContext;

    private ImageView btn_refuse, btn_accept;

    private AppCompatTextView tv_name;
    private ImageView iv_heading;

    private DeviceInfoBean deviceInfoBean;

    private PushNotificationMsgInterface pushNotificationMsgInterface;

    /**
     * @param mContext               上下文
     */
    public PushNotificationMsgPopup(Context mContext, DeviceInfoBean deviceInfoBean, PushNotificationMsgInterface pushNotificationMsgInterface) {
        super(mContext);
        this.deviceInfoBean = deviceInfoBean;
        this.pushNotificationMsgInterface = pushNotificationMsgInterface;
        this.mContext = mContext;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_talkback_apply_for;
    }

    /**
     * initView calls methods on deviceInfoBean, so the popup needs the three-argument constructor
     * before it is shown.
     */
    public PushNotificationMsgPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        timer();
    }

    private void initView() {
        tv_name = findViewById(R.id.tv_name);
        iv_heading = findViewById(R.id.iv_heading);
        btn_refuse = findViewById(R.id.btn_refuse);
        btn_accept = findViewById(R.id.btn_accept);

        tv_name.setText(deviceInfoBean.getNickName());

        // The screenshot image is preferred; the category image is loaded only when no screenshot
        // is set.
        if (deviceInfoBean.getPrintScreenImage() != null){
            Glide.with(mContext).load(deviceInfoBean.getPrintScreenImage()).into(iv_heading);
        }else {
            Glide.with(mContext).load(deviceInfoBean.getCategoryImage()).into(iv_heading);
        }

        btn_refuse.setOnClickListener(v -> dismiss());

        btn_accept.setOnClickListener(v -> {
            // Dismisses before the callback, and calls it only when an interface was supplied.
            dismiss();
            if (pushNotificationMsgInterface != null){
                pushNotificationMsgInterface.accept(deviceInfoBean);
            }
        });
    }

    @Override
    protected int getPopupWidth() {
        // Makes the popup as wide as the screen.
        return ScreenUtils.getScreenWidth();
    }

    // 30秒后自动关闭
    private void timer() {
        // 30000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish acts.
        CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

}
