/*
 * Holds direct, typed references to the views of the activity_setting_ez layout, so callers can
 * reach them without repeated lookups. An instance comes from inflate, which inflates the layout
 * and hands the root to bind, or from bind on a tree that is already inflated. bind looks up the
 * twenty-one child views by resource ID in a fixed order and calls the private constructor only
 * after every lookup has succeeded. Every field is final and assigned once, so one instance
 * describes one inflated view tree for its whole life. If any listed view is absent, bind throws
 * rather than returning a partly filled object.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivitySettingEzBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers read these references directly and none can be reassigned. Each
   * one is non-null, because bind never reaches the constructor when a lookup returns null.
   */
  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlDrive;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlIntelligentAnalysis;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlOsd;

  @NonNull
  public final RelativeLayout rlPtzReverse;

  @NonNull
  public final RelativeLayout rlRebootEquipment;

  @NonNull
  public final RelativeLayout rlSD;

  @NonNull
  public final RelativeLayout rlShareRecord;

  @NonNull
  public final RelativeLayout rlSynchronizationTime;

  @NonNull
  public final RelativeLayout rlUntyingEquipment;

  @NonNull
  public final RelativeLayout rlVideoConfiguration;

  /**
   * The element with ID toolbar must be a CommonToolbar or a subclass. findViewById is generic, so
   * a view of another class fails with ClassCastException at the assignment in bind rather than
   * coming back as null.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvIotVersion;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * constructor itself only stores the references and checks nothing.
   */
  private ActivitySettingEzBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet,
      @NonNull RelativeLayout rlAlarm, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlDrive, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlIntelligentAnalysis, @NonNull RelativeLayout rlLight,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlOsd,
      @NonNull RelativeLayout rlPtzReverse, @NonNull RelativeLayout rlRebootEquipment,
      @NonNull RelativeLayout rlSD, @NonNull RelativeLayout rlShareRecord,
      @NonNull RelativeLayout rlSynchronizationTime, @NonNull RelativeLayout rlUntyingEquipment,
      @NonNull RelativeLayout rlVideoConfiguration, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvIotVersion, @NonNull TextView tvIpAddress, @NonNull TextView tvMacAddress,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.rlAlarm = rlAlarm;
    this.rlAudio = rlAudio;
    this.rlDrive = rlDrive;
    this.rlImage = rlImage;
    this.rlIntelligentAnalysis = rlIntelligentAnalysis;
    this.rlLight = rlLight;
    this.rlNickName = rlNickName;
    this.rlOsd = rlOsd;
    this.rlPtzReverse = rlPtzReverse;
    this.rlRebootEquipment = rlRebootEquipment;
    this.rlSD = rlSD;
    this.rlShareRecord = rlShareRecord;
    this.rlSynchronizationTime = rlSynchronizationTime;
    this.rlUntyingEquipment = rlUntyingEquipment;
    this.rlVideoConfiguration = rlVideoConfiguration;
    this.toolbar = toolbar;
    this.tvIotVersion = tvIotVersion;
    this.tvIpAddress = tvIpAddress;
    this.tvMacAddress = tvMacAddress;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivitySettingEzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then search and cast the
    // wrong view. Passing the parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_setting_ez, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, because addView is called on it without a check and a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingEzBinding bind(@NonNull View rootView) {
    // Names the view currently being looked up, so after a break it holds the first missing one.
    String id;
    // Labeled block: any failed lookup breaks out to the throw below and skips the constructor.
    // The block is left normally only through the return.
    missingId: {
      id = "ivSet";
      // findViewById searches rootView and all of its descendants and returns null when no view
      // has the ID.
      ImageView ivSet = rootView.findViewById(R.id.ivSet);
      if (ivSet == null) {
        break missingId;
      }

      id = "rlAlarm";
      RelativeLayout rlAlarm = rootView.findViewById(R.id.rlAlarm);
      if (rlAlarm == null) {
        break missingId;
      }

      id = "rlAudio";
      RelativeLayout rlAudio = rootView.findViewById(R.id.rlAudio);
      if (rlAudio == null) {
        break missingId;
      }

      id = "rlDrive";
      RelativeLayout rlDrive = rootView.findViewById(R.id.rlDrive);
      if (rlDrive == null) {
        break missingId;
      }

      id = "rlImage";
      RelativeLayout rlImage = rootView.findViewById(R.id.rlImage);
      if (rlImage == null) {
        break missingId;
      }

      id = "rlIntelligentAnalysis";
      RelativeLayout rlIntelligentAnalysis = rootView.findViewById(R.id.rlIntelligentAnalysis);
      if (rlIntelligentAnalysis == null) {
        break missingId;
      }

      id = "rlLight";
      RelativeLayout rlLight = rootView.findViewById(R.id.rlLight);
      if (rlLight == null) {
        break missingId;
      }

      id = "rlNickName";
      RelativeLayout rlNickName = rootView.findViewById(R.id.rlNickName);
      if (rlNickName == null) {
        break missingId;
      }

      id = "rlOsd";
      RelativeLayout rlOsd = rootView.findViewById(R.id.rlOsd);
      if (rlOsd == null) {
        break missingId;
      }

      id = "rlPtzReverse";
      RelativeLayout rlPtzReverse = rootView.findViewById(R.id.rlPtzReverse);
      if (rlPtzReverse == null) {
        break missingId;
      }

      id = "rlRebootEquipment";
      RelativeLayout rlRebootEquipment = rootView.findViewById(R.id.rlRebootEquipment);
      if (rlRebootEquipment == null) {
        break missingId;
      }

      id = "rlSD";
      RelativeLayout rlSD = rootView.findViewById(R.id.rlSD);
      if (rlSD == null) {
        break missingId;
      }

      id = "rlShareRecord";
      RelativeLayout rlShareRecord = rootView.findViewById(R.id.rlShareRecord);
      if (rlShareRecord == null) {
        break missingId;
      }

      id = "rlSynchronizationTime";
      RelativeLayout rlSynchronizationTime = rootView.findViewById(R.id.rlSynchronizationTime);
      if (rlSynchronizationTime == null) {
        break missingId;
      }

      id = "rlUntyingEquipment";
      RelativeLayout rlUntyingEquipment = rootView.findViewById(R.id.rlUntyingEquipment);
      if (rlUntyingEquipment == null) {
        break missingId;
      }

      id = "rlVideoConfiguration";
      RelativeLayout rlVideoConfiguration = rootView.findViewById(R.id.rlVideoConfiguration);
      if (rlVideoConfiguration == null) {
        break missingId;
      }

      id = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "tvIotVersion";
      TextView tvIotVersion = rootView.findViewById(R.id.tvIotVersion);
      if (tvIotVersion == null) {
        break missingId;
      }

      id = "tvIpAddress";
      TextView tvIpAddress = rootView.findViewById(R.id.tvIpAddress);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = "tvMacAddress";
      TextView tvMacAddress = rootView.findViewById(R.id.tvMacAddress);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout. Arguments are positional
      // and many share a type (sixteen RelativeLayouts, four TextViews), so their order must match
      // the constructor's parameters exactly. A swap would still compile but point a field at the
      // wrong view.
      return new ActivitySettingEzBinding((LinearLayout) rootView, ivSet, rlAlarm, rlAudio, rlDrive,
          rlImage, rlIntelligentAnalysis, rlLight, rlNickName, rlOsd, rlPtzReverse,
          rlRebootEquipment, rlSD, rlShareRecord, rlSynchronizationTime, rlUntyingEquipment,
          rlVideoConfiguration, toolbar, tvIotVersion, tvIpAddress, tvMacAddress, tvNickName);
    }
    // Reached only after a break. For example, if rlAudio is absent, ivSet and rlAlarm are found,
    // the lookups stop at rlAudio, and the message reads Missing required view with ID: rlAudio.
    // Later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
