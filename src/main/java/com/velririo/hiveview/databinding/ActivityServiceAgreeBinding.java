/*
 * Binds the activity_service_agree layout to a WebView, a CommonToolbar and an AppCompatTextView
 * under a LinearLayout root. inflate creates the tree and passes its root to bind, which finds the
 * three views by ID in order and builds the instance from them. The first view not found stops
 * binding with a NullPointerException that names its field.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityServiceAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView serviceView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvWord;

  private ActivityServiceAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull WebView serviceView, @NonNull CommonToolbar toolbar,
      @NonNull AppCompatTextView tvWord) {
    this.rootView = rootView;
    this.serviceView = serviceView;
    this.toolbar = toolbar;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is passed as false; attaching
    // is done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAgreeBinding bind(@NonNull View rootView) {
    // Set to each field's name before its lookup, so the break out of the block carries the first
    // missing one; e.g. without service_view the error names "serviceView" and no other lookup
    // runs.
    String missingId;
    missingId: {
      missingId = "serviceView";
      WebView serviceView = rootView.findViewById(R.id.service_view);
      if (serviceView == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvWord";
      // The assignment casts the found view to AppCompatTextView, so a view of another type under
      // tv_word makes bind throw ClassCastException.
      AppCompatTextView tvWord = rootView.findViewById(R.id.tv_word);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityServiceAgreeBinding((LinearLayout) rootView, serviceView, toolbar, tvWord);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
