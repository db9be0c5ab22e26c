/*
 * Binds the item layout, a RelativeLayout holding an image view and a nickname text. inflate
 * builds it, and bind finds product_img and then tv_nick_name, returning a binding only if both
 * exist.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView productImg;

  @NonNull
  public final TextView tvNickName;

  private ItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView productImg,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the parent, if any, contributes layout parameters and is attached to
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first null: a missing product_img reports productImg, and tv_nick_name
    // is never searched.
    missingId: {
      id = R.id.product_img;
      missingId = "productImg";
      AppCompatImageView productImg = (AppCompatImageView) rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      missingId = "tvNickName";
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast requires the item layout's top element to be a RelativeLayout.
      return new ItemBinding((RelativeLayout) rootView, productImg, tvNickName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
