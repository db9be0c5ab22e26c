/*
 * Inflates or wraps the fragment_device_lan layout and holds its FrameLayout root plus fourteen
 * typed child views as public final fields, among them two text inputs, three images, and several
 * page containers and texts. Every inflate call ends in bind, which searches under the root for
 * each required ID in field order. The first ID that is not found ends the search and raises
 * NullPointerException naming that field, so no instance is ever built with a null view. Resource
 * IDs here mix snake_case and camelCase names, while error messages always use the camelCase field
 * name.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentDeviceLanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView changeWifi;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final ConstraintLayout pageOneLl;

  @NonNull
  public final TextView pageOneText;

  @NonNull
  public final LinearLayout pageThreeLl;

  @NonNull
  public final ConstraintLayout pageTwoLl;

  @NonNull
  public final TextView pageTwoText;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final EditText wifiName;

  /**
   * Private; bind passes the fourteen views in the same order as the field declarations and the
   * lookups.
   */
  private FragmentDeviceLanBinding(@NonNull FrameLayout rootView, @NonNull TextView changeWifi,
      @NonNull EditText editPassword, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView ivQr, @NonNull LinearLayout llQr, @NonNull ConstraintLayout pageOneLl,
      @NonNull TextView pageOneText, @NonNull LinearLayout pageThreeLl,
      @NonNull ConstraintLayout pageTwoLl, @NonNull TextView pageTwoText,
      @NonNull TextView textNext, @NonNull TextView tvNext, @NonNull EditText wifiName) {
    this.rootView = rootView;
    this.changeWifi = changeWifi;
    this.editPassword = editPassword;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivQr = ivQr;
    this.llQr = llQr;
    this.pageOneLl = pageOneLl;
    this.pageOneText = pageOneText;
    this.pageThreeLl = pageThreeLl;
    this.pageTwoLl = pageTwoLl;
    this.pageTwoText = pageTwoText;
    this.textNext = textNext;
    this.tvNext = tvNext;
    this.wifiName = wifiName;
  }

  /**
   * The return type is narrowed to FrameLayout because bind only builds an instance from a root it
   * has cast to that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceLanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: no parent and no attach, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for it; false defers attaching to the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceLanBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // A break from any check skips the constructor call and falls to the throw after the block,
    // carrying the name set just before the failed lookup.
    missingId: {
      missingName = "changeWifi";
      TextView changeWifi = rootView.findViewById(R.id.change_wifi);
      if (changeWifi == null) {
        break missingId;
      }

      missingName = "editPassword";
      EditText editPassword = rootView.findViewById(R.id.edit_password);
      if (editPassword == null) {
        break missingId;
      }

      missingName = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // imageView and imageView2 are separate IDs; each must be present on its own, and a missing
      // second one is reported as "imageView2".
      missingName = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingName = "ivQr";
      ImageView ivQr = rootView.findViewById(R.id.ivQr);
      if (ivQr == null) {
        break missingId;
      }

      missingName = "llQr";
      LinearLayout llQr = rootView.findViewById(R.id.llQr);
      if (llQr == null) {
        break missingId;
      }

      missingName = "pageOneLl";
      ConstraintLayout pageOneLl = rootView.findViewById(R.id.page_one_ll);
      if (pageOneLl == null) {
        break missingId;
      }

      missingName = "pageOneText";
      TextView pageOneText = rootView.findViewById(R.id.page_one_text);
      if (pageOneText == null) {
        break missingId;
      }

      missingName = "pageThreeLl";
      LinearLayout pageThreeLl = rootView.findViewById(R.id.page_three_ll);
      if (pageThreeLl == null) {
        break missingId;
      }

      missingName = "pageTwoLl";
      ConstraintLayout pageTwoLl = rootView.findViewById(R.id.page_two_ll);
      if (pageTwoLl == null) {
        break missingId;
      }

      missingName = "pageTwoText";
      TextView pageTwoText = rootView.findViewById(R.id.page_two_text);
      if (pageTwoText == null) {
        break missingId;
      }

      missingName = "textNext";
      TextView textNext = rootView.findViewById(R.id.text_next);
      if (textNext == null) {
        break missingId;
      }

      missingName = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingName = "wifiName";
      EditText wifiName = rootView.findViewById(R.id.wifi_name);
      if (wifiName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root must be a FrameLayout, or
      // this cast throws ClassCastException.
      return new FragmentDeviceLanBinding((FrameLayout) rootView, changeWifi, editPassword,
          imageView, imageView2, ivQr, llQr, pageOneLl, pageOneText, pageThreeLl, pageTwoLl,
          pageTwoText, textNext, tvNext, wifiName);
    }
    // Example: if change_wifi and edit_password exist but R.id.imageView does not, the message
    // reads "Missing required view with ID: imageView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
