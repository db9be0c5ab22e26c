/*
 * Shows a drive-away countdown on a TextView in white with clicks blocked. Completion is handed to
 * an optional PeterTimeCountRefreshOnFinish listener, set after construction, and onFinish leaves
 * the view's text and clickability as the last tick left them.
 */
package com.velririo.hiveview.peterTime;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 驱赶倒计时
 */

public class PeterTimeCountRefreshDrive extends CountDownTimer {
    /**
     * The total and interval are kept so that onTick can turn the remaining time into a count.
     */
    private long millisInFuture,countDownInterval;
    private TextView button;
    private long millisUntilFinished;

    private PeterTimeCountRefreshOnFinish peterTimeCountRefreshOnFinish;
    public void setPeterTimeCountRefreshOnFinish(PeterTimeCountRefreshOnFinish peterTimeCountRefreshOnFinish) {
        this.peterTimeCountRefreshOnFinish = peterTimeCountRefreshOnFinish;
    }

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param button            控件
     */
    public PeterTimeCountRefreshDrive(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        button.setTextColor(Color.parseColor("#FFFFFF"));
        button.setClickable(false);
        DecimalFormat df= new DecimalFormat("##.##");
        // The remaining time modulo the total is divided by the interval. With a 60,000 ms total
        // and a 1,000 ms interval, 45,800 ms left gives 45,800 / 1,000 = 45. The count is in
        // intervals, so it equals seconds only when the interval is 1,000 ms.
        button.setText("驱赶倒计时 " + df.format((millisUntilFinished % millisInFuture) / countDownInterval) + " 秒");

    }

    @Override
    public void onFinish() {
        if(peterTimeCountRefreshOnFinish != null){
            peterTimeCountRefreshOnFinish.onFinish();
        }
    }

    public interface PeterTimeCountRefreshOnFinish{
        void onFinish();
    }
}
