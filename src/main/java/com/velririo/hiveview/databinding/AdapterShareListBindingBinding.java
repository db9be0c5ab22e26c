/*
 * Wraps the adapter_share_list_binding layout in typed fields: a FrameLayout root and eight
 * children (an ImageView, a ConstraintLayout, two FrameLayouts and four TextViews). inflate
 * creates the view tree and hands it to bind. bind resolves each child by id in field order and
 * calls the private constructor only when all eight are found; otherwise it throws.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterShareListBindingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flSet;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoto;

  private AdapterShareListBindingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryImage, @NonNull ConstraintLayout clItem,
      @NonNull TextView dateTime, @NonNull FrameLayout flDelete, @NonNull FrameLayout flSet,
      @NonNull TextView nickname, @NonNull TextView tvEmail, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.clItem = clItem;
    this.dateTime = dateTime;
    this.flDelete = flDelete;
    this.flSet = flSet;
    this.nickname = nickname;
    this.tvEmail = tvEmail;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareListBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareListBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so its layout parameters come
    // from the parent while the returned view is the layout root. Because attaching is done
    // afterwards with addView, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_share_list_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareListBindingBinding bind(@NonNull View rootView) {
    String id;
    // Checks run in field order and stop at the first absent view. For example, with categoryImage
    // found and cl_item absent, id becomes clItem and the later lookups never run.
    missingId: {
      ImageView categoryImage = rootView.findViewById(R.id.categoryImage);
      if (categoryImage == null) {
        id = "categoryImage";
        break missingId;
      }

      // The reported id is the field name clItem, not the resource name cl_item. So for each
      // snake_case id here the error message and the layout id are spelled differently.
      ConstraintLayout clItem = rootView.findViewById(R.id.cl_item);
      if (clItem == null) {
        id = "clItem";
        break missingId;
      }

      TextView dateTime = rootView.findViewById(R.id.date_time);
      if (dateTime == null) {
        id = "dateTime";
        break missingId;
      }

      FrameLayout flDelete = rootView.findViewById(R.id.fl_delete);
      if (flDelete == null) {
        id = "flDelete";
        break missingId;
      }

      FrameLayout flSet = rootView.findViewById(R.id.fl_set);
      if (flSet == null) {
        id = "flSet";
        break missingId;
      }

      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        id = "nickname";
        break missingId;
      }

      TextView tvEmail = rootView.findViewById(R.id.tv_email);
      if (tvEmail == null) {
        id = "tvEmail";
        break missingId;
      }

      TextView tvPhoto = rootView.findViewById(R.id.tv_photo);
      if (tvPhoto == null) {
        id = "tvPhoto";
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type makes this line
      // throw ClassCastException.
      return new AdapterShareListBindingBinding((FrameLayout) rootView, categoryImage, clItem,
          dateTime, flDelete, flSet, nickname, tvEmail, tvPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
