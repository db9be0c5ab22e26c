/*
 * Exposes the five child views of one item layout rooted in a FrameLayout as final fields. inflate
 * builds the tree and passes its root to bind. bind looks up each child by ID in field order,
 * throws NullPointerException naming the first one absent, or else constructs the holder. Callers
 * reach the root through getRoot.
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

public final class AdapterShareInformBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView dataTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnRefused;

  private AdapterShareInformBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView dataTime, @NonNull TextView description,
      @NonNull TextView tvBtn, @NonNull TextView tvBtnRefused) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.dataTime = dataTime;
    this.description = description;
    this.tvBtn = tvBtn;
    this.tvBtnRefused = tvBtnRefused;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareInformBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lets the inflater produce matching layout parameters, while the explicit addView
    // below attaches only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_share_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareInformBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // ID and field name coincide here, but for data_time the reported name is "dataTime", since
      // the message uses field names.
      id = R.id.categoryImage;
      ImageView categoryImage = rootView.findViewById(id);
      if (categoryImage == null) {
        missingName = "categoryImage";
        break missingId;
      }

      id = R.id.data_time;
      TextView dataTime = rootView.findViewById(id);
      if (dataTime == null) {
        missingName = "dataTime";
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        missingName = "description";
        break missingId;
      }

      // tvBtn and tvBtnRefused come from distinct IDs, tv_btn and tv_btn_refused, so each lookup
      // is independent and both views must exist.
      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        missingName = "tvBtn";
        break missingId;
      }

      id = R.id.tv_btn_refused;
      TextView tvBtnRefused = rootView.findViewById(id);
      if (tvBtnRefused == null) {
        missingName = "tvBtnRefused";
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new AdapterShareInformBinding((FrameLayout) rootView, categoryImage, dataTime,
          description, tvBtn, tvBtnRefused);
    }
    // Only a break leads here; for example, a layout lacking description and tv_btn fails with
    // "description".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
