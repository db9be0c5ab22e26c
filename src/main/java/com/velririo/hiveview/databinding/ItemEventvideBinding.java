/*
 * Binds item_eventvide, whose LinearLayout root holds the llEventvideo LinearLayout and the tvTime
 * AppCompatTextView; inflate builds the tree, and bind looks up both ids, throwing on the first
 * one missing, before the private constructor stores them.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ItemEventvideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEventvideo;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemEventvideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEventvideo, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.llEventvideo = llEventvideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventvideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventvideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the item root, which bind casts to LinearLayout; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_eventvide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventvideBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // llEventvideo is checked first, so if both ids are missing the message names llEventvideo.
      id = R.id.ll_eventvideo;
      missingId = "llEventvideo";
      LinearLayout llEventvideo = rootView.findViewById(id);
      if (llEventvideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ItemEventvideBinding((LinearLayout) rootView, llEventvideo, tvTime);
    }
    // Example: a layout with no tv_time id gives Missing required view with ID: tvTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
