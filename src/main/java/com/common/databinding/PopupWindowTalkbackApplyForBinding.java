/*
 * Binds the accept/refuse popup layout's views to typed fields. An inflate overload inflates the
 * layout, and bind checks five children in order. It throws on the first absent one, so a returned
 * binding exposes a FrameLayout root plus two buttons, two text views and an inner frame, all
 * non-null.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Built only through bind, and its fields are final. Callers typically attach click listeners to
 * btnAccept and btnRefuse after inflating.
 */
public final class PopupWindowTalkbackApplyForBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    @NonNull
    public final AppCompatButton btnAccept;

    @NonNull
    public final AppCompatButton btnRefuse;

    @NonNull
    public final FrameLayout flView;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private constructor. It stores the already-checked views and does no lookups of its own.
     */
    private PopupWindowTalkbackApplyForBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatButton btnAccept,
            @NonNull AppCompatButton btnRefuse, @NonNull FrameLayout flView,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.appCompatTextView2 = appCompatTextView2;
        this.btnAccept = btnAccept;
        this.btnRefuse = btnRefuse;
        this.flView = flView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowTalkbackApplyForBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. This suits a popup, whose root is handed straight to a popup
        // window rather than added to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowTalkbackApplyForBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded here. The inflater only uses the parent to
        // resolve layout params.
        View root = inflater.inflate(R.layout.popup_window_talkback_apply_for, parent, false);
        // When true, the parent must be non-null, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowTalkbackApplyForBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            // The field keeps the id's own camel-case name, appCompatTextView2, unlike the
            // snake_case ids below, which are converted to camelCase.
            id = R.id.appCompatTextView2;
            AppCompatTextView appCompatTextView2 = rootView.findViewById(id);
            if (appCompatTextView2 == null) {
                missingId = "appCompatTextView2";
                break missingId;
            }

            id = R.id.btn_accept;
            AppCompatButton btnAccept = rootView.findViewById(id);
            if (btnAccept == null) {
                missingId = "btnAccept";
                break missingId;
            }

            id = R.id.btn_refuse;
            AppCompatButton btnRefuse = rootView.findViewById(id);
            if (btnRefuse == null) {
                missingId = "btnRefuse";
                break missingId;
            }

            id = R.id.fl_view;
            FrameLayout flView = rootView.findViewById(id);
            if (flView == null) {
                missingId = "flView";
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                missingId = "tvName";
                break missingId;
            }

            // Requires the inflated root to be a FrameLayout. flView is a separate FrameLayout
            // looked up by id, so the two are distinct references unless the root itself carries
            // fl_view.
            return new PopupWindowTalkbackApplyForBinding((FrameLayout) rootView,
                    appCompatTextView2, btnAccept, btnRefuse, flView, tvName);
        }
        // The message names the field that failed, for example "Missing required view with ID:
        // btnRefuse" when btn_refuse is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
