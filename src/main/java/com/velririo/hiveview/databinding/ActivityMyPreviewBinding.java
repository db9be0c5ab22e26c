/*
 * Binds the preview layout's FrameLayout container and platform Toolbar to typed fields, with a
 * LinearLayoutCompat as root. inflate builds the layout and passes its root to bind, which finds
 * both children by ID and throws naming the first one missing.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityMyPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is android.widget.Toolbar, so the element with this ID must be that class or a subclass;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  private ActivityMyPreviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flContainer, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root for bind; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.activity_my_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPreviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "toolBar";
      Toolbar toolBar = (Toolbar) rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires a LinearLayoutCompat top element.
      return new ActivityMyPreviewBinding((LinearLayoutCompat) rootView, flContainer, toolBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
