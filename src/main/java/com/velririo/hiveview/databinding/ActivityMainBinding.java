/*
 * Binds the main layout's two children, a RelativeLayout container and a toolbar, to typed fields
 * on one object. inflate builds the layout and passes its root to bind, which looks up each child
 * by ID and throws naming the first one absent. getRoot returns the top LinearLayout.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flLayout,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; when
    // requested, attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "flLayout";
      RelativeLayout flLayout = (RelativeLayout) rootView.findViewById(R.id.fl_layout);
      if (flLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, flLayout, toolbar);
    }
    // Reached only through a break, with missingId naming the failed lookup. For example, the
    // message ends in toolbar when fl_layout exists but no view has the toolbar ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
