/*
 * Binds the toolbar layout's views to typed fields, one for each left, title and right slot plus a
 * divider. Either inflate overload inflates the layout and passes its root to bind. bind then
 * searches the root for each of fourteen child ids in a fixed order. The first one not found
 * aborts with an exception, so every field of a returned binding is non-null.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Each side of the toolbar has a container, an image and a text view. rl*View are the outer
 * holders for the left, centre and right areas. Fields are final and set once.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flToolbarLeft;

    @NonNull
    public final FrameLayout flToolbarRight;

    @NonNull
    public final FrameLayout flToolbarTitle;

    @NonNull
    public final ImageView ivToolbarLeft;

    @NonNull
    public final ImageView ivToolbarRight;

    @NonNull
    public final ImageView ivToolbarTitle;

    @NonNull
    public final RelativeLayout rlCenterView;

    @NonNull
    public final RelativeLayout rlLeftView;

    @NonNull
    public final RelativeLayout rlRightView;

    @NonNull
    public final RelativeLayout rlToolbarRoot;

    @NonNull
    public final TextView tvToolbarLeft;

    @NonNull
    public final TextView tvToolbarRight;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Private, so bind is the only way to build an instance. That keeps the all-non-null
     * guarantee.
     */
    private LayoutToolbarBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flToolbarLeft, @NonNull FrameLayout flToolbarRight,
            @NonNull FrameLayout flToolbarTitle, @NonNull ImageView ivToolbarLeft,
            @NonNull ImageView ivToolbarRight, @NonNull ImageView ivToolbarTitle,
            @NonNull RelativeLayout rlCenterView, @NonNull RelativeLayout rlLeftView,
            @NonNull RelativeLayout rlRightView, @NonNull RelativeLayout rlToolbarRoot,
            @NonNull TextView tvToolbarLeft, @NonNull TextView tvToolbarRight,
            @NonNull TextView tvToolbarTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.flToolbarLeft = flToolbarLeft;
        this.flToolbarRight = flToolbarRight;
        this.flToolbarTitle = flToolbarTitle;
        this.ivToolbarLeft = ivToolbarLeft;
        this.ivToolbarRight = ivToolbarRight;
        this.ivToolbarTitle = ivToolbarTitle;
        this.rlCenterView = rlCenterView;
        this.rlLeftView = rlLeftView;
        this.rlRightView = rlRightView;
        this.rlToolbarRoot = rlToolbarRoot;
        this.tvToolbarLeft = tvToolbarLeft;
        this.tvToolbarRight = tvToolbarRight;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout the layout was inflated into. This is the view to hand to
        // setContentView or to add into a container.
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the detached case: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater here. Passing the parent only lets the root's
        // layout params be resolved against it.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The labelled block stands in for a chain of nested ifs. A break on the first missing id
        // skips the constructor and reaches the throw.
        missingId: {
            // findViewById searches the whole subtree under rootView, so these ids may sit at any
            // depth, not only as direct children.
            id = R.id.fl_toolbar_left;
            FrameLayout flToolbarLeft = rootView.findViewById(id);
            if (flToolbarLeft == null) {
                missingId = "flToolbarLeft";
                break missingId;
            }

            id = R.id.fl_toolbar_right;
            FrameLayout flToolbarRight = rootView.findViewById(id);
            if (flToolbarRight == null) {
                missingId = "flToolbarRight";
                break missingId;
            }

            id = R.id.fl_toolbar_title;
            FrameLayout flToolbarTitle = rootView.findViewById(id);
            if (flToolbarTitle == null) {
                missingId = "flToolbarTitle";
                break missingId;
            }

            id = R.id.iv_toolbar_left;
            ImageView ivToolbarLeft = rootView.findViewById(id);
            if (ivToolbarLeft == null) {
                missingId = "ivToolbarLeft";
                break missingId;
            }

            id = R.id.iv_toolbar_right;
            ImageView ivToolbarRight = rootView.findViewById(id);
            if (ivToolbarRight == null) {
                missingId = "ivToolbarRight";
                break missingId;
            }

            id = R.id.iv_toolbar_title;
            ImageView ivToolbarTitle = rootView.findViewById(id);
            if (ivToolbarTitle == null) {
                missingId = "ivToolbarTitle";
                break missingId;
            }

            id = R.id.rl_center_view;
            RelativeLayout rlCenterView = rootView.findViewById(id);
            if (rlCenterView == null) {
                missingId = "rlCenterView";
                break missingId;
            }

            id = R.id.rl_left_view;
            RelativeLayout rlLeftView = rootView.findViewById(id);
            if (rlLeftView == null) {
                missingId = "rlLeftView";
                break missingId;
            }

            id = R.id.rl_right_view;
            RelativeLayout rlRightView = rootView.findViewById(id);
            if (rlRightView == null) {
                missingId = "rlRightView";
                break missingId;
            }

            // findViewById also checks rootView itself, so a root carrying this id would satisfy
            // the lookup.
            id = R.id.rl_toolbar_root;
            RelativeLayout rlToolbarRoot = rootView.findViewById(id);
            if (rlToolbarRoot == null) {
                missingId = "rlToolbarRoot";
                break missingId;
            }

            id = R.id.tv_toolbar_left;
            TextView tvToolbarLeft = rootView.findViewById(id);
            if (tvToolbarLeft == null) {
                missingId = "tvToolbarLeft";
                break missingId;
            }

            id = R.id.tv_toolbar_right;
            TextView tvToolbarRight = rootView.findViewById(id);
            if (tvToolbarRight == null) {
                missingId = "tvToolbarRight";
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = rootView.findViewById(id);
            if (tvToolbarTitle == null) {
                missingId = "tvToolbarTitle";
                break missingId;
            }

            // Typed as a plain View, so any widget with this id passes, and callers can use only
            // View methods on it.
            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                missingId = "viewDivider";
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout. Any other root type
            // throws ClassCastException even when every id was found.
            return new LayoutToolbarBinding((RelativeLayout) rootView, flToolbarLeft, flToolbarRight,
                    flToolbarTitle, ivToolbarLeft, ivToolbarRight, ivToolbarTitle, rlCenterView,
                    rlLeftView, rlRightView, rlToolbarRoot, tvToolbarLeft, tvToolbarRight,
                    tvToolbarTitle, viewDivider);
        }
        // Only the first missing id is named. If both flToolbarLeft and viewDivider were absent,
        // the message would mention only "flToolbarLeft".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
