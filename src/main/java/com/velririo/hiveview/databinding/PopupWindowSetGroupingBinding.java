/*
 * Binds the popup_window_set_grouping layout, rooted at a FrameLayout, to twelve child views held
 * in final fields. Among them are an EditText, a GridView and a Button. The two inflate overloads
 * and bind form one chain: inflation produces the tree, bind resolves each child by resource ID,
 * and the private constructor stores them together with the root. Because bind stops at the first
 * absent ID, any binding that exists has all twelve children. Callers that build the popup from an
 * existing view get the same guarantee by calling bind directly.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupWindowSetGroupingBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flEd;

  @NonNull
  public final FrameLayout flGoBack;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * Bound from R.id.tv_confirm as a Button, so that ID must name a Button or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceNameTitle;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvNickNameTitle;

  private PopupWindowSetGroupingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull EditText editText,
      @NonNull FrameLayout flEd, @NonNull FrameLayout flGoBack, @NonNull FrameLayout flView,
      @NonNull GridView gridView, @NonNull ImageView ivPlaceholder, @NonNull Button tvConfirm,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceNameTitle,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvNickNameTitle) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.editText = editText;
    this.flEd = flEd;
    this.flGoBack = flGoBack;
    this.flView = flView;
    this.gridView = gridView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvConfirm = tvConfirm;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvNickName = tvNickName;
    this.tvNickNameTitle = tvNickNameTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSetGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's LayoutParams are not built against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSetGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this layout's root as the return value even when parent is given;
    // attaching happens only through addView.
    View root = inflater.inflate(R.layout.popup_window_set_grouping, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSetGroupingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingView;
    // Each failed check breaks to the throw below, keeping the name of the view just looked up in
    // missingView.
    missingId: {
      missingView = "appCompatTextView";
      AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
      if (appCompatTextView == null) {
        break missingId;
      }

      missingView = "editText";
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      missingView = "flEd";
      FrameLayout flEd = rootView.findViewById(R.id.fl_ed);
      if (flEd == null) {
        break missingId;
      }

      missingView = "flGoBack";
      FrameLayout flGoBack = rootView.findViewById(R.id.fl_go_back);
      if (flGoBack == null) {
        break missingId;
      }

      missingView = "flView";
      FrameLayout flView = rootView.findViewById(R.id.fl_view);
      if (flView == null) {
        break missingId;
      }

      missingView = "gridView";
      GridView gridView = rootView.findViewById(R.id.grid_view);
      if (gridView == null) {
        break missingId;
      }

      missingView = "ivPlaceholder";
      ImageView ivPlaceholder = rootView.findViewById(R.id.iv_placeholder);
      if (ivPlaceholder == null) {
        break missingId;
      }

      missingView = "tvConfirm";
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingView = "tvDeviceName";
      AppCompatTextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      missingView = "tvDeviceNameTitle";
      AppCompatTextView tvDeviceNameTitle = rootView.findViewById(R.id.tv_device_name_title);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      missingView = "tvNickName";
      AppCompatTextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      missingView = "tvNickNameTitle";
      AppCompatTextView tvNickNameTitle = rootView.findViewById(R.id.tv_nick_name_title);
      if (tvNickNameTitle == null) {
        break missingId;
      }

      // Reached only with all twelve children found. The cast then requires the root itself to be
      // a FrameLayout, or it throws ClassCastException.
      return new PopupWindowSetGroupingBinding((FrameLayout) rootView, appCompatTextView, editText,
          flEd, flGoBack, flView, gridView, ivPlaceholder, tvConfirm, tvDeviceName, tvDeviceNameTitle,
          tvNickName, tvNickNameTitle);
    }
    // If only tv_nick_name_title is absent, eleven lookups succeed and the twelfth breaks here.
    // The message ends in tvNickNameTitle, taken from missingView, not the underscored resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
