/*
 * Binds the menu_device_list layout: a LinearLayout root with a refresh container and a recycler
 * list inside it. The inflate overloads build the view tree and pass it to bind. bind finds both
 * children by ID and only then constructs the binding, so a caller never gets a partly filled
 * instance.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;

public final class MenuDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonSmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonRecyclerView rvRefresh;

    private MenuDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull CommonSmartRefreshLayout refreshLayout, @NonNull CommonRecyclerView rvRefresh) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvRefresh = rvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a parent; the caller places getRoot()
        // where it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the explicit addView does, so attachToParent true with a
        // null parent throws.
        View root = inflater.inflate(R.layout.menu_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuDeviceListBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // refreshLayout is looked up before rvRefresh, so when both are missing the exception
        // names refreshLayout.
        missingId: {
            missingId = "refreshLayout";
            CommonSmartRefreshLayout refreshLayout = (CommonSmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rvRefresh";
            CommonRecyclerView rvRefresh = (CommonRecyclerView) rootView.findViewById(R.id.rv_refresh);
            if (rvRefresh == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MenuDeviceListBinding((LinearLayout) rootView, refreshLayout, rvRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
