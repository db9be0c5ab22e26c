/*
 * Binds the fragment_play_back layout, a LinearLayout root holding one GridView found by
 * gv_play_back; inflate builds the tree and hands it to bind, which throws naming gvPlayBack when
 * that view is absent.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentPlayBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView gvPlayBack;

    private FragmentPlayBackBinding(@NonNull LinearLayout rootView, @NonNull GridView gvPlayBack) {
        this.rootView = rootView;
        this.gvPlayBack = gvPlayBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root is returned for the cast in bind;
        // attaching through addView needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_play_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayBackBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // The message reports the field name gvPlayBack, not the resource name gv_play_back.
        missingId: {
            missingId = "gvPlayBack";
            GridView gvPlayBack = rootView.findViewById(R.id.gv_play_back);
            if (gvPlayBack == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentPlayBackBinding((LinearLayout) rootView, gvPlayBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
