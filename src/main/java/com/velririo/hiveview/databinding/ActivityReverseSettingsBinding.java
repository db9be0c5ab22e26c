/*
 * Wraps the activity_reverse_settings layout, whose ConstraintLayout root holds one CommonToolbar.
 * The inflate overloads inflate the layout and call bind, which either finds the toolbar and
 * builds the binding or throws a NullPointerException naming it.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * A view binding for layout {@code activity_reverse_settings.xml}. This class provides access to
 * the views within that layout.
 */
public final class ActivityReverseSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * The constructor is private, so an instance exists only after bind has found the toolbar.
   */
  private ActivityReverseSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReverseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReverseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. Attaching happens below on
    // request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reverse_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReverseSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown.
      return new ActivityReverseSettingsBinding((ConstraintLayout) rootView, toolbar);
    }
    // With a single lookup, missingId can only be "toolbar" when this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
