/*
 * Binds the popup_window_ptz_lantern layout, rooted at a LinearLayout, to one FrameLayout and
 * seven TextViews held in final fields. inflate builds the view tree and passes it to bind. bind
 * may also be called on a tree inflated elsewhere, as long as it contains all eight IDs. The
 * lookups in bind follow the field order, which decides which name appears in the error when
 * several views are absent.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupWindowPtzLanternBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private PopupWindowPtzLanternBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull TextView tvFour, @NonNull TextView tvOff,
      @NonNull TextView tvOn, @NonNull TextView tvOne, @NonNull TextView tvStop,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvFour = tvFour;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvOne = tvOne;
    this.tvStop = tvStop;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPtzLanternBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, so the root gets no container LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPtzLanternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.popup_window_ptz_lantern, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPtzLanternBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingView;
    // A break from this block goes straight to the throw, so the constructor never sees a null
    // child.
    missingId: {
      missingView = "flBack";
      FrameLayout flBack = rootView.findViewById(R.id.flBack);
      if (flBack == null) {
        break missingId;
      }

      missingView = "tvFour";
      TextView tvFour = rootView.findViewById(R.id.tvFour);
      if (tvFour == null) {
        break missingId;
      }

      missingView = "tvOff";
      TextView tvOff = rootView.findViewById(R.id.tvOff);
      if (tvOff == null) {
        break missingId;
      }

      missingView = "tvOn";
      TextView tvOn = rootView.findViewById(R.id.tvOn);
      if (tvOn == null) {
        break missingId;
      }

      missingView = "tvOne";
      TextView tvOne = rootView.findViewById(R.id.tvOne);
      if (tvOne == null) {
        break missingId;
      }

      missingView = "tvStop";
      TextView tvStop = rootView.findViewById(R.id.tvStop);
      if (tvStop == null) {
        break missingId;
      }

      missingView = "tvThree";
      TextView tvThree = rootView.findViewById(R.id.tvThree);
      if (tvThree == null) {
        break missingId;
      }

      missingView = "tvTwo";
      TextView tvTwo = rootView.findViewById(R.id.tvTwo);
      if (tvTwo == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is some other type,
      // even with all eight children found.
      return new PopupWindowPtzLanternBinding((LinearLayout) rootView, flBack, tvFour, tvOff, tvOn,
          tvOne, tvStop, tvThree, tvTwo);
    }
    // With both tvOne and tvTwo missing, the tvOne check runs first, so the message names tvOne
    // and tvTwo is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
