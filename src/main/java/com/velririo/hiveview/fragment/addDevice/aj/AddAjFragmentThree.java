/*
 * Final step of adding a device: it shows a hint with a tappable reset link, an image supplied
 * from outside, and a next button. setSelect(true) marks the button selected and starts a
 * background countdown. The countdown posts the remaining seconds to the screen once a second,
 * then fires the same next callback the button does. onDestroy raises a volatile flag that both
 * the countdown thread and its posted UI tasks check, so neither touches the view or the listener
 * afterwards.
 */
package com.velririo.hiveview.fragment.addDevice.aj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.databinding.FragmentAddAjThreeBinding;

public class AddAjFragmentThree extends BaseVmFragment<FragmentAddAjThreeBinding, BaseViewModel> {
    /**
     * Chosen at construction; "EZ" switches the screen to manual confirmation in initData, and any
     * other value keeps the layout's texts.
     */
    private String deviceType;
    private boolean isSelect = false;

    private Context mContext;

    private AjFragmentOnClick ajFragmentOnClick;

    /**
     * Written on the main thread in onDestroy and read from the countdown thread, hence volatile.
     */
    private volatile boolean isDestroyed = false;

    public AddAjFragmentThree() {
    }

    public void setAjFragmentOnClick(AjFragmentOnClick ajFragmentOnClick) {
        this.ajFragmentOnClick = ajFragmentOnClick;
    }

    public AddAjFragmentThree(String deviceType, Context mContext) {
        this.deviceType = deviceType;
        this.mContext = mContext;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("WIFI连接识别？请检查您输入的密码，若要重新配置网络，点击查看如何重置设备");
        // Offsets 34 to 38 cover the last four characters of the 38-character text above, which
        // form the reset link; both spans must move if the text changes. LinkMovementMethod is
        // what lets the ClickableSpan receive taps.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (ajFragmentOnClick != null) {
                    ajFragmentOnClick.threeResetOnClick();
                }
            }
        }, 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#63b563")), 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.resetDistributionNetworkHint.setMovementMethod(LinkMovementMethod.getInstance());
        binding.resetDistributionNetworkHint.setText(spannable);

        if ("AJ".equals(deviceType)) {

        } else if ("EZ".equals(deviceType)) {
            binding.nextText.setText("下一步");
            binding.nextText.setSelected(true);
            binding.countDown.setText("当您听到网络连接成功后请点击下一步完成设备添加");
        }

    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ajFragmentOnClick != null) {
                    ajFragmentOnClick.threeNextOnClick();
                }

            }
        });
    }

    /**
     * Before the view exists, binding is null, so only the flag is stored and both the button
     * state and the countdown are skipped.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;

        if (binding != null) {
            binding.nextText.setSelected(isSelect);
        }

        if (isSelect && binding != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Counts six ticks one second apart. The label shows 5, 4, 3, 2 and 1; on the
                    // sixth tick i has reached -1 and finalI is 0, so the next callback runs
                    // instead, about six seconds after the call.
                    int i = 5;
                    while (i >= 0 && !isDestroyed) {
                        // An interrupt is only printed; the tick still counts and the countdown
                        // goes on.
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        --i;
                        // The cast requires mContext to be an Activity. With the no-argument
                        // constructor it is null, so no text is shown and the callback never
                        // fires, although the thread still counts down.
                        if (mContext != null && !isDestroyed) {
                            // seconds left before this tick's decrement
                            int finalI = i + 1;
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again here because onDestroy may have run between
                                    // posting this task and running it.
                                    if (isDestroyed) {
                                        return;
                                    }
                                    if (finalI <= 0) {
                                        if (ajFragmentOnClick != null) {
                                            ajFragmentOnClick.threeNextOnClick();
                                        }
                                    } else {
                                        if (binding != null) {
                                            binding.countDown.setText("配网已完成，设备添加添加成功，点击完成返回设备列表页面，系统将在" + finalI + "秒后自动返回!");
                                        }
                                    }
                                }
                            });
                        }
                    }

                }
            }).start();
        }


    }


    public boolean getSelect() {
        return isSelect;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && binding != null) {
            binding.image.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        isDestroyed = true;
        super.onDestroy();
    }

    public interface AjFragmentOnClick {

        void threeNextOnClick();

        void threeResetOnClick();
    }
}
