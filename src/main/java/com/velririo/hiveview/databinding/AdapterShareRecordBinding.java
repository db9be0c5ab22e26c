/*
 * Wraps the adapter_share_record layout in typed fields: a FrameLayout root, one ImageView and six
 * TextViews. Either inflate overload inflates the layout and passes it to bind. bind resolves each
 * child by id and returns the binding only if all seven exist; otherwise it throws naming the
 * first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterShareRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView initiatorAlias;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnRefused;

  private AdapterShareRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView dataTime,
      @NonNull TextView description, @NonNull TextView initiatorAlias,
      @NonNull TextView nickname, @NonNull TextView tvBtn, @NonNull TextView tvBtnRefused) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.dataTime = dataTime;
    this.description = description;
    this.initiatorAlias = initiatorAlias;
    this.nickname = nickname;
    this.tvBtn = tvBtn;
    this.tvBtnRefused = tvBtnRefused;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout parameters
    // while returning the root itself. The manual addView below means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareRecordBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in field order, and the first null result records that field's name and leaves
    // the block, so later views are never searched for.
    missingId: {
      ImageView categoryImage = rootView.findViewById(R.id.categoryImage);
      if (categoryImage == null) {
        id = "categoryImage";
        break missingId;
      }

      // The field dataTime is looked up by R.id.data_time; a missing view is reported by the field
      // name dataTime.
      TextView dataTime = rootView.findViewById(R.id.data_time);
      if (dataTime == null) {
        id = "dataTime";
        break missingId;
      }

      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        id = "description";
        break missingId;
      }

      TextView initiatorAlias = rootView.findViewById(R.id.initiatorAlias);
      if (initiatorAlias == null) {
        id = "initiatorAlias";
        break missingId;
      }

      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        id = "nickname";
        break missingId;
      }

      TextView tvBtn = rootView.findViewById(R.id.tv_btn);
      if (tvBtn == null) {
        id = "tvBtn";
        break missingId;
      }

      TextView tvBtnRefused = rootView.findViewById(R.id.tv_btn_refused);
      if (tvBtnRefused == null) {
        id = "tvBtnRefused";
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type would throw
      // ClassCastException here.
      return new AdapterShareRecordBinding((FrameLayout) rootView, categoryImage, dataTime,
          description, initiatorAlias, nickname, tvBtn, tvBtnRefused);
    }
    // The labeled block guarantees id is assigned before this line. For example, when only the
    // last lookup fails, the message reads "Missing required view with ID: tvBtnRefused".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
