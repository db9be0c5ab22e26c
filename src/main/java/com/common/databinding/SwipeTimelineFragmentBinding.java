/*
 * Binds the swipe timeline screen's layout, a RelativeLayout root with one required RecyclerView,
 * to typed fields. inflate feeds the inflated root to bind, which either returns a complete
 * binding or throws.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Final fields, filled once by bind. rvVerticalTimeline is guaranteed non-null on any instance.
 */
public final class SwipeTimelineFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvVerticalTimeline;

    private SwipeTimelineFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvVerticalTimeline) {
        this.rootView = rootView;
        this.rvVerticalTimeline = rvVerticalTimeline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeTimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens separately, and only when
        // requested.
        View root = inflater.inflate(R.layout.swipe_timeline_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeTimelineFragmentBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId: {
            id = R.id.rv_vertical_timeline;
            RecyclerView rvVerticalTimeline = rootView.findViewById(id);
            if (rvVerticalTimeline == null) {
                missingId = "rvVerticalTimeline";
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new SwipeTimelineFragmentBinding((RelativeLayout) rootView, rvVerticalTimeline);
        }
        // Reached only when rv_vertical_timeline is absent. The message then ends with
        // "rvVerticalTimeline".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
