/*
 * Wraps the activity_setting layout in an object that holds typed references to its root
 * LinearLayout and 31 named child views: 19 RelativeLayouts, three LinearLayouts, three Switches,
 * one ConstraintLayout and five TextViews. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks each view up once, in a fixed order, and either builds the instance
 * through the private constructor or throws NullPointerException naming the first absent view.
 * Every field is final, so a binding keeps pointing at the tree it was built from; a new tree
 * needs a new inflate or bind.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout menuBack;

  @NonNull
  public final RelativeLayout rlAlarm;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlDrive;

  @NonNull
  public final RelativeLayout rlEncrypt;

  @NonNull
  public final RelativeLayout rlIntelligentAnalysis;

  /**
   * Despite the rl prefix, this is a ConstraintLayout. bind casts to that type, so changing the
   * layout element to a RelativeLayout would make the cast throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlIotVersion;

  @NonNull
  public final RelativeLayout rlLightSet;

  @NonNull
  public final RelativeLayout rlMac;

  @NonNull
  public final RelativeLayout rlNetwork;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlOsd;

  @NonNull
  public final RelativeLayout rlPds;

  @NonNull
  public final RelativeLayout rlPtzReverse;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlReboot;

  @NonNull
  public final RelativeLayout rlSd;

  @NonNull
  public final RelativeLayout rlShareList;

  @NonNull
  public final RelativeLayout rlUnbind;

  /**
   * The three switches are android.widget.Switch. The elements for sw_encrypt, sw_pds and sw_push
   * must be Switch or a subclass, or bind's casts throw.
   */
  @NonNull
  public final Switch swEncrypt;

  @NonNull
  public final Switch swPds;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final RelativeLayout syncTime;

  @NonNull
  public final TextView tvIotVersion;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMane;

  @NonNull
  public final TextView tvNickName;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull RelativeLayout menuBack, @NonNull RelativeLayout rlAlarm,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlDrive,
      @NonNull RelativeLayout rlEncrypt, @NonNull RelativeLayout rlIntelligentAnalysis,
      @NonNull ConstraintLayout rlIotVersion, @NonNull RelativeLayout rlLightSet,
      @NonNull RelativeLayout rlMac, @NonNull RelativeLayout rlNetwork,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlOsd,
      @NonNull RelativeLayout rlPds, @NonNull RelativeLayout rlPtzReverse,
      @NonNull RelativeLayout rlPush, @NonNull RelativeLayout rlReboot,
      @NonNull RelativeLayout rlSd, @NonNull RelativeLayout rlShareList,
      @NonNull RelativeLayout rlUnbind, @NonNull Switch swEncrypt, @NonNull Switch swPds,
      @NonNull Switch swPush, @NonNull RelativeLayout syncTime, @NonNull TextView tvIotVersion,
      @NonNull TextView tvIpAddress, @NonNull TextView tvMacAddress, @NonNull TextView tvMane,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.menuBack = menuBack;
    this.rlAlarm = rlAlarm;
    this.rlAudio = rlAudio;
    this.rlDrive = rlDrive;
    this.rlEncrypt = rlEncrypt;
    this.rlIntelligentAnalysis = rlIntelligentAnalysis;
    this.rlIotVersion = rlIotVersion;
    this.rlLightSet = rlLightSet;
    this.rlMac = rlMac;
    this.rlNetwork = rlNetwork;
    this.rlNickName = rlNickName;
    this.rlOsd = rlOsd;
    this.rlPds = rlPds;
    this.rlPtzReverse = rlPtzReverse;
    this.rlPush = rlPush;
    this.rlReboot = rlReboot;
    this.rlSd = rlSd;
    this.rlShareList = rlShareList;
    this.rlUnbind = rlUnbind;
    this.swEncrypt = swEncrypt;
    this.swPds = swPds;
    this.swPush = swPush;
    this.syncTime = syncTime;
    this.tvIotVersion = tvIotVersion;
    this.tvIpAddress = tvIpAddress;
    this.tvMacAddress = tvMacAddress;
    this.tvMane = tvMane;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // bind always receives the layout root, so attached and detached inflation produce equivalent
    // bindings.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Labeled block: any null lookup breaks out past the return to the throw, and the lookups
    // after it never run. Example: if tv_mac_address is absent, the first 28 lookups succeed, the
    // 29th breaks out with missingId set to tvMacAddress, and tvMane and tvNickName are never
    // searched.
    missingId: {
      missingId = "llOne";
      // Resource ids are snake_case, such as ll_one, while the name recorded for errors is the
      // camelCase field name. A failure here therefore reports llOne, not ll_one.
      LinearLayout llOne = (LinearLayout) rootView.findViewById(R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      missingId = "llThree";
      LinearLayout llThree = (LinearLayout) rootView.findViewById(R.id.ll_three);
      if (llThree == null) {
        break missingId;
      }

      missingId = "llTwo";
      LinearLayout llTwo = (LinearLayout) rootView.findViewById(R.id.ll_two);
      if (llTwo == null) {
        break missingId;
      }

      missingId = "menuBack";
      RelativeLayout menuBack = (RelativeLayout) rootView.findViewById(R.id.menu_back);
      if (menuBack == null) {
        break missingId;
      }

      missingId = "rlAlarm";
      RelativeLayout rlAlarm = (RelativeLayout) rootView.findViewById(R.id.rl_alarm);
      if (rlAlarm == null) {
        break missingId;
      }

      missingId = "rlAudio";
      RelativeLayout rlAudio = (RelativeLayout) rootView.findViewById(R.id.rl_audio);
      if (rlAudio == null) {
        break missingId;
      }

      missingId = "rlDrive";
      RelativeLayout rlDrive = (RelativeLayout) rootView.findViewById(R.id.rl_drive);
      if (rlDrive == null) {
        break missingId;
      }

      missingId = "rlEncrypt";
      RelativeLayout rlEncrypt = (RelativeLayout) rootView.findViewById(R.id.rl_encrypt);
      if (rlEncrypt == null) {
        break missingId;
      }

      missingId = "rlIntelligentAnalysis";
      RelativeLayout rlIntelligentAnalysis = (RelativeLayout) rootView.findViewById(R.id.rl_intelligent_analysis);
      if (rlIntelligentAnalysis == null) {
        break missingId;
      }

      missingId = "rlIotVersion";
      // The lookup succeeds only if the element with id rl_iot_version is a ConstraintLayout. A
      // non-null view of another type throws ClassCastException here instead of reaching the
      // missing-view message.
      ConstraintLayout rlIotVersion = (ConstraintLayout) rootView.findViewById(R.id.rl_iot_version);
      if (rlIotVersion == null) {
        break missingId;
      }

      missingId = "rlLightSet";
      RelativeLayout rlLightSet = (RelativeLayout) rootView.findViewById(R.id.rl_light_set);
      if (rlLightSet == null) {
        break missingId;
      }

      missingId = "rlMac";
      RelativeLayout rlMac = (RelativeLayout) rootView.findViewById(R.id.rl_mac);
      if (rlMac == null) {
        break missingId;
      }

      missingId = "rlNetwork";
      RelativeLayout rlNetwork = (RelativeLayout) rootView.findViewById(R.id.rl_network);
      if (rlNetwork == null) {
        break missingId;
      }

      missingId = "rlNickName";
      RelativeLayout rlNickName = (RelativeLayout) rootView.findViewById(R.id.rl_nick_name);
      if (rlNickName == null) {
        break missingId;
      }

      missingId = "rlOsd";
      RelativeLayout rlOsd = (RelativeLayout) rootView.findViewById(R.id.rl_osd);
      if (rlOsd == null) {
        break missingId;
      }

      missingId = "rlPds";
      RelativeLayout rlPds = (RelativeLayout) rootView.findViewById(R.id.rl_pds);
      if (rlPds == null) {
        break missingId;
      }

      missingId = "rlPtzReverse";
      RelativeLayout rlPtzReverse = (RelativeLayout) rootView.findViewById(R.id.rl_ptz_reverse);
      if (rlPtzReverse == null) {
        break missingId;
      }

      missingId = "rlPush";
      RelativeLayout rlPush = (RelativeLayout) rootView.findViewById(R.id.rl_push);
      if (rlPush == null) {
        break missingId;
      }

      missingId = "rlReboot";
      RelativeLayout rlReboot = (RelativeLayout) rootView.findViewById(R.id.rl_reboot);
      if (rlReboot == null) {
        break missingId;
      }

      missingId = "rlSd";
      RelativeLayout rlSd = (RelativeLayout) rootView.findViewById(R.id.rl_sd);
      if (rlSd == null) {
        break missingId;
      }

      missingId = "rlShareList";
      RelativeLayout rlShareList = (RelativeLayout) rootView.findViewById(R.id.rl_share_list);
      if (rlShareList == null) {
        break missingId;
      }

      missingId = "rlUnbind";
      RelativeLayout rlUnbind = (RelativeLayout) rootView.findViewById(R.id.rl_unbind);
      if (rlUnbind == null) {
        break missingId;
      }

      missingId = "swEncrypt";
      // The switches are checked in the order encrypt, pds, push. If several are missing, only
      // sw_encrypt's field name, swEncrypt, is reported.
      Switch swEncrypt = (Switch) rootView.findViewById(R.id.sw_encrypt);
      if (swEncrypt == null) {
        break missingId;
      }

      missingId = "swPds";
      Switch swPds = (Switch) rootView.findViewById(R.id.sw_pds);
      if (swPds == null) {
        break missingId;
      }

      missingId = "swPush";
      Switch swPush = (Switch) rootView.findViewById(R.id.sw_push);
      if (swPush == null) {
        break missingId;
      }

      missingId = "syncTime";
      // The id sync_time has no rl prefix but is checked exactly like the other RelativeLayout
      // rows.
      RelativeLayout syncTime = (RelativeLayout) rootView.findViewById(R.id.sync_time);
      if (syncTime == null) {
        break missingId;
      }

      missingId = "tvIotVersion";
      TextView tvIotVersion = (TextView) rootView.findViewById(R.id.tv_iot_version);
      if (tvIotVersion == null) {
        break missingId;
      }

      missingId = "tvIpAddress";
      TextView tvIpAddress = (TextView) rootView.findViewById(R.id.tv_ip_address);
      if (tvIpAddress == null) {
        break missingId;
      }

      missingId = "tvMacAddress";
      TextView tvMacAddress = (TextView) rootView.findViewById(R.id.tv_mac_address);
      if (tvMacAddress == null) {
        break missingId;
      }

      missingId = "tvMane";
      // Looked up under tv_mane and reported as tvMane. Renaming the layout id changes the R.id
      // constant this line depends on.
      TextView tvMane = (TextView) rootView.findViewById(R.id.tv_mane);
      if (tvMane == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = (TextView) rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 31 children are found. A root of another
      // type that contains every child fails here with ClassCastException rather than the
      // missing-view message.
      return new ActivitySettingBinding((LinearLayout) rootView, llOne, llThree, llTwo, menuBack,
          rlAlarm, rlAudio, rlDrive, rlEncrypt, rlIntelligentAnalysis, rlIotVersion, rlLightSet,
          rlMac, rlNetwork, rlNickName, rlOsd, rlPds, rlPtzReverse, rlPush, rlReboot, rlSd,
          rlShareList, rlUnbind, swEncrypt, swPds, swPush, syncTime, tvIotVersion, tvIpAddress,
          tvMacAddress, tvMane, tvNickName);
    }
    // Reached only through a break, so missingId is never unset here. Example: "Missing required
    // view with ID: tvNickName" when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
