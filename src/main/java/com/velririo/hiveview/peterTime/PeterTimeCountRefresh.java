/*
 * Drives a resend-code countdown on a TextView: each tick greys the text, blocks clicks and shows
 * the whole seconds left. On finish the view becomes clickable again and shows fixed text.
 */
package com.velririo.hiveview.peterTime;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 验证码刷新
 */

public class PeterTimeCountRefresh extends CountDownTimer {
    private TextView button;

    private long millisUntilFinished;

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param button            控件
     */
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
        button.setTextColor(Color.parseColor("#888888"));
        // Clicks stay blocked from the first tick until onFinish re-enables them.
        button.setClickable(false);
        button.setTextSize(11.5f);
        DecimalFormat df= new DecimalFormat("##.##");
        // Integer division gives whole seconds: 45,800 ms shows 45 and 61,000 ms shows 61.
        button.setText(df.format(millisUntilFinished / 1000) + "秒后重发");
    }

    @Override
    public void onFinish() {
        // The finish text is a fixed literal, not derived from the timer length, and the 11.5 text
        // size set during ticks is left in place.
        button.setText("00:08");
        button.setTextColor(Color.parseColor("#888888"));
        button.setClickable(true);
    }
}
