/*
 * Binds the popup_window_aj_preset_adapter_item layout, a LinearLayout root holding a single
 * ListView. inflate builds the tree, and bind confirms the list exists before it wraps both views
 * in a binding.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupWindowAjPresetAdapterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvPreset;

    private PopupWindowAjPresetAdapterItemBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvPreset) {
        this.rootView = rootView;
        this.lvPreset = lvPreset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowAjPresetAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root has no container layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowAjPresetAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_aj_preset_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowAjPresetAdapterItemBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // There is only one required child, so the exception can only name lvPreset.
        missingId: {
            missingId = "lvPreset";
            ListView lvPreset = (ListView) rootView.findViewById(R.id.lv_preset);
            if (lvPreset == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PopupWindowAjPresetAdapterItemBinding((LinearLayout) rootView, lvPreset);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
