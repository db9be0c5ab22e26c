/*
 * Binds the fragment_news layout, whose LinearLayout root holds a CommonSmartRefreshLayout, a
 * CommonRecyclerView and three TextViews; the first two use the same crl_messages and crv_messages
 * IDs as the message layout binding. inflate creates the tree and calls bind, which resolves the
 * five children in order and either throws naming the first one missing or returns a holder with
 * final fields.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.common.weight.CommonSmartRefreshLayout;
import com.velririo.hiveview.R;

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonSmartRefreshLayout crlMessages;

    @NonNull
    public final CommonRecyclerView crvMessages;

    @NonNull
    public final TextView tvDevicelKind;

    @NonNull
    public final TextView tvDevicelName;

    @NonNull
    public final TextView tvDevicelTime;

    /**
     * Private and called only from bind; the three TextView parameters share a type, so their
     * order must stay matched to the call there or the kind, name and time fields would silently
     * swap.
     */
    private FragmentNewsBinding(@NonNull LinearLayout rootView,
            @NonNull CommonSmartRefreshLayout crlMessages, @NonNull CommonRecyclerView crvMessages,
            @NonNull TextView tvDevicelKind, @NonNull TextView tvDevicelName,
            @NonNull TextView tvDevicelTime) {
        this.rootView = rootView;
        this.crlMessages = crlMessages;
        this.crvMessages = crvMessages;
        this.tvDevicelKind = tvDevicelKind;
        this.tvDevicelName = tvDevicelName;
        this.tvDevicelTime = tvDevicelTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, which bind
        // casts to LinearLayout; a true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // The first null lookup breaks out of this block with its field name in missingId; if
        // tv_devicel_name and tv_devicel_time are both absent, the message names tvDevicelName,
        // not the resource name.
        missingId: {
            missingId = "crlMessages";
            CommonSmartRefreshLayout crlMessages = rootView.findViewById(R.id.crl_messages);
            if (crlMessages == null) {
                break missingId;
            }

            missingId = "crvMessages";
            CommonRecyclerView crvMessages = rootView.findViewById(R.id.crv_messages);
            if (crvMessages == null) {
                break missingId;
            }

            missingId = "tvDevicelKind";
            TextView tvDevicelKind = rootView.findViewById(R.id.tv_devicel_kind);
            if (tvDevicelKind == null) {
                break missingId;
            }

            missingId = "tvDevicelName";
            TextView tvDevicelName = rootView.findViewById(R.id.tv_devicel_name);
            if (tvDevicelName == null) {
                break missingId;
            }

            missingId = "tvDevicelTime";
            TextView tvDevicelTime = rootView.findViewById(R.id.tv_devicel_time);
            if (tvDevicelTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout, even
            // when all five children were found.
            return new FragmentNewsBinding((LinearLayout) rootView, crlMessages, crvMessages,
                    tvDevicelKind, tvDevicelName, tvDevicelTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
