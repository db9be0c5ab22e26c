/*
 * Binds the popup layout, a LinearLayout root with cancel and confirm buttons and a message text.
 * The static inflate overloads create the tree and pass it to bind. bind finds each child by ID in
 * field order and either returns a complete binding or throws an exception that names the first
 * missing child.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btPopCancel;

    @NonNull
    public final Button btPopSure;

    @NonNull
    public final TextView tvPopText;

    private PopupBinding(@NonNull LinearLayout rootView, @NonNull Button btPopCancel,
            @NonNull Button btPopSure, @NonNull TextView tvPopText) {
        this.rootView = rootView;
        this.btPopCancel = btPopCancel;
        this.btPopSure = btPopSure;
        this.tvPopText = tvPopText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: the caller is responsible for putting getRoot() into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView below does, so attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // If bt_pop_sure is absent, the message reads Missing required view with ID: btPopSure,
        // because btPopCancel was found first.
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

            missingId = "tvPopText";
            TextView tvPopText = (TextView) rootView.findViewById(R.id.tv_pop_text);
            if (tvPopText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new PopupBinding((LinearLayout) rootView, btPopCancel, btPopSure, tvPopText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
