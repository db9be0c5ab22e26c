/*
 * Binds the views of the activity_process_query4g layout to typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required view by id,
 * throws naming the first one absent, and otherwise constructs the instance around the
 * ConstraintLayout root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * All five view fields are final and set once by the private constructor, so every instance comes
 * from a successful bind.
 */
public final class ActivityProcessQuery4gBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llScanQR;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityProcessQuery4gBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listView, @NonNull LinearLayout llEdit, @NonNull LinearLayout llScanQR,
      @NonNull TextView textView11, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.llEdit = llEdit;
    this.llScanQR = llScanQR;
    this.textView11 = textView11;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container-derived LayoutParams are built for the layout root.
   */
  @NonNull
  public static ActivityProcessQuery4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessQuery4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; any attach happens next, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_process_query4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessQuery4gBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Any break skips the remaining lookups and reaches the throw. Success returns from inside the
    // block.
    missingId: {
      id = R.id.listView;
      missingId = "listView";
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llEdit;
      missingId = "llEdit";
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llScanQR;
      missingId = "llScanQR";
      LinearLayout llScanQR = rootView.findViewById(id);
      if (llScanQR == null) {
        break missingId;
      }

      id = R.id.textView11;
      missingId = "textView11";
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityProcessQuery4gBinding((ConstraintLayout) rootView, listView, llEdit,
          llScanQR, textView11, toolbar);
    }
    // Example: if listView and llEdit are found but llScanQR is not, the message reads "Missing
    // required view with ID: llScanQR", and textView11 and toolbar are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
