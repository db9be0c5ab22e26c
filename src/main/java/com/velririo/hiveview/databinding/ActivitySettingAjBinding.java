/*
 * Wraps the activity_setting_aj layout in an object that holds typed references to its root
 * LinearLayout and 22 named child views, so callers read them as fields instead of repeating
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks each
 * view up once, in a fixed order, and either builds the instance through the private constructor
 * or throws. Every field is final, so one binding always refers to the same view tree; a new tree
 * needs a new inflate or bind.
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

public final class ActivitySettingAjBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout to match this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llDeviceSet;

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

  private ActivitySettingAjBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet,
      @NonNull LinearLayout llDeviceSet, @NonNull RelativeLayout rlAlarm,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlDrive,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlIntelligentAnalysis,
      @NonNull RelativeLayout rlLight, @NonNull RelativeLayout rlNickName,
      @NonNull RelativeLayout rlOsd, @NonNull RelativeLayout rlPtzReverse,
      @NonNull RelativeLayout rlRebootEquipment, @NonNull RelativeLayout rlSD,
      @NonNull RelativeLayout rlShareRecord, @NonNull RelativeLayout rlSynchronizationTime,
      @NonNull RelativeLayout rlUntyingEquipment, @NonNull RelativeLayout rlVideoConfiguration,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvIotVersion,
      @NonNull TextView tvIpAddress, @NonNull TextView tvMacAddress,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.llDeviceSet = llDeviceSet;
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
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySettingAjBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root stays detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are built for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_setting_aj, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind always receives the layout root, so attached and detached inflation produce equivalent
    // bindings.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAjBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Labeled block: a null lookup jumps past the return to the throw, and later views are never
    // searched. Example: if rlSD is absent, the first 12 lookups succeed, the 13th breaks out with
    // missingId set to rlSD, and the remaining nine are skipped.
    missingId: {
      missingId = "ivSet";
      // findViewById searches rootView and its descendants. The cast throws ClassCastException
      // rather than yielding null if this id belongs to a view of another type.
      ImageView ivSet = (ImageView) rootView.findViewById(R.id.ivSet);
      if (ivSet == null) {
        break missingId;
      }

      missingId = "llDeviceSet";
      LinearLayout llDeviceSet = (LinearLayout) rootView.findViewById(R.id.llDeviceSet);
      if (llDeviceSet == null) {
        break missingId;
      }

      missingId = "rlAlarm";
      RelativeLayout rlAlarm = (RelativeLayout) rootView.findViewById(R.id.rlAlarm);
      if (rlAlarm == null) {
        break missingId;
      }

      missingId = "rlAudio";
      RelativeLayout rlAudio = (RelativeLayout) rootView.findViewById(R.id.rlAudio);
      if (rlAudio == null) {
        break missingId;
      }

      missingId = "rlDrive";
      RelativeLayout rlDrive = (RelativeLayout) rootView.findViewById(R.id.rlDrive);
      if (rlDrive == null) {
        break missingId;
      }

      missingId = "rlImage";
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(R.id.rlImage);
      if (rlImage == null) {
        break missingId;
      }

      missingId = "rlIntelligentAnalysis";
      RelativeLayout rlIntelligentAnalysis = (RelativeLayout) rootView.findViewById(R.id.rlIntelligentAnalysis);
      if (rlIntelligentAnalysis == null) {
        break missingId;
      }

      missingId = "rlLight";
      RelativeLayout rlLight = (RelativeLayout) rootView.findViewById(R.id.rlLight);
      if (rlLight == null) {
        break missingId;
      }

      missingId = "rlNickName";
      RelativeLayout rlNickName = (RelativeLayout) rootView.findViewById(R.id.rlNickName);
      if (rlNickName == null) {
        break missingId;
      }

      missingId = "rlOsd";
      RelativeLayout rlOsd = (RelativeLayout) rootView.findViewById(R.id.rlOsd);
      if (rlOsd == null) {
        break missingId;
      }

      missingId = "rlPtzReverse";
      RelativeLayout rlPtzReverse = (RelativeLayout) rootView.findViewById(R.id.rlPtzReverse);
      if (rlPtzReverse == null) {
        break missingId;
      }

      missingId = "rlRebootEquipment";
      RelativeLayout rlRebootEquipment = (RelativeLayout) rootView.findViewById(R.id.rlRebootEquipment);
      if (rlRebootEquipment == null) {
        break missingId;
      }

      missingId = "rlSD";
      RelativeLayout rlSD = (RelativeLayout) rootView.findViewById(R.id.rlSD);
      if (rlSD == null) {
        break missingId;
      }

      missingId = "rlShareRecord";
      RelativeLayout rlShareRecord = (RelativeLayout) rootView.findViewById(R.id.rlShareRecord);
      if (rlShareRecord == null) {
        break missingId;
      }

      missingId = "rlSynchronizationTime";
      RelativeLayout rlSynchronizationTime = (RelativeLayout) rootView.findViewById(R.id.rlSynchronizationTime);
      if (rlSynchronizationTime == null) {
        break missingId;
      }

      missingId = "rlUntyingEquipment";
      RelativeLayout rlUntyingEquipment = (RelativeLayout) rootView.findViewById(R.id.rlUntyingEquipment);
      if (rlUntyingEquipment == null) {
        break missingId;
      }

      missingId = "rlVideoConfiguration";
      RelativeLayout rlVideoConfiguration = (RelativeLayout) rootView.findViewById(R.id.rlVideoConfiguration);
      if (rlVideoConfiguration == null) {
        break missingId;
      }

      missingId = "toolbar";
      // CommonToolbar is the project's own widget class, so the layout's toolbar element must be
      // that class or a subclass for this cast to succeed.
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvIotVersion";
      TextView tvIotVersion = (TextView) rootView.findViewById(R.id.tvIotVersion);
      if (tvIotVersion == null) {
        break missingId;
      }

      missingId = "tvIpAddress";
      TextView tvIpAddress = (TextView) rootView.findViewById(R.id.tvIpAddress);
      if (tvIpAddress == null) {
        break missingId;
      }

      missingId = "tvMacAddress";
      TextView tvMacAddress = (TextView) rootView.findViewById(R.id.tvMacAddress);
      if (tvMacAddress == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = (TextView) rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 22 children are found. A root of another
      // type that does contain every child fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivitySettingAjBinding((LinearLayout) rootView, ivSet, llDeviceSet, rlAlarm,
          rlAudio, rlDrive, rlImage, rlIntelligentAnalysis, rlLight, rlNickName, rlOsd,
          rlPtzReverse, rlRebootEquipment, rlSD, rlShareRecord, rlSynchronizationTime,
          rlUntyingEquipment, rlVideoConfiguration, toolbar, tvIotVersion, tvIpAddress, tvMacAddress,
          tvNickName);
    }
    // Reached only through a break. The message carries the view name recorded last, for example
    // "Missing required view with ID: tvNickName" when only the final lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
