/*
 * Binds the fragment_add_device_ez layout, a LinearLayout root, to a FrameLayout and a
 * CommonToolbar. inflate builds the tree, and bind resolves flEz, then toolbar, creating the
 * binding only when both exist.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class FragmentAddDeviceEzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEz;

  @NonNull
  public final CommonToolbar toolbar;

  private FragmentAddDeviceEzBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flEz,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.flEz = flEz;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceEzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; attaching,
    // if asked, follows via addView.
    View root = inflater.inflate(R.layout.fragment_add_device_ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceEzBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "flEz";
      FrameLayout flEz = rootView.findViewById(R.id.flEz);
      if (flEz == null) {
        break missingId;
      }

      missingId = "toolbar";
      // CommonToolbar comes from com.common.weight; the view under this ID must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddDeviceEzBinding((LinearLayout) rootView, flEz, toolbar);
    }
    // Example: a layout with flEz but without toolbar gives "Missing required view with ID:
    // toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
