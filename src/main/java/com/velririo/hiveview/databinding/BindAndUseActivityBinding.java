/*
 * Wraps the bind_and_use_activity layout, a RelativeLayout root with two Buttons and a
 * FrameLayout, in typed fields. Both inflate overloads funnel into bind. bind finds the three
 * children by id in field order and either builds the binding or throws for the first one that is
 * absent.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class BindAndUseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bindAndUseBtn;

  @NonNull
  public final FrameLayout bindInfoPanel;

  @NonNull
  public final Button ilopBindBackBtn;

  private BindAndUseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bindAndUseBtn, @NonNull FrameLayout bindInfoPanel,
      @NonNull Button ilopBindBackBtn) {
    this.rootView = rootView;
    this.bindAndUseBtn = bindAndUseBtn;
    this.bindInfoPanel = bindInfoPanel;
    this.ilopBindBackBtn = ilopBindBackBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAndUseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAndUseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, so inflate returns this layout's root.
    // Attaching happens through addView afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bind_and_use_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAndUseActivityBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      Button bindAndUseBtn = rootView.findViewById(R.id.bind_and_use_btn);
      if (bindAndUseBtn == null) {
        id = "bindAndUseBtn";
        break missingId;
      }

      FrameLayout bindInfoPanel = rootView.findViewById(R.id.bind_info_panel);
      if (bindInfoPanel == null) {
        id = "bindInfoPanel";
        break missingId;
      }

      // Checked last: a layout lacking only this view fails with a message ending in
      // ilopBindBackBtn after the other two lookups succeed.
      Button ilopBindBackBtn = rootView.findViewById(R.id.ilop_bind_back_btn);
      if (ilopBindBackBtn == null) {
        id = "ilopBindBackBtn";
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new BindAndUseActivityBinding((RelativeLayout) rootView, bindAndUseBtn, bindInfoPanel,
          ilopBindBackBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
