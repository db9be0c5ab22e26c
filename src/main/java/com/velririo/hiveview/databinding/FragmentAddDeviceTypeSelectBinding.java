/*
 * Binds the fragment_add_device_type_select layout, rooted at a ConstraintLayout, to nine typed
 * child views: a FrameLayout, a LinearLayout, a RadioGroup, two RadioButtons and four TextViews.
 * inflate creates the tree and passes its root to bind. bind looks the children up in a fixed
 * order and, only after all are found, hands them to the private constructor. Fields are final and
 * set once, so a binding refers only to the tree it was built from.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentAddDeviceTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llSelectMode;

  @NonNull
  public final TextView matchingNetwork;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbHotspot and rbQr are held as separate fields besides radioGroup; bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rbHotspot;

  @NonNull
  public final RadioButton rbQr;

  @NonNull
  public final TextView tvAJ;

  @NonNull
  public final TextView tvEZ;

  @NonNull
  public final TextView tvOk;

  /**
   * Several parameters share a type, so a swapped argument in bind would go unnoticed until
   * runtime; keep this order matching that call.
   */
  private FragmentAddDeviceTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llSelectMode,
      @NonNull TextView matchingNetwork, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbHotspot, @NonNull RadioButton rbQr, @NonNull TextView tvAJ,
      @NonNull TextView tvEZ, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llSelectMode = llSelectMode;
    this.matchingNetwork = matchingNetwork;
    this.radioGroup = radioGroup;
    this.rbHotspot = rbHotspot;
    this.rbQr = rbQr;
    this.tvAJ = tvAJ;
    this.tvEZ = tvEZ;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; the parent only supplies layout parameters
    // for it.
    View root = inflater.inflate(R.layout.fragment_add_device_type_select, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceTypeSelectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "frameLayout";
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "llSelectMode";
      LinearLayout llSelectMode = rootView.findViewById(R.id.ll_select_mode);
      if (llSelectMode == null) {
        break missingId;
      }

      missingId = "matchingNetwork";
      TextView matchingNetwork = rootView.findViewById(R.id.matching_network);
      if (matchingNetwork == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "rbHotspot";
      RadioButton rbHotspot = rootView.findViewById(R.id.rb_hotspot);
      if (rbHotspot == null) {
        break missingId;
      }

      missingId = "rbQr";
      RadioButton rbQr = rootView.findViewById(R.id.rb_qr);
      if (rbQr == null) {
        break missingId;
      }

      missingId = "tvAJ";
      TextView tvAJ = rootView.findViewById(R.id.tvAJ);
      if (tvAJ == null) {
        break missingId;
      }

      missingId = "tvEZ";
      TextView tvEZ = rootView.findViewById(R.id.tvEZ);
      if (tvEZ == null) {
        break missingId;
      }

      missingId = "tvOk";
      // The field is tvOk but the resource ID is tv_ok; the exception message uses the field name.
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // All nine views were found; the root must be a ConstraintLayout for this cast.
      return new FragmentAddDeviceTypeSelectBinding((ConstraintLayout) rootView, frameLayout,
          llSelectMode, matchingNetwork, radioGroup, rbHotspot, rbQr, tvAJ, tvEZ, tvOk);
    }
    // Example: if rb_qr is absent, the checks for the first five views pass and the message names
    // "rbQr". Later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
