/*
 * Wraps the hot-spot layout so callers reach its views through typed fields instead of repeated
 * lookups. The inflate methods build the view tree from R.layout.activity_hot_spot and pass the
 * root to bind. bind finds each child by ID once, in a fixed order, and either returns a binding
 * that holds all of them or throws, naming the first child it could not find. The fields are
 * final, so a binding stays tied to the one tree it was made from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityHotSpotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayoutCompat llcHotspot;

  @NonNull
  public final TextView textAddDevice;

  @NonNull
  public final TextView textConnect;

  private ActivityHotSpotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout llQr, @NonNull LinearLayoutCompat llcHotspot,
      @NonNull TextView textAddDevice, @NonNull TextView textConnect) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.llQr = llQr;
    this.llcHotspot = llcHotspot;
    this.textAddDevice = textAddDevice;
    this.textConnect = textConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it can take layout params from parent without adding the
    // view; addView below attaches it only when asked. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hot_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSpotBinding bind(@NonNull View rootView) {
    // Each step records the field name so a missing view can be reported by name.
    String missingId;
    // A break from this labeled block skips the return and lands on the throw, with missingId
    // still set to the view that was not found.
    missingId: {
      missingId = "ivQr";
      ImageView ivQr = (ImageView) rootView.findViewById(R.id.ivQr);
      if (ivQr == null) {
        break missingId;
      }

      missingId = "llQr";
      LinearLayout llQr = (LinearLayout) rootView.findViewById(R.id.llQr);
      if (llQr == null) {
        break missingId;
      }

      missingId = "llcHotspot";
      LinearLayoutCompat llcHotspot = (LinearLayoutCompat) rootView.findViewById(R.id.llcHotspot);
      if (llcHotspot == null) {
        break missingId;
      }

      missingId = "textAddDevice";
      // The name reported is the field name, not the resource ID: if text_add_device is absent,
      // the message ends in textAddDevice.
      TextView textAddDevice = (TextView) rootView.findViewById(R.id.text_add_device);
      if (textAddDevice == null) {
        break missingId;
      }

      missingId = "textConnect";
      TextView textConnect = (TextView) rootView.findViewById(R.id.text_connect);
      if (textConnect == null) {
        break missingId;
      }

      return new ActivityHotSpotBinding((LinearLayout) rootView, ivQr, llQr, llcHotspot,
          textAddDevice, textConnect);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
