/*
 * Binds the views of the activity_osd_setting_ez layout, which has a ConstraintLayout root, to
 * typed fields: seven spinners plus title rows, icons, a content container and the toolbar.
 * inflate creates the layout unattached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each of the sixteen IDs in declaration order and constructs the binding only
 * when every one is present. The first absent ID ends the lookup with a NullPointerException
 * naming that field, so a returned instance never has null fields.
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

public final class ActivityOsdSettingEzBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSetOne;

  @NonNull
  public final ImageView ivSetTwo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitleOne;

  @NonNull
  public final RelativeLayout rlTitleTwo;

  /**
   * The seven Spinner fields are bare references. Binding does not set their adapters, selections
   * or listeners.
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
  public final TextView tvTitleOne;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private, so bind's null checks are the only path to an instance.
   */
  private ActivityOsdSettingEzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull ImageView ivSetOne, @NonNull ImageView ivSetTwo,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitleOne,
      @NonNull RelativeLayout rlTitleTwo, @NonNull Spinner spinnerMainStream,
      @NonNull Spinner spinnerNameLocation, @NonNull Spinner spinnerNameStatus,
      @NonNull Spinner spinnerSubStream, @NonNull Spinner spinnerTimeFormat,
      @NonNull Spinner spinnerTimeLocation, @NonNull Spinner spinnerTimeStatus,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvTitleOne, @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.ivSetOne = ivSetOne;
    this.ivSetTwo = ivSetTwo;
    this.llContent = llContent;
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
    this.tvTitleOne = tvTitleOne;
    this.tvTitleTwo = tvTitleTwo;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so no cast is needed at the call
   * site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes produce no LayoutParams until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityOsdSettingEzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOsdSettingEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_osd_setting_ez, parent, false);
    // A null parent here with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOsdSettingEzBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // A break anywhere in this block jumps straight to the throw after it.
    missingId: {
      missingId = "ivNoData";
      // This layout mixes camel-case IDs (ivNoData, llContent, tvTitleOne) with snake-case ones
      // (spinner_main_stream). Each lookup names its ID explicitly, so renaming an ID in the
      // layout requires the matching change here.
      ImageView ivNoData = (ImageView) rootView.findViewById(R.id.ivNoData);
      if (ivNoData == null) {
        break missingId;
      }

      missingId = "ivSetOne";
      ImageView ivSetOne = (ImageView) rootView.findViewById(R.id.ivSetOne);
      if (ivSetOne == null) {
        break missingId;
      }

      missingId = "ivSetTwo";
      ImageView ivSetTwo = (ImageView) rootView.findViewById(R.id.ivSetTwo);
      if (ivSetTwo == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "rlTitleOne";
      RelativeLayout rlTitleOne = (RelativeLayout) rootView.findViewById(R.id.rlTitleOne);
      if (rlTitleOne == null) {
        break missingId;
      }

      missingId = "rlTitleTwo";
      RelativeLayout rlTitleTwo = (RelativeLayout) rootView.findViewById(R.id.rlTitleTwo);
      if (rlTitleTwo == null) {
        break missingId;
      }

      missingId = "spinnerMainStream";
      // Spinners are checked after the six views above, so a missing spinner is reported only when
      // those six were all found.
      Spinner spinnerMainStream = (Spinner) rootView.findViewById(R.id.spinner_main_stream);
      if (spinnerMainStream == null) {
        break missingId;
      }

      missingId = "spinnerNameLocation";
      Spinner spinnerNameLocation = (Spinner) rootView.findViewById(R.id.spinner_name_location);
      if (spinnerNameLocation == null) {
        break missingId;
      }

      missingId = "spinnerNameStatus";
      Spinner spinnerNameStatus = (Spinner) rootView.findViewById(R.id.spinner_name_status);
      if (spinnerNameStatus == null) {
        break missingId;
      }

      missingId = "spinnerSubStream";
      Spinner spinnerSubStream = (Spinner) rootView.findViewById(R.id.spinner_sub_stream);
      if (spinnerSubStream == null) {
        break missingId;
      }

      missingId = "spinnerTimeFormat";
      Spinner spinnerTimeFormat = (Spinner) rootView.findViewById(R.id.spinner_time_format);
      if (spinnerTimeFormat == null) {
        break missingId;
      }

      missingId = "spinnerTimeLocation";
      Spinner spinnerTimeLocation = (Spinner) rootView.findViewById(R.id.spinner_time_location);
      if (spinnerTimeLocation == null) {
        break missingId;
      }

      missingId = "spinnerTimeStatus";
      Spinner spinnerTimeStatus = (Spinner) rootView.findViewById(R.id.spinner_time_status);
      if (spinnerTimeStatus == null) {
        break missingId;
      }

      // This uses the same R.id.toolbar as the other bindings. findViewById searches only under
      // rootView, so a toolbar elsewhere in the window does not satisfy this lookup.
      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvTitleOne";
      TextView tvTitleOne = (TextView) rootView.findViewById(R.id.tvTitleOne);
      if (tvTitleOne == null) {
        break missingId;
      }

      missingId = "tvTitleTwo";
      TextView tvTitleTwo = (TextView) rootView.findViewById(R.id.tvTitleTwo);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, which nothing above
      // checks.
      return new ActivityOsdSettingEzBinding((ConstraintLayout) rootView, ivNoData, ivSetOne,
          ivSetTwo, llContent, rlTitleOne, rlTitleTwo, spinnerMainStream, spinnerNameLocation,
          spinnerNameStatus, spinnerSubStream, spinnerTimeFormat, spinnerTimeLocation,
          spinnerTimeStatus, toolbar, tvTitleOne, tvTitleTwo);
    }
    // For example, if spinner_sub_stream is absent the message ends in "spinnerSubStream", and the
    // remaining lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
