/*
 * Binds the fragment_message layout: a LinearLayout root holding a CommonSmartRefreshLayout, a
 * CommonRecyclerView and two TextViews. Both inflate overloads end in bind, which resolves those
 * four children in field order, throws on the first one absent, and otherwise builds a holder
 * whose final fields never change and whose getRoot returns the root LinearLayout.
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

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonSmartRefreshLayout crlMessages;

    @NonNull
    public final CommonRecyclerView crvMessages;

    @NonNull
    public final TextView tvDataType;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * Private; bind is the only caller, and tvDataType and tvDeviceName share a type, so their
     * argument order must stay matched to the call there or the two fields would be swapped
     * without a compile error.
     */
    private FragmentMessageBinding(@NonNull LinearLayout rootView,
            @NonNull CommonSmartRefreshLayout crlMessages, @NonNull CommonRecyclerView crvMessages,
            @NonNull TextView tvDataType, @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.crlMessages = crlMessages;
        this.crvMessages = crvMessages;
        this.tvDataType = tvDataType;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own LinearLayout root comes back for the cast
        // in bind; parent only supplies layout parameters, and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        missingId: {
            // The recorded names are the Java field names, while the lookups use underscore
            // resource names: a missing crl_messages view is reported as crlMessages.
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

            missingId = "tvDataType";
            TextView tvDataType = rootView.findViewById(R.id.tvDataType);
            if (tvDataType == null) {
                break missingId;
            }

            missingId = "tvDeviceName";
            TextView tvDeviceName = rootView.findViewById(R.id.tvDeviceName);
            if (tvDeviceName == null) {
                break missingId;
            }

            return new FragmentMessageBinding((LinearLayout) rootView, crlMessages, crvMessages,
                    tvDataType, tvDeviceName);
        }
        // Reached only after a break, so missingId names the first view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
