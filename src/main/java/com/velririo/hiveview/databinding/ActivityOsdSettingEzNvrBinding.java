/*
 * Binds the views of the activity_osd_setting_ez_nvr layout to typed final fields. Either inflate
 * overload inflates that layout and passes its root to bind, and bind can also be called directly
 * on a root inflated elsewhere. bind resolves each required view by resource id in a fixed order.
 * It throws a NullPointerException naming the first one not found, and otherwise builds the
 * instance through the private constructor. getRoot returns the ConstraintLayout root that bind
 * received.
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
 * Immutable holder whose final fields are filled once by the private constructor. bind is
 * therefore the only path to an instance, and no field can be null afterwards.
 */
public final class ActivityOsdSettingEzNvrBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that bind was given, cast to
   * ConstraintLayout.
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
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlTitleOne;

  /**
   * Eight Spinner fields start here, one more than the matching layout without spinnerOsdHourType.
   * bind requires all eight.
   */
  @NonNull
  public final Spinner spinnerMainStream;

  @NonNull
  public final Spinner spinnerNameLocation;

  @NonNull
  public final Spinner spinnerNameStatus;

  @NonNull
  public final Spinner spinnerOsdHourType;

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
  public final TextView tv3;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvTitleOne;

  /**
   * Private so that construction happens only inside bind, after every lookup has succeeded. The
   * parameter order matches the lookup order in bind.
   */
  private ActivityOsdSettingEzNvrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDevice, @NonNull ImageView ivNoData, @NonNull ImageView ivSetOne,
      @NonNull LinearLayout ll, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlTitleOne, @NonNull Spinner spinnerMainStream,
      @NonNull Spinner spinnerNameLocation, @NonNull Spinner spinnerNameStatus,
      @NonNull Spinner spinnerOsdHourType, @NonNull Spinner spinnerSubStream,
      @NonNull Spinner spinnerTimeFormat, @NonNull Spinner spinnerTimeLocation,
      @NonNull Spinner spinnerTimeStatus, @NonNull CommonToolbar toolbar, @NonNull TextView tv3,
      @NonNull TextView tvDevice, @NonNull TextView tvTitleOne) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivNoData = ivNoData;
    this.ivSetOne = ivSetOne;
    this.ll = ll;
    this.llContent = llContent;
    this.rlDevice = rlDevice;
    this.rlTitleOne = rlTitleOne;
    this.spinnerMainStream = spinnerMainStream;
    this.spinnerNameLocation = spinnerNameLocation;
    this.spinnerNameStatus = spinnerNameStatus;
    this.spinnerOsdHourType = spinnerOsdHourType;
    this.spinnerSubStream = spinnerSubStream;
    this.spinnerTimeFormat = spinnerTimeFormat;
    this.spinnerTimeLocation = spinnerTimeLocation;
    this.spinnerTimeStatus = spinnerTimeStatus;
    this.toolbar = toolbar;
    this.tv3 = tv3;
    this.tvDevice = tvDevice;
    this.tvTitleOne = tvTitleOne;
  }

  /**
   * The ConstraintLayout return type narrows the interface's View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build LayoutParams for
   * the layout root.
   */
  @NonNull
  public static ActivityOsdSettingEzNvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOsdSettingEzNvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself. Attaching, when asked
    // for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_osd_setting_ez_nvr, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching comes first, a bind failure leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOsdSettingEzNvrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Records the camelCase field name for the message rather than the resource id. For example,
    // spinner_time_format is reported as spinnerTimeFormat.
    String missingId;
    // A break from any lookup jumps past the constructor call to the throw. Reaching the end of
    // the block means all twenty views were found and the method has returned.
    missingId: {
      id = R.id.ivDevice;
      missingId = "ivDevice";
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

      id = R.id.ll;
      missingId = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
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

      // Unlike the snake_case ids around it, this resource id is spelled the same as the field, so
      // the message name and the XML id match here.
      id = R.id.spinnerOsdHourType;
      missingId = "spinnerOsdHourType";
      Spinner spinnerOsdHourType = rootView.findViewById(id);
      if (spinnerOsdHourType == null) {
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

      id = R.id.tv3;
      missingId = "tv3";
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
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

      // Casting the root requires the layout's top element to be a ConstraintLayout, or bind
      // throws ClassCastException.
      return new ActivityOsdSettingEzNvrBinding((ConstraintLayout) rootView, ivDevice, ivNoData,
          ivSetOne, ll, llContent, rlDevice, rlTitleOne, spinnerMainStream, spinnerNameLocation,
          spinnerNameStatus, spinnerOsdHourType, spinnerSubStream, spinnerTimeFormat,
          spinnerTimeLocation, spinnerTimeStatus, toolbar, tv3, tvDevice, tvTitleOne);
    }
    // Example: if every view before tv3 is found but tv3 is not, the message is "Missing required
    // view with ID: tv3". tvDevice and tvTitleOne are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
