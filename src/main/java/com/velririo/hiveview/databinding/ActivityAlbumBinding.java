/*
 * Binds the activity_album layout: a LinearLayoutCompat root containing one FrameLayout, flParent.
 * inflate builds the tree, optionally attaches it, and calls bind. bind returns the binding only
 * if flParent is found, and otherwise throws a NullPointerException naming it.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout flParent;

    private ActivityAlbumBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FrameLayout flParent) {
        this.rootView = rootView;
        this.flParent = flParent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout params are not resolved until a container
        // sets them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. An attach requested through
        // attachToParent is done manually and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        missingId:
        {
            // Recorded before the lookup so the exception below names the failed view.
            missingId = "flParent";
            FrameLayout flParent = rootView.findViewById(R.id.flParent);
            if (flParent == null) {
                break missingId;
            }

            // The root has to be a LinearLayoutCompat; any other type fails this cast with a
            // ClassCastException.
            return new ActivityAlbumBinding((LinearLayoutCompat) rootView, flParent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
