/*
 * Shows a full-width popup with a name, a header image loaded through Glide, accept and refuse
 * buttons and a "don't remind" toggle. The constructor only inflates and sizes the view. Click
 * handling and the dismiss hook exist only after setOnClickLister is called, so callers set the
 * text, image and listener first and then call it. Accept hands the displayed name to the
 * registered PopupWindowOnClickLister once audio recording is permitted, and every dismissal
 * writes the toggle state through SpUtils.
 */
package com.velririo.hiveview.widget;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.velririo.hiveview.R;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.Util;

public class PushPopupWindow extends android.widget.PopupWindow {


    private Activity mActivity;

    private AppCompatTextView tv_name;
    private ImageView iv_heading;

    private ImageView btn_accept;
    private AppCompatTextView tv_not_warn;
    private RadioButton radioButton; // 不在提示
    private ImageView btn_refuse;

    public void setPopupWindowOnClickLister(PopupWindowOnClickLister popupWindowOnClickLister) {
        this.popupWindowOnClickLister = popupWindowOnClickLister;
    }

    private PopupWindowOnClickLister popupWindowOnClickLister;
    /**
     * Taken from the activity's window attributes; onDismiss only checks that it is non-null
     * before saving the toggle.
     */
    private WindowManager.LayoutParams layoutParams;
    private PushPopupWindow() {
    }

    public PushPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        layoutParams = activity.getWindow().getAttributes();

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_talkback_apply_for, null);
        radioButton = contentView.findViewById(R.id.rb_not_warn);
        iv_heading = contentView.findViewById(R.id.iv_heading);
        tv_name = contentView.findViewById(R.id.tv_name);
        btn_accept = contentView.findViewById(R.id.btn_accept);
        tv_not_warn = contentView.findViewById(R.id.tv_not_warn);
        btn_refuse = contentView.findViewById(R.id.btn_refuse);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside close the popup, and that close
        // also runs the dismiss listener.
        setFocusable(true);
        setOutsideTouchable(true);
    }
    /**
     * A null text or missing view keeps the previous name, and this name is what accept later
     * passes on.
     */
    public void setContext(String context){
        if (tv_name!=null&&context!=null)
        tv_name.setText(context);
    }
    public void setLayoutParams(Activity activity) {
    }

    public void setHeading(String imagTrack) {
        if (iv_heading!=null&&imagTrack!=null)
            Glide.with(mActivity).load(imagTrack).into(iv_heading);
    }
    /**
     * Until this runs, no button responds and dismissals save nothing, so it must be called before
     * the popup is shown.
     */
    public void setOnClickLister() {
        if (tv_not_warn!=null){
            tv_not_warn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label toggles the radio button, so the text works as part of the
                    // control.
                    radioButton.setChecked(!radioButton.isChecked());
                }
            });
        }
        if (btn_accept!=null){
            btn_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindowOnClickLister!=null){
                        // With permission granted, the name goes to the listener and the popup
                        // closes. Otherwise permission is requested and the popup stays open, so
                        // the user taps accept again after granting. With no listener set, accept
                        // does nothing at all.
                        if (ContextCompat.checkSelfPermission(mActivity,
                                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                            popupWindowOnClickLister.confirmOnClick(tv_name.getText().toString());
                            dismiss();
                        }else {
                            Util.verifyPermissions(mActivity,Manifest.permission.RECORD_AUDIO);
                        }
                    }
                }
            });
        }
        if (btn_refuse!=null){
            btn_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Any dismissal (accept, refuse or outside touch) stores the checkbox under "push".
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (layoutParams!=null){
                    SpUtils.putBoolean(mActivity,"push",radioButton.isChecked());
                }
            }
        });
    }

    /**
     * Receives the text shown in tv_name at the moment accept succeeds.
     */
    public interface PopupWindowOnClickLister {
        void confirmOnClick(String nickName);
    }
}
