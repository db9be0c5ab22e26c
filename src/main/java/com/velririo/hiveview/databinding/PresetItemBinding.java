/*
 * Inflates or binds a list item layout made of a RelativeLayout root, two ImageViews and two
 * TextViews. The inflate overloads hand the fresh tree to bind, which resolves iv_select, iv_thum,
 * tv_add_preset and tv_preset_name in that order before creating the holder. Because lookups
 * happen once at bind time, an adapter that keeps an instance avoids repeated tree searches for
 * the same row.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PresetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivThum;

  @NonNull
  public final TextView tvAddPreset;

  @NonNull
  public final TextView tvPresetName;

  private PresetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivThum, @NonNull TextView tvAddPreset, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivThum = ivThum;
    this.tvAddPreset = tvAddPreset;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have nothing to resolve against, and the row is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; when attachToParent is true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.preset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup ends the block. For example, a tree with iv_select but no iv_thum
    // throws "Missing required view with ID: ivThum" before either TextView is searched.
    missingId: {
      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_thum;
      missingId = "ivThum";
      ImageView ivThum = rootView.findViewById(id);
      if (ivThum == null) {
        break missingId;
      }

      id = R.id.tv_add_preset;
      missingId = "tvAddPreset";
      TextView tvAddPreset = rootView.findViewById(id);
      if (tvAddPreset == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      missingId = "tvPresetName";
      TextView tvPresetName = rootView.findViewById(id);
      if (tvPresetName == null) {
        break missingId;
      }

      // All four children are non-null here; the cast still requires a RelativeLayout root.
      return new PresetItemBinding((RelativeLayout) rootView, ivSelect, ivThum, tvAddPreset,
          tvPresetName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
