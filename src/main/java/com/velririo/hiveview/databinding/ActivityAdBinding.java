/*
 * Binds the activity_ad layout: a LinearLayout root holding one WebView, adWebView. inflate builds
 * the tree, optionally adds it to a parent, and hands the root to bind. bind either returns a
 * binding or throws a NullPointerException naming the view it could not find.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityAdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView adWebView;

    private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull WebView adWebView) {
        this.rootView = rootView;
        this.adWebView = adWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. The parent only supplies layout params, and the root is
        // added manually below when attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        missingId:
        {
            // The name is set before the lookup so the exception below can report which ID failed.
            missingId = "adWebView";
            WebView adWebView = rootView.findViewById(R.id.adWebView);
            if (adWebView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type fails with a
            // ClassCastException.
            return new ActivityAdBinding((LinearLayout) rootView, adWebView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
