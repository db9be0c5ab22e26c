/*
 * Binds the activity_share layout. inflate inflates it and passes the root to bind, which looks up
 * the CommonToolbar and the ViewPager by ID and only then builds the object holding them. If
 * either view is missing, bind throws a NullPointerException naming it, so a returned instance
 * always has both fields set.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root, not the parent.
    // Attaching is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      id = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other type throws
      // ClassCastException after both lookups have succeeded.
      return new ActivityShareBinding((ConstraintLayout) rootView, toolbar, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
