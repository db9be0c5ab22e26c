/*
 * Binds the views of the activity_osd_setting_ez_ipc layout to typed fields, so callers skip their
 * own lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands its root to bind, or by calling bind on a root inflated elsewhere. bind finds each
 * required view under the root by resource id. It throws a NullPointerException naming the first
 * one absent, and otherwise passes them all to the private constructor. The instance holds nothing
 * beyond these final references.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Every field is final and set once in the private constructor, so bind is the only way to build
 * an instance. Each reference stays tied to the view tree it was built from.
 */
public final class ActivityOsdSettingEzIpcBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSetOne;

  @NonNull
  public final ImageView ivSetTwo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlTitleOne;

  @NonNull
  public final RelativeLayout rlTitleTwo;

  /**
   * Seven Spinner fields start here, and bind requires every one of them. Removing any of them
   * from the layout makes bind throw rather than leave a field null.
   */
  @NonNull
  public final Spinner spinnerMainStream;

  @NonNull
  public final Spinner spinnerNameLocation;

  @NonNull
  public final Spinner spinnerNameStatus;

  @NonNull
  public final Spinner spinnerSubStream;

  @NonNull
  public final Spinner spinnerTimeFormat;

  @NonNull
  public final Spinner spinnerTimeLocation;

  @NonNull
  public final Spinner spinnerTimeStatus;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private so that an instance exists only after bind has confirmed every view. Arguments arrive
   * in the same order in which bind looks them up.
   */
  private ActivityOsdSettingEzIpcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivNoData, @NonNull ImageView ivSetOne,
      @NonNull ImageView ivSetTwo, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlDevice, @NonNull RelativeLayout rlTitleOne,
      @NonNull RelativeLayout rlTitleTwo, @NonNull Spinner spinnerMainStream,
      @NonNull Spinner spinnerNameLocation, @NonNull Spinner spinnerNameStatus,
      @NonNull Spinner spinnerSubStream, @NonNull Spinner spinnerTimeFormat,
      @NonNull Spinner spinnerTimeLocation, @NonNull Spinner spinnerTimeStatus,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvDevice, @NonNull TextView tvTitleOne,
      @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivNoData = ivNoData;
    this.ivSetOne = ivSetOne;
    this.ivSetTwo = ivSetTwo;
    this.llContent = llContent;
    this.rlDevice = rlDevice;
    this.rlTitleOne = rlTitleOne;
    this.rlTitleTwo = rlTitleTwo;
    this.spinnerMainStream = spinnerMainStream;
    this.spinnerNameLocation = spinnerNameLocation;
    this.spinnerNameStatus = spinnerNameStatus;
    this.spinnerSubStream = spinnerSubStream;
    this.spinnerTimeFormat = spinnerTimeFormat;
    this.spinnerTimeLocation = spinnerTimeLocation;
    this.spinnerTimeStatus = spinnerTimeStatus;
    this.toolbar = toolbar;
    this.tvDevice = tvDevice;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTwo = tvTitleTwo;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build LayoutParams for the
   * layout root. Use the three-argument form when the result goes into a known container.
   */
  @NonNull
  public static ActivityOsdSettingEzIpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOsdSettingEzIpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_osd_setting_ez_ipc, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOsdSettingEzIpcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Holds the field-style name, not the XML id. For example, the spinner_main_stream lookup
    // records spinnerMainStream, and that name is what the exception shows.
    String missingId;
    // Every break skips the remaining lookups and lands on the throw after the block. The normal
    // path returns from inside the block, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.ivDevice;
      missingId = "ivDevice";
      // findViewById searches rootView and its descendants, so a view anywhere in the inflated
      // tree is found.
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      missingId = "ivNoData";
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivSetOne;
      missingId = "ivSetOne";
      ImageView ivSetOne = rootView.findViewById(id);
      if (ivSetOne == null) {
        break missingId;
      }

      id = R.id.ivSetTwo;
      missingId = "ivSetTwo";
      ImageView ivSetTwo = rootView.findViewById(id);
      if (ivSetTwo == null) {
        break missingId;
      }

      id = R.id.llContent;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlDevice;
      missingId = "rlDevice";
      RelativeLayout rlDevice = rootView.findViewById(id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rlTitleOne;
      missingId = "rlTitleOne";
      RelativeLayout rlTitleOne = rootView.findViewById(id);
      if (rlTitleOne == null) {
        break missingId;
      }

      id = R.id.rlTitleTwo;
      missingId = "rlTitleTwo";
      RelativeLayout rlTitleTwo = rootView.findViewById(id);
      if (rlTitleTwo == null) {
        break missingId;
      }

      id = R.id.spinner_main_stream;
      missingId = "spinnerMainStream";
      Spinner spinnerMainStream = rootView.findViewById(id);
      if (spinnerMainStream == null) {
        break missingId;
      }

      id = R.id.spinner_name_location;
      missingId = "spinnerNameLocation";
      Spinner spinnerNameLocation = rootView.findViewById(id);
      if (spinnerNameLocation == null) {
        break missingId;
      }

      id = R.id.spinner_name_status;
      missingId = "spinnerNameStatus";
      Spinner spinnerNameStatus = rootView.findViewById(id);
      if (spinnerNameStatus == null) {
        break missingId;
      }

      id = R.id.spinner_sub_stream;
      missingId = "spinnerSubStream";
      Spinner spinnerSubStream = rootView.findViewById(id);
      if (spinnerSubStream == null) {
        break missingId;
      }

      id = R.id.spinner_time_format;
      missingId = "spinnerTimeFormat";
      Spinner spinnerTimeFormat = rootView.findViewById(id);
      if (spinnerTimeFormat == null) {
        break missingId;
      }

      id = R.id.spinner_time_location;
      missingId = "spinnerTimeLocation";
      Spinner spinnerTimeLocation = rootView.findViewById(id);
      if (spinnerTimeLocation == null) {
        break missingId;
      }

      id = R.id.spinner_time_status;
      missingId = "spinnerTimeStatus";
      Spinner spinnerTimeStatus = rootView.findViewById(id);
      if (spinnerTimeStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      missingId = "tvDevice";
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvTitleOne;
      missingId = "tvTitleOne";
      TextView tvTitleOne = rootView.findViewById(id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tvTitleTwo;
      missingId = "tvTitleTwo";
      TextView tvTitleTwo = rootView.findViewById(id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // The cast means a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException, even when every child was found.
      return new ActivityOsdSettingEzIpcBinding((ConstraintLayout) rootView, ivDevice, ivNoData,
          ivSetOne, ivSetTwo, llContent, rlDevice, rlTitleOne, rlTitleTwo, spinnerMainStream,
          spinnerNameLocation, spinnerNameStatus, spinnerSubStream, spinnerTimeFormat,
          spinnerTimeLocation, spinnerTimeStatus, toolbar, tvDevice, tvTitleOne, tvTitleTwo);
    }
    // Example: if ivDevice through spinnerNameStatus are found but spinner_sub_stream is not, the
    // message reads "Missing required view with ID: spinnerSubStream". The later spinners, toolbar
    // and text views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
