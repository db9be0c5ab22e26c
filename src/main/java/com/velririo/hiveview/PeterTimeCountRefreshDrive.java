package com.velririo.hiveview;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Countdown that writes the remaining seconds onto the given TextView and hands completion to an
 * optional listener.
 */
public class PeterTimeCountRefreshDrive extends CountDownTimer {

    private PeterTimeCountRefreshOnFinish peterTimeCountRefreshOnFinish;

    private long millisUntilFinished;
    private TextView button;



    public interface PeterTimeCountRefreshOnFinish{
        void onFinish();
    }

    public void setPeterTimeCountRefreshOnFinish(PeterTimeCountRefreshOnFinish peterTimeCountRefreshOnFinish){
        this.peterTimeCountRefreshOnFinish=peterTimeCountRefreshOnFinish;
    }


    /**
     * @param millisInFuture
     * 表示以「 毫秒 」为单位倒计时的总数
     * 例如 millisInFuture = 1000 表示1秒
     * @param countDownInterval
     * 表示 间隔 多少毫秒 调用一次 onTick
     * 例如: countDownInterval = 1000 ; 表示每 1000 毫秒调用一次 onTick()
     */
    public PeterTimeCountRefreshDrive(long millisInFuture, long countDownInterval, TextView button) {

        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        this.millisUntilFinished = millisUntilFinished;
        //设置不可点击
        button.setTextColor(Color.parseColor("#FFFFFF"));
        button.setClickable(false);
        DecimalFormat format = new DecimalFormat("##.##");
        // Long division leaves the whole remaining seconds: 75,400 ms left
        // gives 75400 / 1000 = 75, shown as "驱赶倒计时 75 秒".
        button.setText("驱赶倒计时 " + format.format(millisUntilFinished / 1000) + " 秒");



    }

    @Override
    public void onFinish() {
        if(peterTimeCountRefreshOnFinish!=null){
            peterTimeCountRefreshOnFinish.onFinish();
        }
    }

}
