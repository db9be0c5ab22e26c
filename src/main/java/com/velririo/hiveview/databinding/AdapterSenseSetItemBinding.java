/*
 * Binds a row holding a Switch and a text view. inflate creates the view tree, and bind finds both
 * children by ID. bind returns them in an immutable holder or throws NullPointerException naming
 * the first one missing.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterSenseSetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch swNoticeEnabled;

  @NonNull
  public final AppCompatTextView tvEventName;

  private AdapterSenseSetItemBinding(@NonNull FrameLayout rootView,
      @NonNull Switch swNoticeEnabled, @NonNull AppCompatTextView tvEventName) {
    this.rootView = rootView;
    this.swNoticeEnabled = swNoticeEnabled;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSenseSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is returned detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSenseSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sense_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSenseSetItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Looked up first, so a layout lacking both views reports "swNoticeEnabled"; the reported
      // name is the field name, not sw_noticeEnabled.
      id = R.id.sw_noticeEnabled;
      Switch swNoticeEnabled = rootView.findViewById(id);
      if (swNoticeEnabled == null) {
        missingName = "swNoticeEnabled";
        break missingId;
      }

      id = R.id.tv_eventName;
      AppCompatTextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        missingName = "tvEventName";
        break missingId;
      }

      // The root cast requires a FrameLayout; another root type throws ClassCastException.
      return new AdapterSenseSetItemBinding((FrameLayout) rootView, swNoticeEnabled, tvEventName);
    }
    // Reached only via a break, so missingName is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
