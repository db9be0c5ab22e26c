/*
 * Binds the dialog_initmate layout, whose root is a CardView, to typed fields holding a WebView,
 * three TextViews and a plain View. inflate builds the tree, and bind looks up the five children
 * in order, throwing on the first one not found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class DialogInitmateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WebView serviceView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as a plain View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View view1;

  private DialogInitmateBinding(@NonNull CardView rootView, @NonNull WebView serviceView,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull View view1) {
    this.rootView = rootView;
    this.serviceView = serviceView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_initmate, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitmateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The reported name is the field name, not the resource ID: a layout without service_view
      // yields "Missing required view with ID: serviceView".
      missingId = "serviceView";
      WebView serviceView = rootView.findViewById(R.id.service_view);
      if (serviceView == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view_1);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView; otherwise ClassCastException
      // is thrown here.
      return new DialogInitmateBinding((CardView) rootView, serviceView, tvAgree, tvCancel,
          tvContent, view1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
