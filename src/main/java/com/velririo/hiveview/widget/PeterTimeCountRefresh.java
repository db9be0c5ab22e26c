/*
 * Turns a TextView into a countdown button: each tick disables clicks and shows the remaining
 * whole seconds with a resend suffix, and finishing restores the auth-code label and re-enables
 * clicks; the caller must call start().
 */
package com.velririo.hiveview.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.velririo.hiveview.R;

import java.text.DecimalFormat;

/**
 * @Description: 自定义倒计时类 
 */
public class PeterTimeCountRefresh extends CountDownTimer {
	private TextView button;
	private long millisUntilFinished;

	public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView btn) {
		super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		button = btn;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		button.setText(R.string.login_get_authcode);
		button.setTextColor(Color.parseColor("#FFFFFF"));
		// Clicks come back only here, once the full duration elapses.
		button.setClickable(true);
	}

	@Override
	public void onTick(long milliss) {// 计时过程显示
		millisUntilFinished = milliss;
		button.setTextColor(Color.parseColor("#FFFFFF"));
		// Set on every tick so taps cannot restart the countdown while it runs.
		button.setClickable(false);
		button.setTextSize(11.5f);
		DecimalFormat df = new DecimalFormat("##.##");
		// Integer seconds: 59999 ms shows 59 and 90000 ms shows 90.
		button.setText(df.format(millisUntilFinished/1000) + "秒后重发");
	}
}
