/*
 * Adapts Android's CountDownTimer to a PeterTimeInterface callback, passing it each tick's
 * remaining milliseconds and then the finish event.
 */
package com.velririo.hiveview.peterTime;

import android.os.CountDownTimer;

import com.velririo.hiveview.connector.PeterTimeInterface;

public class BasePeterTime extends CountDownTimer {
    private final PeterTimeInterface peterTimeInterface;

    public BasePeterTime(long millisInFuture, long countDownInterval, PeterTimeInterface peterTimeInterface) {
        super(millisInFuture, countDownInterval);
        this.peterTimeInterface = peterTimeInterface;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null callback is allowed; ticks and finish then do nothing beyond the timer's own
        // scheduling.
        if(peterTimeInterface != null){
            peterTimeInterface.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if(peterTimeInterface != null){
            peterTimeInterface.onFinish();
        }
    }
}
