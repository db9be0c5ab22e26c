/*
 * Second step of adding a device: it shows a hint whose tail is a tappable reset link, plus a next
 * button, each reporting to the listener set through setAjFragmentOnClick. When the fragment is
 * built with type "EZ", initData also relabels tvToAp from a string resource and wires it to
 * toAPResetOnClick. With the no-argument constructor, type and context are null and that extra
 * link is never set up.
 */
package com.velririo.hiveview.fragment.addDevice.aj;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmFragment;
import com.velririo.hiveview.R;
import com.velririo.hiveview.databinding.FragmentAddAjTwoBinding;

public class AddAjFragmentTwo extends BaseVmFragment<FragmentAddAjTwoBinding, BaseViewModel> {
    private final String TAG = "AddAjFragmentTwo";

    private AjFragmentOnClick ajFragmentOnClick;

    private String mType;

    private Context mContext;

    public void setAjFragmentOnClick(AjFragmentOnClick ajFragmentOnClick) {
        this.ajFragmentOnClick = ajFragmentOnClick;
    }

    public AddAjFragmentTwo() {
    }

    public AddAjFragmentTwo(Context context, String type) {
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("重新配网请查看如何重置设备");
        // Offsets 9 to 13 cover the last four characters of the 13-character text, which form the
        // reset link; change them together with the text. LinkMovementMethod below lets the span
        // receive taps.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Log.d(TAG, "点击了重置设备" + ajFragmentOnClick);
                if (ajFragmentOnClick != null) {
                    ajFragmentOnClick.twoResetOnClick();
                }
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#63b563")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.resetEquipment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.resetEquipment.setText(spannable);
        if ("EZ".equals(mType)) {
            setEzHint(mContext);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        binding.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ajFragmentOnClick != null) {
                    ajFragmentOnClick.twoNextOnClick();
                }
            }
        });
    }

    /**
     * Uses binding, so it can run only after the view is inflated, and it needs a non-null context
     * for the string and color lookups.
     */
    public void setEzHint(Context context) {
        binding.tvToAp.setText(context.getString(R.string.string_qr_distribution_network));
        binding.tvToAp.setTextColor(context.getResources().getColor(R.color.corner_95007dff));
        // This is the only place the listener is set, so for other types a tap on tvToAp does
        // nothing through this class.
        binding.tvToAp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ajFragmentOnClick != null) {
                    ajFragmentOnClick.toAPResetOnClick();
                }

            }
        });
    }

    /**
     * Three callbacks; each is ignored while no listener is set.
     */
    public interface AjFragmentOnClick {

        void twoNextOnClick();

        void twoResetOnClick();

        void toAPResetOnClick();
    }
}
