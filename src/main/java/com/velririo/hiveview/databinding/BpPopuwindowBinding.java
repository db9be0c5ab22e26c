/*
 * Wraps the bp_popuwindow layout, a LinearLayout root with two TextViews, in typed fields. inflate
 * creates the tree and bind resolves both children by id, throwing for the first one missing.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class BpPopuwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bigPhoto;

  @NonNull
  public final TextView normalMode;

  private BpPopuwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView bigPhoto,
      @NonNull TextView normalMode) {
    this.rootView = rootView;
    this.bigPhoto = bigPhoto;
    this.normalMode = normalMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpPopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bp_popuwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpPopuwindowBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // Looked up as R.id.big_photo; a missing view is reported by its field name, bigPhoto.
      TextView bigPhoto = rootView.findViewById(R.id.big_photo);
      if (bigPhoto == null) {
        id = "bigPhoto";
        break missingId;
      }

      TextView normalMode = rootView.findViewById(R.id.normal_mode);
      if (normalMode == null) {
        id = "normalMode";
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new BpPopuwindowBinding((LinearLayout) rootView, bigPhoto, normalMode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
