/*
 * Binds the password_popup layout, whose LinearLayout root holds three edit fields, four text
 * views and two divider views. inflate creates the tree without attaching, adds it to the given
 * parent only on request, and then calls bind. bind resolves all nine children by ID before the
 * private constructor stores them. The two divider fields are plain View, so callers get only View
 * methods on them unless they cast.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PasswordPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final EditText etInputNew;

    @NonNull
    public final EditText etInputNewConfirm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Kept as View because bind looks it up without a cast, so any widget class under this ID is
     * accepted.
     */
    @NonNull
    public final View xpopupDivider;

    @NonNull
    public final View xpopupDividerH;

    /**
     * Only bind calls this, after every argument has been checked for null, so the non-null marks
     * on the fields hold for every instance.
     */
    private PasswordPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull EditText etInputNew, @NonNull EditText etInputNewConfirm,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull View xpopupDivider,
            @NonNull View xpopupDividerH) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.etInputNew = etInputNew;
        this.etInputNewConfirm = etInputNewConfirm;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.xpopupDivider = xpopupDivider;
        this.xpopupDividerH = xpopupDividerH;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching. The addView below does it instead and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.password_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordPopupBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // Lookups run in field order and stop at the first null. With etInputNew and tvTitle both
        // absent, the thrown message ends in etInputNew.
        missingId: {
            missingId = "etInput";
            EditText etInput = (EditText) rootView.findViewById(R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            missingId = "etInputNew";
            EditText etInputNew = (EditText) rootView.findViewById(R.id.et_input_new);
            if (etInputNew == null) {
                break missingId;
            }

            missingId = "etInputNewConfirm";
            EditText etInputNewConfirm = (EditText) rootView.findViewById(R.id.et_input_new_confirm);
            if (etInputNewConfirm == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            missingId = "tvContent";
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "xpopupDivider";
            // No cast is needed, so this lookup fails only on a missing ID, never on a wrong
            // widget type.
            View xpopupDivider = rootView.findViewById(R.id.xpopup_divider);
            if (xpopupDivider == null) {
                break missingId;
            }

            missingId = "xpopupDividerH";
            View xpopupDividerH = rootView.findViewById(R.id.xpopup_divider_h);
            if (xpopupDividerH == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root type throws ClassCastException
            // here even after all nine children were found.
            return new PasswordPopupBinding((LinearLayout) rootView, etInput, etInputNew,
                    etInputNewConfirm, tvCancel, tvConfirm, tvContent, tvTitle, xpopupDivider,
                    xpopupDividerH);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
