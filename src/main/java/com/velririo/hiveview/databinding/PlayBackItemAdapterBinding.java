/*
 * Binds the play_back_item_adapter layout, a RelativeLayout root with a background image, an inner
 * RelativeLayout and a number text. The inflate overloads inflate it without attaching, add it to
 * a parent only on request, and hand it to bind. bind fetches the three children by ID and builds
 * the binding only if all of them are present.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PlayBackItemAdapterBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final RelativeLayout llPlayBack;

    @NonNull
    public final TextView tvNum;

    private PlayBackItemAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBackground, @NonNull RelativeLayout llPlayBack,
            @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.llPlayBack = llPlayBack;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayBackItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayBackItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation through addView, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.play_back_item_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayBackItemAdapterBinding bind(@NonNull View rootView) {
        // Holds the field name of the first required view that is not found.
        String missingId;
        // Checks ivBackground, llPlayBack and tvNum in that order; the first null ends the block,
        // and that name goes into the exception.
        missingId: {
            missingId = "ivBackground";
            ImageView ivBackground = (ImageView) rootView.findViewById(R.id.iv_background);
            if (ivBackground == null) {
                break missingId;
            }

            missingId = "llPlayBack";
            RelativeLayout llPlayBack = (RelativeLayout) rootView.findViewById(R.id.ll_play_back);
            if (llPlayBack == null) {
                break missingId;
            }

            missingId = "tvNum";
            TextView tvNum = (TextView) rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new PlayBackItemAdapterBinding((RelativeLayout) rootView, ivBackground,
                    llPlayBack, tvNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
