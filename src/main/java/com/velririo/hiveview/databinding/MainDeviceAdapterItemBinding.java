/*
 * Wraps the main_device_adapter_item layout as typed fields: a LinearLayout root holding a search
 * field, two frame containers, a refresh container with a recycler list, a share area, and cancel
 * and confirm texts. Both inflate overloads end in bind. bind looks up each child by ID once and
 * passes the views to the private constructor, so a caller gets either a fully populated binding
 * or an exception. The fields are final and set only in that constructor, so a binding stays tied
 * to the view tree it was built from.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;

public final class MainDeviceAdapterItemBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is typed as LinearLayout because bind casts the root to
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final FrameLayout llSearch;

    @NonNull
    public final CommonSmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final CommonRecyclerView rvRefresh;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private MainDeviceAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
            @NonNull FrameLayout flSearch, @NonNull FrameLayout llSearch,
            @NonNull CommonSmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlShare,
            @NonNull CommonRecyclerView rvRefresh, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flSearch = flSearch;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.rlShare = rlShare;
        this.rvRefresh = rvRefresh;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainDeviceAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and with false it
        // stays detached, so the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDeviceAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching
        // happens below through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.main_device_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainDeviceAdapterItemBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // Each lookup records its field name before checking for null, so a break leaves the name
        // of the first missing view in this order. For example, if tvCancel and tvConfirm are both
        // absent, the message ends in tvCancel.
        missingId: {
            missingId = "etSearch";
            EditText etSearch = (EditText) rootView.findViewById(R.id.et_search);
            if (etSearch == null) {
                break missingId;
            }

            missingId = "flSearch";
            FrameLayout flSearch = (FrameLayout) rootView.findViewById(R.id.fl_search);
            if (flSearch == null) {
                break missingId;
            }

            missingId = "llSearch";
            FrameLayout llSearch = (FrameLayout) rootView.findViewById(R.id.ll_search);
            if (llSearch == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            CommonSmartRefreshLayout refreshLayout = (CommonSmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rlShare";
            RelativeLayout rlShare = (RelativeLayout) rootView.findViewById(R.id.rl_share);
            if (rlShare == null) {
                break missingId;
            }

            missingId = "rvRefresh";
            CommonRecyclerView rvRefresh = (CommonRecyclerView) rootView.findViewById(R.id.rv_refresh);
            if (rvRefresh == null) {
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

            // The cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child was found.
            return new MainDeviceAdapterItemBinding((LinearLayout) rootView, etSearch, flSearch,
                    llSearch, refreshLayout, rlShare, rvRefresh, tvCancel, tvConfirm);
        }
        // Reached only through a break, since a complete block returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
