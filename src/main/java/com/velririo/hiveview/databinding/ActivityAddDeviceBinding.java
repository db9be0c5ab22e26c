/*
 * Binds the activity_add_device layout to a LinearLayout root and six children: a FrameLayout
 * content area, a bottom LinearLayout, three LinearLayout tabs and a CommonToolbar. The
 * single-argument inflate forwards with no parent. The three-argument inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up every child by ID in
 * declaration order and throws a NullPointerException naming the first absent one. Only a fully
 * resolved set produces a binding. The fields are final and non-null, so callers can use them
 * without null checks.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout tabDeviceDomain;

    @NonNull
    public final LinearLayout tabDeviceLan;

    @NonNull
    public final LinearLayout tabDeviceSn;

    @NonNull
    public final CommonToolbar toolbar;

    /**
     * Private and only called from bind after every view has been found, which is what keeps the
     * fields non-null.
     */
    private ActivityAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayout,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout tabDeviceDomain,
            @NonNull LinearLayout tabDeviceLan, @NonNull LinearLayout tabDeviceSn,
            @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.flLayout = flLayout;
        this.llBottom = llBottom;
        this.tabDeviceDomain = tabDeviceDomain;
        this.tabDeviceLan = tabDeviceLan;
        this.tabDeviceSn = tabDeviceSn;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout_* attributes get no layout params until a
        // container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root itself. Attaching
        // is then done separately when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Before each lookup, missingId is set to that view's field name, and a null result breaks
        // to the throw. For example, if fl_layout, ll_bottom and tab_device_domain exist but
        // tab_device_lan does not, the loop stops there. The message then ends in "tabDeviceLan",
        // and tab_device_sn and toolbar are never searched.
        missingId:
        {
            missingId = "flLayout";
            FrameLayout flLayout = rootView.findViewById(R.id.fl_layout);
            if (flLayout == null) {
                break missingId;
            }

            missingId = "llBottom";
            LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            missingId = "tabDeviceDomain";
            LinearLayout tabDeviceDomain = rootView.findViewById(R.id.tab_device_domain);
            if (tabDeviceDomain == null) {
                break missingId;
            }

            missingId = "tabDeviceLan";
            LinearLayout tabDeviceLan = rootView.findViewById(R.id.tab_device_lan);
            if (tabDeviceLan == null) {
                break missingId;
            }

            missingId = "tabDeviceSn";
            LinearLayout tabDeviceSn = rootView.findViewById(R.id.tab_device_sn);
            if (tabDeviceSn == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the inflated root to be a LinearLayout; any other type throws a
            // ClassCastException.
            return new ActivityAddDeviceBinding((LinearLayout) rootView, flLayout, llBottom,
                    tabDeviceDomain, tabDeviceLan, tabDeviceSn, toolbar);
        }
        // Only reached through a break, so missingId always names a view here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
