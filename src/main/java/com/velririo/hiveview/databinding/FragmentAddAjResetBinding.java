/*
 * Binds the fragment_add_aj_reset layout, a LinearLayout root holding an ImageView and a TextView,
 * to final fields. bind looks up image first and nextText second, and inflate delegates to it once
 * the tree exists.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentAddAjResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextText;

  private FragmentAddAjResetBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView nextText) {
    this.rootView = rootView;
    this.image = image;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAjResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAjResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_aj_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAjResetBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "image";
      // IDs are resolved within rootView only, so another layout using the same image or next_text
      // IDs does not interfere.
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "nextText";
      TextView nextText = rootView.findViewById(R.id.next_text);
      if (nextText == null) {
        break missingId;
      }

      return new FragmentAddAjResetBinding((LinearLayout) rootView, image, nextText);
    }
    // With both views absent, only "image" is reported, because the first failed check breaks out
    // before nextText is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
