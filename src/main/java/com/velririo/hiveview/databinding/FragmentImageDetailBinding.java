/*
 * Wraps the fragment_image_detail layout, a FrameLayout root that must contain one ImageView found
 * by the ID image; inflate builds the tree and calls bind, which either returns a holder for both
 * views or throws naming the absent one.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentImageDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    private FragmentImageDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the FrameLayout root itself comes back for the cast in
        // bind; attaching happens only through addView, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageDetailBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // The only step records "image" before the lookup, so a missing view produces "Missing
        // required view with ID: image".
        missingId: {
            missingId = "image";
            ImageView image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new FragmentImageDetailBinding((FrameLayout) rootView, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
