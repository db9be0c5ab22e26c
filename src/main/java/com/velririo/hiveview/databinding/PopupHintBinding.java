/*
 * Binds the popup_hint layout, a ConstraintLayout root with two buttons, an inner ConstraintLayout
 * and an AppCompatTextView for the message. Both inflate overloads end in bind. bind resolves the
 * four children by ID before it constructs the binding, so its public fields are never null.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btPopCancel;

    @NonNull
    public final Button btPopSure;

    /**
     * findViewById also checks the view it is called on, so this is the root itself if the root
     * carries R.id.cl; otherwise it is a descendant.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatTextView tvPopText;

    private PopupHintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPopCancel,
            @NonNull Button btPopSure, @NonNull ConstraintLayout cl,
            @NonNull AppCompatTextView tvPopText) {
        this.rootView = rootView;
        this.btPopCancel = btPopCancel;
        this.btPopSure = btPopSure;
        this.cl = cl;
        this.tvPopText = tvPopText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no parent layout params that is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.popup_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupHintBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // Checked in the order btPopCancel, btPopSure, cl, tvPopText; a layout missing cl and
        // tvPopText reports cl.
        missingId: {
            missingId = "btPopCancel";
            Button btPopCancel = (Button) rootView.findViewById(R.id.bt_pop_cancel);
            if (btPopCancel == null) {
                break missingId;
            }

            missingId = "btPopSure";
            Button btPopSure = (Button) rootView.findViewById(R.id.bt_pop_sure);
            if (btPopSure == null) {
                break missingId;
            }

            missingId = "cl";
            ConstraintLayout cl = (ConstraintLayout) rootView.findViewById(R.id.cl);
            if (cl == null) {
                break missingId;
            }

            missingId = "tvPopText";
            AppCompatTextView tvPopText = (AppCompatTextView) rootView.findViewById(R.id.tv_pop_text);
            if (tvPopText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException.
            return new PopupHintBinding((ConstraintLayout) rootView, btPopCancel, btPopSure, cl,
                    tvPopText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
