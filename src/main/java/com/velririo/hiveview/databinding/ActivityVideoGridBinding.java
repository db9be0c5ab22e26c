/*
 * Gives typed access to the root LinearLayout of R.layout.activity_video_grid and forty of its
 * descendant views, each looked up by ID once and stored in a public final field. Both inflate
 * overloads build the view tree and pass its root to bind, which is the only route to the private
 * constructor. bind checks the IDs one after another in a fixed order. It returns a binding only
 * if every view is found, and otherwise throws NullPointerException naming the first field whose
 * view is missing. After that, callers read the fields directly, and getRoot returns the root that
 * bind was given.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.common.weight.CommonViewPager;
import com.velririo.hiveview.R;
import com.velririo.hiveview.view.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout {@code R.layout.activity_video_grid} providing direct,
 * type-safe access to the views.
 */
public final class ActivityVideoGridBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object passed to bind, cast there to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout asddw;

  @NonNull
  public final TextView deviceName;

  /**
   * Declared as Button, so the view under R.id.exo_zoom_tbtn must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button exoZoomTbtn;

  /**
   * Typed as ToggleButton, so this field exposes the checked-state methods of that widget.
   */
  @NonNull
  public final ToggleButton fullScreenSwitch;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llHorizontalScrollView;

  @NonNull
  public final LinearLayout llHsv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout menuBack;

  @NonNull
  public final TextView menuDevice;

  @NonNull
  public final TextView menuGrid;

  @NonNull
  public final ImageView menuLock;

  @NonNull
  public final ImageView menuPtz;

  @NonNull
  public final ImageView menuRecord;

  @NonNull
  public final ImageView menuTalkback;

  @NonNull
  public final ImageView menuTalkback2;

  @NonNull
  public final FrameLayout menuTalkbackFf;

  @NonNull
  public final TextView menuTvPlayback;

  @NonNull
  public final ImageView menuUnlock;

  @NonNull
  public final RelativeLayout menuUnlockBackground;

  @NonNull
  public final FrameLayout menuVideoCenter;

  @NonNull
  public final LinearLayout menuVideoLeft;

  @NonNull
  public final LinearLayout menuVideoRight;

  @NonNull
  public final LinearLayout menuVideoTop;

  @NonNull
  public final TextView menuVideoType;

  @NonNull
  public final TextView playerInfoTv;

  @NonNull
  public final TextView playerMobileNetworkTipsTv;

  @NonNull
  public final RelativeLayout rlFull;

  @NonNull
  public final ImageView sadwasfsad;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvDriveHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ProgressBar videoBufferingBar;

  /**
   * Typed as the project's MyViewPager rather than the plain ViewPager, so the view under
   * R.id.video_pager in this layout must be that class or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyViewPager videoPager;

  @NonNull
  public final ImageButton videoPauseIbtn;

  @NonNull
  public final ImageButton videoPlayIbtn;

  @NonNull
  public final CommonViewPager vpDeviceBottom;

  /**
   * Each parameter maps one-to-one onto the field of the same name. Since bind calls this only
   * after all forty null checks have passed, no field can be null.
   */
  private ActivityVideoGridBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout asddw, @NonNull TextView deviceName, @NonNull Button exoZoomTbtn,
      @NonNull ToggleButton fullScreenSwitch, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView ivMore, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llHorizontalScrollView, @NonNull LinearLayout llHsv,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout menuBack,
      @NonNull TextView menuDevice, @NonNull TextView menuGrid, @NonNull ImageView menuLock,
      @NonNull ImageView menuPtz, @NonNull ImageView menuRecord, @NonNull ImageView menuTalkback,
      @NonNull ImageView menuTalkback2, @NonNull FrameLayout menuTalkbackFf,
      @NonNull TextView menuTvPlayback, @NonNull ImageView menuUnlock,
      @NonNull RelativeLayout menuUnlockBackground, @NonNull FrameLayout menuVideoCenter,
      @NonNull LinearLayout menuVideoLeft, @NonNull LinearLayout menuVideoRight,
      @NonNull LinearLayout menuVideoTop, @NonNull TextView menuVideoType,
      @NonNull TextView playerInfoTv, @NonNull TextView playerMobileNetworkTipsTv,
      @NonNull RelativeLayout rlFull, @NonNull ImageView sadwasfsad, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvDriveHint, @NonNull TextView tvHint, @NonNull TextView tvPage,
      @NonNull ProgressBar videoBufferingBar, @NonNull MyViewPager videoPager,
      @NonNull ImageButton videoPauseIbtn, @NonNull ImageButton videoPlayIbtn,
      @NonNull CommonViewPager vpDeviceBottom) {
    this.rootView = rootView;
    this.asddw = asddw;
    this.deviceName = deviceName;
    this.exoZoomTbtn = exoZoomTbtn;
    this.fullScreenSwitch = fullScreenSwitch;
    this.horizontalScrollView = horizontalScrollView;
    this.ivMore = ivMore;
    this.ivVoice = ivVoice;
    this.llHorizontalScrollView = llHorizontalScrollView;
    this.llHsv = llHsv;
    this.magicIndicator = magicIndicator;
    this.menuBack = menuBack;
    this.menuDevice = menuDevice;
    this.menuGrid = menuGrid;
    this.menuLock = menuLock;
    this.menuPtz = menuPtz;
    this.menuRecord = menuRecord;
    this.menuTalkback = menuTalkback;
    this.menuTalkback2 = menuTalkback2;
    this.menuTalkbackFf = menuTalkbackFf;
    this.menuTvPlayback = menuTvPlayback;
    this.menuUnlock = menuUnlock;
    this.menuUnlockBackground = menuUnlockBackground;
    this.menuVideoCenter = menuVideoCenter;
    this.menuVideoLeft = menuVideoLeft;
    this.menuVideoRight = menuVideoRight;
    this.menuVideoTop = menuVideoTop;
    this.menuVideoType = menuVideoType;
    this.playerInfoTv = playerInfoTv;
    this.playerMobileNetworkTipsTv = playerMobileNetworkTipsTv;
    this.rlFull = rlFull;
    this.sadwasfsad = sadwasfsad;
    this.toolbar = toolbar;
    this.tvDriveHint = tvDriveHint;
    this.tvHint = tvHint;
    this.tvPage = tvPage;
    this.videoBufferingBar = videoBufferingBar;
    this.videoPager = videoPager;
    this.videoPauseIbtn = videoPauseIbtn;
    this.videoPlayIbtn = videoPlayIbtn;
    this.vpDeviceBottom = vpDeviceBottom;
  }

  /**
   * Returns the same LinearLayout on every call; the ViewBinding contract asks only for a View,
   * and the narrower type lets callers skip a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the XML root's layout_* attributes are
    // not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent, while bind must
    // receive this layout's own root; parent is still passed so the root's layout parameters are
    // generated for it.
    View root = inflater.inflate(R.layout.activity_video_grid, parent, false);
    // Attaching by hand after inflation gives the same end state as attachToRoot true. It requires
    // a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed view surfaces here as an exception from bind, not later as a
    // null field.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoGridBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Labeled block: each failed lookup breaks out past the constructor call to the throw below,
    // and missingId still holds the name of the field that failed.
    missingId: {
      missingId = "asddw";
      // Lookups go in alphabetical order of field name. With both R.id.device_name and
      // R.id.menu_back absent, only "deviceName" is reported, because the check for menuBack is
      // never reached.
      ConstraintLayout asddw = rootView.findViewById(R.id.asddw);
      if (asddw == null) {
        break missingId;
      }

      missingId = "deviceName";
      // findViewById searches rootView itself and then its descendants, returning null if no view
      // in the tree carries the ID.
      TextView deviceName = rootView.findViewById(R.id.device_name);
      if (deviceName == null) {
        break missingId;
      }

      missingId = "exoZoomTbtn";
      // The generic findViewById result is cast to Button when assigned, so a view of another type
      // under this ID fails here with ClassCastException rather than reaching the null check.
      Button exoZoomTbtn = rootView.findViewById(R.id.exo_zoom_tbtn);
      if (exoZoomTbtn == null) {
        break missingId;
      }

      missingId = "fullScreenSwitch";
      ToggleButton fullScreenSwitch = rootView.findViewById(R.id.full_screen_switch);
      if (fullScreenSwitch == null) {
        break missingId;
      }

      missingId = "horizontalScrollView";
      HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.horizontalScrollView);
      if (horizontalScrollView == null) {
        break missingId;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "ivVoice";
      // Resource IDs use snake_case, but the reported name is the camelCase field name: with
      // R.id.iv_voice absent, the message ends in "ivVoice".
      ImageView ivVoice = rootView.findViewById(R.id.iv_voice);
      if (ivVoice == null) {
        break missingId;
      }

      missingId = "llHorizontalScrollView";
      LinearLayout llHorizontalScrollView = rootView.findViewById(R.id.ll_horizontalScrollView);
      if (llHorizontalScrollView == null) {
        break missingId;
      }

      missingId = "llHsv";
      LinearLayout llHsv = rootView.findViewById(R.id.ll_hsv);
      if (llHsv == null) {
        break missingId;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingId = "menuBack";
      RelativeLayout menuBack = rootView.findViewById(R.id.menu_back);
      if (menuBack == null) {
        break missingId;
      }

      missingId = "menuDevice";
      TextView menuDevice = rootView.findViewById(R.id.menu_device);
      if (menuDevice == null) {
        break missingId;
      }

      missingId = "menuGrid";
      TextView menuGrid = rootView.findViewById(R.id.menu_grid);
      if (menuGrid == null) {
        break missingId;
      }

      missingId = "menuLock";
      ImageView menuLock = rootView.findViewById(R.id.menu_lock);
      if (menuLock == null) {
        break missingId;
      }

      missingId = "menuPtz";
      ImageView menuPtz = rootView.findViewById(R.id.menu_ptz);
      if (menuPtz == null) {
        break missingId;
      }

      missingId = "menuRecord";
      ImageView menuRecord = rootView.findViewById(R.id.menu_record);
      if (menuRecord == null) {
        break missingId;
      }

      missingId = "menuTalkback";
      ImageView menuTalkback = rootView.findViewById(R.id.menu_talkback);
      if (menuTalkback == null) {
        break missingId;
      }

      missingId = "menuTalkback2";
      // menuTalkback and menuTalkback2 come from different IDs, so they are different views; each
      // one is checked on its own.
      ImageView menuTalkback2 = rootView.findViewById(R.id.menu_talkback2);
      if (menuTalkback2 == null) {
        break missingId;
      }

      missingId = "menuTalkbackFf";
      // If several views in the tree shared one ID, findViewById returns the first it meets during
      // traversal, and the rest cannot be reached through this binding.
      FrameLayout menuTalkbackFf = rootView.findViewById(R.id.menu_talkback_ff);
      if (menuTalkbackFf == null) {
        break missingId;
      }

      missingId = "menuTvPlayback";
      TextView menuTvPlayback = rootView.findViewById(R.id.menu_tv_playback);
      if (menuTvPlayback == null) {
        break missingId;
      }

      missingId = "menuUnlock";
      ImageView menuUnlock = rootView.findViewById(R.id.menu_unlock);
      if (menuUnlock == null) {
        break missingId;
      }

      missingId = "menuUnlockBackground";
      RelativeLayout menuUnlockBackground = rootView.findViewById(R.id.menu_unlock_background);
      if (menuUnlockBackground == null) {
        break missingId;
      }

      missingId = "menuVideoCenter";
      FrameLayout menuVideoCenter = rootView.findViewById(R.id.menu_video_center);
      if (menuVideoCenter == null) {
        break missingId;
      }

      missingId = "menuVideoLeft";
      LinearLayout menuVideoLeft = rootView.findViewById(R.id.menu_video_left);
      if (menuVideoLeft == null) {
        break missingId;
      }

      missingId = "menuVideoRight";
      LinearLayout menuVideoRight = rootView.findViewById(R.id.menu_video_right);
      if (menuVideoRight == null) {
        break missingId;
      }

      missingId = "menuVideoTop";
      LinearLayout menuVideoTop = rootView.findViewById(R.id.menu_video_top);
      if (menuVideoTop == null) {
        break missingId;
      }

      missingId = "menuVideoType";
      TextView menuVideoType = rootView.findViewById(R.id.menu_video_type);
      if (menuVideoType == null) {
        break missingId;
      }

      missingId = "playerInfoTv";
      TextView playerInfoTv = rootView.findViewById(R.id.player_info_tv);
      if (playerInfoTv == null) {
        break missingId;
      }

      missingId = "playerMobileNetworkTipsTv";
      // A null here leaves the block at once, so none of the lookups that follow are done.
      TextView playerMobileNetworkTipsTv = rootView.findViewById(R.id.player_mobile_network_tips_tv);
      if (playerMobileNetworkTipsTv == null) {
        break missingId;
      }

      missingId = "rlFull";
      RelativeLayout rlFull = rootView.findViewById(R.id.rl_full);
      if (rlFull == null) {
        break missingId;
      }

      missingId = "sadwasfsad";
      ImageView sadwasfsad = rootView.findViewById(R.id.sadwasfsad);
      if (sadwasfsad == null) {
        break missingId;
      }

      missingId = "toolbar";
      // R.id.toolbar must resolve to a CommonToolbar, because the local variable's type forces
      // that cast when the value is assigned.
      CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvDriveHint";
      TextView tvDriveHint = rootView.findViewById(R.id.tv_drive_hint);
      if (tvDriveHint == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvPage";
      TextView tvPage = rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      missingId = "videoBufferingBar";
      ProgressBar videoBufferingBar = rootView.findViewById(R.id.video_buffering_bar);
      if (videoBufferingBar == null) {
        break missingId;
      }

      missingId = "videoPager";
      // R.id.video_pager must resolve to a MyViewPager in this layout. The activity_video_grid1
      // binding uses the same ID with a plain ViewPager.
      MyViewPager videoPager = rootView.findViewById(R.id.video_pager);
      if (videoPager == null) {
        break missingId;
      }

      missingId = "videoPauseIbtn";
      ImageButton videoPauseIbtn = rootView.findViewById(R.id.video_pause_ibtn);
      if (videoPauseIbtn == null) {
        break missingId;
      }

      missingId = "videoPlayIbtn";
      // The play and pause buttons are separate ImageButtons under separate IDs, and both must be
      // present for bind to succeed.
      ImageButton videoPlayIbtn = rootView.findViewById(R.id.video_play_ibtn);
      if (videoPlayIbtn == null) {
        break missingId;
      }

      missingId = "vpDeviceBottom";
      // This is the last of the forty checks, so reaching the line below means every descendant
      // view was found.
      CommonViewPager vpDeviceBottom = rootView.findViewById(R.id.vp_device_bottom);
      if (vpDeviceBottom == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type. That
      // check happens only after all lookups have succeeded.
      return new ActivityVideoGridBinding((LinearLayout) rootView, asddw, deviceName, exoZoomTbtn,
          fullScreenSwitch, horizontalScrollView, ivMore, ivVoice, llHorizontalScrollView, llHsv,
          magicIndicator, menuBack, menuDevice, menuGrid, menuLock, menuPtz, menuRecord,
          menuTalkback, menuTalkback2, menuTalkbackFf, menuTvPlayback, menuUnlock,
          menuUnlockBackground, menuVideoCenter, menuVideoLeft, menuVideoRight, menuVideoTop,
          menuVideoType, playerInfoTv, playerMobileNetworkTipsTv, rlFull, sadwasfsad, toolbar,
          tvDriveHint, tvHint, tvPage, videoBufferingBar, videoPager, videoPauseIbtn, videoPlayIbtn,
          vpDeviceBottom);
    }
    // Reached only through a break, so missingId always holds the first field name whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
