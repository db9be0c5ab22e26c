/*
 * Binds one vertical timeline row to typed fields: a header, a time, indicator views and a nested
 * horizontal RecyclerView. inflate passes the inflated root to bind, which finds six children by
 * id in order. bind throws on the first absent one, so every returned binding holds all six under
 * a LinearLayout root.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Created only via bind. Its final fields keep the same view references for the binding's whole
 * life, which suits reuse when the row is recycled.
 */
public final class VerticalTimelineLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container holding the indicator image and the indicator line text view below.
     */
    @NonNull
    public final RelativeLayout containerTimelineIndicator;

    @NonNull
    public final ImageView ivTimelineIndicator;

    /**
     * A second RecyclerView nested inside each row. Its adapter and layout manager are not set
     * here, so the caller must configure it after binding.
     */
    @NonNull
    public final RecyclerView rvHorizontalTimeline;

    @NonNull
    public final TextView tvTimelineHeader;

    @NonNull
    public final TextView tvTimelineIndicatorLine;

    @NonNull
    public final TextView tvTimelineTime;

    private VerticalTimelineLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout containerTimelineIndicator,
            @NonNull ImageView ivTimelineIndicator, @NonNull RecyclerView rvHorizontalTimeline,
            @NonNull TextView tvTimelineHeader, @NonNull TextView tvTimelineIndicatorLine,
            @NonNull TextView tvTimelineTime) {
        this.rootView = rootView;
        this.containerTimelineIndicator = containerTimelineIndicator;
        this.ivTimelineIndicator = ivTimelineIndicator;
        this.rvHorizontalTimeline = rvHorizontalTimeline;
        this.tvTimelineHeader = tvTimelineHeader;
        this.tvTimelineIndicatorLine = tvTimelineIndicatorLine;
        this.tvTimelineTime = tvTimelineTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerticalTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerticalTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. The root is added to the parent below only when attachToParent is
        // true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.vertical_timeline_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalTimelineLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Any failed lookup breaks out of this block. Views checked earlier are then discarded and
        // no instance is created.
        missingId: {
            id = R.id.container_timeline_indicator;
            RelativeLayout containerTimelineIndicator = rootView.findViewById(id);
            if (containerTimelineIndicator == null) {
                missingId = "containerTimelineIndicator";
                break missingId;
            }

            id = R.id.iv_timeline_indicator;
            ImageView ivTimelineIndicator = rootView.findViewById(id);
            if (ivTimelineIndicator == null) {
                missingId = "ivTimelineIndicator";
                break missingId;
            }

            // Typed as RecyclerView. A view with this id of another type would fail the assignment
            // with ClassCastException rather than reach the null check.
            id = R.id.rv_horizontal_timeline;
            RecyclerView rvHorizontalTimeline = rootView.findViewById(id);
            if (rvHorizontalTimeline == null) {
                missingId = "rvHorizontalTimeline";
                break missingId;
            }

            id = R.id.tv_timeline_header;
            TextView tvTimelineHeader = rootView.findViewById(id);
            if (tvTimelineHeader == null) {
                missingId = "tvTimelineHeader";
                break missingId;
            }

            id = R.id.tv_timeline_indicator_line;
            TextView tvTimelineIndicatorLine = rootView.findViewById(id);
            if (tvTimelineIndicatorLine == null) {
                missingId = "tvTimelineIndicatorLine";
                break missingId;
            }

            id = R.id.tv_timeline_time;
            TextView tvTimelineTime = rootView.findViewById(id);
            if (tvTimelineTime == null) {
                missingId = "tvTimelineTime";
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root type throws even when all six
            // ids resolve.
            return new VerticalTimelineLayoutBinding((LinearLayout) rootView,
                    containerTimelineIndicator, ivTimelineIndicator, rvHorizontalTimeline,
                    tvTimelineHeader, tvTimelineIndicatorLine, tvTimelineTime);
        }
        // Names only the first missing field. For example, when tv_timeline_header is absent the
        // message ends with "tvTimelineHeader", and the later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
