/*
 * Wraps the fragment_video_grid layout, whose LinearLayout root holds a single AutoLineLayout
 * found by ID. inflate creates the tree and bind checks for that container before returning the
 * binding.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.widget.AutoLineLayout;

public final class FragmentVideoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLineLayout videoContainer;

  private FragmentVideoGridBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLineLayout videoContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens through
    // addView so that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGridBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.video_container;
      missingId = "videoContainer";
      // A missing video_container leaves missingId as videoContainer, producing the
      // NullPointerException below instead of a binding with a null field.
      AutoLineLayout videoContainer = (AutoLineLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new FragmentVideoGridBinding((LinearLayout) rootView, videoContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
