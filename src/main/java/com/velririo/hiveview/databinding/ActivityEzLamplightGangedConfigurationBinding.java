/*
 * Holds typed references to the views of the activity_ez_lamplight_ganged_configuration layout, so
 * callers can reach them without looking them up. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated tree straight
 * to bind. bind looks up every view by resource ID in a fixed order and builds an instance only
 * once all of them are found, so every public field of a returned binding is non-null. If a lookup
 * fails, bind stops at that view and throws a NullPointerException naming it, and no binding is
 * created.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance pairs one
 * inflated view tree with the references found in it, and those references never change after
 * construction.
 */
public final class ActivityEzLamplightGangedConfigurationBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * is given to LinearLayout, so a root of another type fails there with a ClassCastException
   * rather than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserDefinedTime;

  @NonNull
  public final ImageView ivDeploymentTime;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final LinearLayout llDeploymentTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RelativeLayout rlDeploymentTime;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDayFive;

  @NonNull
  public final TextView tvDayFour;

  /**
   * tvDayOne through tvDaySeven are seven separate fields, with tvDayTitle declared among them.
   * None of them is gathered into an array, so code that walks the days must name each one.
   */
  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDaySeven;

  @NonNull
  public final TextView tvDaySix;

  @NonNull
  public final TextView tvDayThree;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final AppCompatTextView tvDeploymentTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  /**
   * The start and end time views come in four numbered sets, each with a title and a value
   * TextView, which gives sixteen fields. They are declared in alphabetical order, not numeric
   * order, so Four comes before One.
   */
  @NonNull
  public final TextView tvEndTimeTitleFour;

  @NonNull
  public final TextView tvEndTimeTitleOne;

  @NonNull
  public final TextView tvEndTimeTitleThree;

  @NonNull
  public final TextView tvEndTimeTitleTwo;

  @NonNull
  public final TextView tvEndTimeValueFour;

  @NonNull
  public final TextView tvEndTimeValueOne;

  @NonNull
  public final TextView tvEndTimeValueThree;

  @NonNull
  public final TextView tvEndTimeValueTwo;

  /**
   * tvName, tvDeploymentTime and tvDuration are the only AppCompatTextView fields. The layout
   * views with their IDs must be AppCompatTextView or a subclass, while the plain TextView fields
   * accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvStartTimeTitleFour;

  @NonNull
  public final TextView tvStartTimeTitleOne;

  @NonNull
  public final TextView tvStartTimeTitleThree;

  @NonNull
  public final TextView tvStartTimeTitleTwo;

  @NonNull
  public final TextView tvStartTimeValueFour;

  @NonNull
  public final TextView tvStartTimeValueOne;

  @NonNull
  public final TextView tvStartTimeValueThree;

  @NonNull
  public final TextView tvStartTimeValueTwo;

  /**
   * Takes one argument per field, in declaration order. bind passes the arguments by position, so
   * adding or reordering a view means changing the parameter list, the assignments and the call in
   * bind together. Many parameters share the TextView type, so two of them can be swapped with no
   * compile error.
   */
  private ActivityEzLamplightGangedConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserDefinedTime, @NonNull ImageView ivDeploymentTime,
      @NonNull ImageView ivDuration, @NonNull LinearLayout llDeploymentTime,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWeek,
      @NonNull RelativeLayout rlDeploymentTime, @NonNull RelativeLayout rlDuration,
      @NonNull RelativeLayout rlStart, @NonNull Switch switch1, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvDayFive, @NonNull TextView tvDayFour, @NonNull TextView tvDayOne,
      @NonNull TextView tvDaySeven, @NonNull TextView tvDaySix, @NonNull TextView tvDayThree,
      @NonNull TextView tvDayTitle, @NonNull TextView tvDayTwo,
      @NonNull AppCompatTextView tvDeploymentTime, @NonNull AppCompatTextView tvDuration,
      @NonNull TextView tvEndTimeTitleFour, @NonNull TextView tvEndTimeTitleOne,
      @NonNull TextView tvEndTimeTitleThree, @NonNull TextView tvEndTimeTitleTwo,
      @NonNull TextView tvEndTimeValueFour, @NonNull TextView tvEndTimeValueOne,
      @NonNull TextView tvEndTimeValueThree, @NonNull TextView tvEndTimeValueTwo,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvStartTimeTitleFour,
      @NonNull TextView tvStartTimeTitleOne, @NonNull TextView tvStartTimeTitleThree,
      @NonNull TextView tvStartTimeTitleTwo, @NonNull TextView tvStartTimeValueFour,
      @NonNull TextView tvStartTimeValueOne, @NonNull TextView tvStartTimeValueThree,
      @NonNull TextView tvStartTimeValueTwo) {
    this.rootView = rootView;
    this.clUserDefinedTime = clUserDefinedTime;
    this.ivDeploymentTime = ivDeploymentTime;
    this.ivDuration = ivDuration;
    this.llDeploymentTime = llDeploymentTime;
    this.llTime = llTime;
    this.llWeek = llWeek;
    this.rlDeploymentTime = rlDeploymentTime;
    this.rlDuration = rlDuration;
    this.rlStart = rlStart;
    this.switch1 = switch1;
    this.toolbar = toolbar;
    this.tvDayFive = tvDayFive;
    this.tvDayFour = tvDayFour;
    this.tvDayOne = tvDayOne;
    this.tvDaySeven = tvDaySeven;
    this.tvDaySix = tvDaySix;
    this.tvDayThree = tvDayThree;
    this.tvDayTitle = tvDayTitle;
    this.tvDayTwo = tvDayTwo;
    this.tvDeploymentTime = tvDeploymentTime;
    this.tvDuration = tvDuration;
    this.tvEndTimeTitleFour = tvEndTimeTitleFour;
    this.tvEndTimeTitleOne = tvEndTimeTitleOne;
    this.tvEndTimeTitleThree = tvEndTimeTitleThree;
    this.tvEndTimeTitleTwo = tvEndTimeTitleTwo;
    this.tvEndTimeValueFour = tvEndTimeValueFour;
    this.tvEndTimeValueOne = tvEndTimeValueOne;
    this.tvEndTimeValueThree = tvEndTimeValueThree;
    this.tvEndTimeValueTwo = tvEndTimeValueTwo;
    this.tvName = tvName;
    this.tvStartTimeTitleFour = tvStartTimeTitleFour;
    this.tvStartTimeTitleOne = tvStartTimeTitleOne;
    this.tvStartTimeTitleThree = tvStartTimeTitleThree;
    this.tvStartTimeTitleTwo = tvStartTimeTitleTwo;
    this.tvStartTimeValueFour = tvStartTimeValueFour;
    this.tvStartTimeValueOne = tvStartTimeValueOne;
    this.tvStartTimeValueThree = tvStartTimeValueThree;
    this.tvStartTimeValueTwo = tvStartTimeValueTwo;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than View. Callers
   * that need the whole tree take it from here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the inflated root gets no layout
   * parameters from a parent and is left unattached.
   */
  @NonNull
  public static ActivityEzLamplightGangedConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzLamplightGangedConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to LayoutInflater only so that it can build layout parameters for the
    // root. Attachment is always false here and is done by hand below, so the value returned is
    // the layout root itself and not the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_ez_lamplight_ganged_configuration, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The view is added before bind runs, so if bind then throws, the view stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required view, so inflate throws for any layout that lacks one.
    return bind(root);
  }

  @NonNull
  public static ActivityEzLamplightGangedConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // The labeled block gives all failures a single exit. Each null check breaks out to the throw
    // below, while success returns from inside the block, so code after the block runs only when a
    // view is missing.
    missingId: {
      missingId = "clUserDefinedTime";
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view with this ID but an incompatible class throws ClassCastException
      // instead of being reported as missing.
      ConstraintLayout clUserDefinedTime = rootView.findViewById(R.id.clUserDefinedTime);
      // Lookups run in field order and stop at the first null, so only the first absent view is
      // named even if several are missing. For example, if tvDayTwo and tvName are both absent,
      // the message ends in tvDayTwo.
      if (clUserDefinedTime == null) {
        break missingId;
      }

      missingId = "ivDeploymentTime";
      ImageView ivDeploymentTime = rootView.findViewById(R.id.ivDeploymentTime);
      if (ivDeploymentTime == null) {
        break missingId;
      }

      missingId = "ivDuration";
      ImageView ivDuration = rootView.findViewById(R.id.ivDuration);
      if (ivDuration == null) {
        break missingId;
      }

      missingId = "llDeploymentTime";
      LinearLayout llDeploymentTime = rootView.findViewById(R.id.llDeploymentTime);
      if (llDeploymentTime == null) {
        break missingId;
      }

      missingId = "llTime";
      LinearLayout llTime = rootView.findViewById(R.id.llTime);
      if (llTime == null) {
        break missingId;
      }

      missingId = "llWeek";
      LinearLayout llWeek = rootView.findViewById(R.id.llWeek);
      if (llWeek == null) {
        break missingId;
      }

      missingId = "rlDeploymentTime";
      RelativeLayout rlDeploymentTime = rootView.findViewById(R.id.rlDeploymentTime);
      if (rlDeploymentTime == null) {
        break missingId;
      }

      missingId = "rlDuration";
      RelativeLayout rlDuration = rootView.findViewById(R.id.rlDuration);
      if (rlDuration == null) {
        break missingId;
      }

      missingId = "rlStart";
      RelativeLayout rlStart = rootView.findViewById(R.id.rlStart);
      if (rlStart == null) {
        break missingId;
      }

      missingId = "switch1";
      Switch switch1 = rootView.findViewById(R.id.switch1);
      if (switch1 == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDayFive";
      TextView tvDayFive = rootView.findViewById(R.id.tvDayFive);
      if (tvDayFive == null) {
        break missingId;
      }

      missingId = "tvDayFour";
      TextView tvDayFour = rootView.findViewById(R.id.tvDayFour);
      if (tvDayFour == null) {
        break missingId;
      }

      missingId = "tvDayOne";
      TextView tvDayOne = rootView.findViewById(R.id.tvDayOne);
      if (tvDayOne == null) {
        break missingId;
      }

      missingId = "tvDaySeven";
      TextView tvDaySeven = rootView.findViewById(R.id.tvDaySeven);
      if (tvDaySeven == null) {
        break missingId;
      }

      missingId = "tvDaySix";
      TextView tvDaySix = rootView.findViewById(R.id.tvDaySix);
      if (tvDaySix == null) {
        break missingId;
      }

      missingId = "tvDayThree";
      TextView tvDayThree = rootView.findViewById(R.id.tvDayThree);
      if (tvDayThree == null) {
        break missingId;
      }

      missingId = "tvDayTitle";
      TextView tvDayTitle = rootView.findViewById(R.id.tvDayTitle);
      if (tvDayTitle == null) {
        break missingId;
      }

      missingId = "tvDayTwo";
      TextView tvDayTwo = rootView.findViewById(R.id.tvDayTwo);
      if (tvDayTwo == null) {
        break missingId;
      }

      missingId = "tvDeploymentTime";
      AppCompatTextView tvDeploymentTime = rootView.findViewById(R.id.tvDeploymentTime);
      if (tvDeploymentTime == null) {
        break missingId;
      }

      missingId = "tvDuration";
      AppCompatTextView tvDuration = rootView.findViewById(R.id.tvDuration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvEndTimeTitleFour";
      TextView tvEndTimeTitleFour = rootView.findViewById(R.id.tvEndTimeTitleFour);
      if (tvEndTimeTitleFour == null) {
        break missingId;
      }

      missingId = "tvEndTimeTitleOne";
      TextView tvEndTimeTitleOne = rootView.findViewById(R.id.tvEndTimeTitleOne);
      if (tvEndTimeTitleOne == null) {
        break missingId;
      }

      missingId = "tvEndTimeTitleThree";
      TextView tvEndTimeTitleThree = rootView.findViewById(R.id.tvEndTimeTitleThree);
      if (tvEndTimeTitleThree == null) {
        break missingId;
      }

      missingId = "tvEndTimeTitleTwo";
      TextView tvEndTimeTitleTwo = rootView.findViewById(R.id.tvEndTimeTitleTwo);
      if (tvEndTimeTitleTwo == null) {
        break missingId;
      }

      missingId = "tvEndTimeValueFour";
      TextView tvEndTimeValueFour = rootView.findViewById(R.id.tvEndTimeValueFour);
      if (tvEndTimeValueFour == null) {
        break missingId;
      }

      missingId = "tvEndTimeValueOne";
      TextView tvEndTimeValueOne = rootView.findViewById(R.id.tvEndTimeValueOne);
      if (tvEndTimeValueOne == null) {
        break missingId;
      }

      missingId = "tvEndTimeValueThree";
      TextView tvEndTimeValueThree = rootView.findViewById(R.id.tvEndTimeValueThree);
      if (tvEndTimeValueThree == null) {
        break missingId;
      }

      missingId = "tvEndTimeValueTwo";
      TextView tvEndTimeValueTwo = rootView.findViewById(R.id.tvEndTimeValueTwo);
      if (tvEndTimeValueTwo == null) {
        break missingId;
      }

      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvStartTimeTitleFour";
      TextView tvStartTimeTitleFour = rootView.findViewById(R.id.tvStartTimeTitleFour);
      if (tvStartTimeTitleFour == null) {
        break missingId;
      }

      missingId = "tvStartTimeTitleOne";
      TextView tvStartTimeTitleOne = rootView.findViewById(R.id.tvStartTimeTitleOne);
      if (tvStartTimeTitleOne == null) {
        break missingId;
      }

      missingId = "tvStartTimeTitleThree";
      TextView tvStartTimeTitleThree = rootView.findViewById(R.id.tvStartTimeTitleThree);
      if (tvStartTimeTitleThree == null) {
        break missingId;
      }

      missingId = "tvStartTimeTitleTwo";
      TextView tvStartTimeTitleTwo = rootView.findViewById(R.id.tvStartTimeTitleTwo);
      if (tvStartTimeTitleTwo == null) {
        break missingId;
      }

      missingId = "tvStartTimeValueFour";
      TextView tvStartTimeValueFour = rootView.findViewById(R.id.tvStartTimeValueFour);
      if (tvStartTimeValueFour == null) {
        break missingId;
      }

      missingId = "tvStartTimeValueOne";
      TextView tvStartTimeValueOne = rootView.findViewById(R.id.tvStartTimeValueOne);
      if (tvStartTimeValueOne == null) {
        break missingId;
      }

      missingId = "tvStartTimeValueThree";
      TextView tvStartTimeValueThree = rootView.findViewById(R.id.tvStartTimeValueThree);
      if (tvStartTimeValueThree == null) {
        break missingId;
      }

      missingId = "tvStartTimeValueTwo";
      TextView tvStartTimeValueTwo = rootView.findViewById(R.id.tvStartTimeValueTwo);
      if (tvStartTimeValueTwo == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups have succeeded. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityEzLamplightGangedConfigurationBinding((LinearLayout) rootView,
          clUserDefinedTime, ivDeploymentTime, ivDuration, llDeploymentTime, llTime, llWeek,
          rlDeploymentTime, rlDuration, rlStart, switch1, toolbar, tvDayFive, tvDayFour, tvDayOne,
          tvDaySeven, tvDaySix, tvDayThree, tvDayTitle, tvDayTwo, tvDeploymentTime, tvDuration,
          tvEndTimeTitleFour, tvEndTimeTitleOne, tvEndTimeTitleThree, tvEndTimeTitleTwo,
          tvEndTimeValueFour, tvEndTimeValueOne, tvEndTimeValueThree, tvEndTimeValueTwo, tvName,
          tvStartTimeTitleFour, tvStartTimeTitleOne, tvStartTimeTitleThree, tvStartTimeTitleTwo,
          tvStartTimeValueFour, tvStartTimeValueOne, tvStartTimeValueThree, tvStartTimeValueTwo);
    }
    // missingId holds the name set just before the failing lookup, so the message reads, for
    // example, "Missing required view with ID: llWeek". The name is the field name, which in this
    // layout matches the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
