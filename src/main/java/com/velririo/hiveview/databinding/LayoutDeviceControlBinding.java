/*
 * Collects the 24 child views of R.layout.layout_device_control into typed fields. Among them are
 * eight RelativeLayouts named for pan, tilt, zoom, focus and iris steps, the preset TextViews and
 * EditText, a RecyclerView and a VerticalSeekBar. Either inflate overload inflates the layout and
 * passes the root to bind. bind searches the children by ID one after another, in field order. It
 * constructs the binding only when every lookup returned a view; the first miss stops the search
 * and throws with that field's name. The root is a ScrollView, so the whole tree sits under one
 * vertically scrolling container.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.view.VerticalSeekBar;

/**
 * 设备控制布局
 */
public final class LayoutDeviceControlBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to this type, so it must be given
   * the ScrollView itself, not a child of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etPresetNum;

  @NonNull
  public final FrameLayout flJurisdiction;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout menuPtzDown;

  @NonNull
  public final RelativeLayout menuPtzFocusAdd;

  @NonNull
  public final RelativeLayout menuPtzFocusMinus;

  @NonNull
  public final RelativeLayout menuPtzIrisAdd;

  @NonNull
  public final RelativeLayout menuPtzIrisMinus;

  @NonNull
  public final RelativeLayout menuPtzLeft;

  @NonNull
  public final TextView menuPtzPrePoint;

  @NonNull
  public final TextView menuPtzPrePointDel;

  @NonNull
  public final TextView menuPtzPrePointGet;

  @NonNull
  public final RelativeLayout menuPtzRight;

  @NonNull
  public final RelativeLayout menuPtzUp;

  @NonNull
  public final RelativeLayout menuPtzZoomIn;

  @NonNull
  public final RelativeLayout menuPtzZoomOut;

  @NonNull
  public final TextView ptzFocusText;

  @NonNull
  public final TextView ptzIrisText;

  @NonNull
  public final TextView ptzZoomText;

  @NonNull
  public final RecyclerView rvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerticalSeekBar vpbInnerTemper;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private LayoutDeviceControlBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText etPresetNum,
      @NonNull FrameLayout flJurisdiction, @NonNull ImageView ivCruise,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout menuPtzDown,
      @NonNull RelativeLayout menuPtzFocusAdd, @NonNull RelativeLayout menuPtzFocusMinus,
      @NonNull RelativeLayout menuPtzIrisAdd, @NonNull RelativeLayout menuPtzIrisMinus,
      @NonNull RelativeLayout menuPtzLeft, @NonNull TextView menuPtzPrePoint,
      @NonNull TextView menuPtzPrePointDel, @NonNull TextView menuPtzPrePointGet,
      @NonNull RelativeLayout menuPtzRight, @NonNull RelativeLayout menuPtzUp,
      @NonNull RelativeLayout menuPtzZoomIn, @NonNull RelativeLayout menuPtzZoomOut,
      @NonNull TextView ptzFocusText, @NonNull TextView ptzIrisText, @NonNull TextView ptzZoomText,
      @NonNull RecyclerView rvRefresh, @NonNull TextView tvTitle,
      @NonNull VerticalSeekBar vpbInnerTemper) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.etPresetNum = etPresetNum;
    this.flJurisdiction = flJurisdiction;
    this.ivCruise = ivCruise;
    this.ivDelete = ivDelete;
    this.menuPtzDown = menuPtzDown;
    this.menuPtzFocusAdd = menuPtzFocusAdd;
    this.menuPtzFocusMinus = menuPtzFocusMinus;
    this.menuPtzIrisAdd = menuPtzIrisAdd;
    this.menuPtzIrisMinus = menuPtzIrisMinus;
    this.menuPtzLeft = menuPtzLeft;
    this.menuPtzPrePoint = menuPtzPrePoint;
    this.menuPtzPrePointDel = menuPtzPrePointDel;
    this.menuPtzPrePointGet = menuPtzPrePointGet;
    this.menuPtzRight = menuPtzRight;
    this.menuPtzUp = menuPtzUp;
    this.menuPtzZoomIn = menuPtzZoomIn;
    this.menuPtzZoomOut = menuPtzZoomOut;
    this.ptzFocusText = ptzFocusText;
    this.ptzIrisText = ptzIrisText;
    this.ptzZoomText = ptzZoomText;
    this.rvRefresh = rvRefresh;
    this.tvTitle = tvTitle;
    this.vpbInnerTemper = vpbInnerTemper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. The root is attached afterwards by
    // addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceControlBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each of the 24 lookups. A break therefore carries the name of the
    // first missing view out of the block, and later lookups never run. For example, if
    // menu_ptz_left and rv_refresh are both absent, only menuPtzLeft is reported.
    missingId: {
      missingId = "constraintLayout2";
      // This ID is camelCase and matches the field name exactly, unlike most IDs here, which are
      // snake_case, such as et_preset_num for etPresetNum.
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "etPresetNum";
      // findViewById is generic, so the cast to EditText happens on assignment. A view of another
      // type under this ID throws ClassCastException here rather than reporting a missing ID.
      EditText etPresetNum = rootView.findViewById(R.id.et_preset_num);
      if (etPresetNum == null) {
        break missingId;
      }

      missingId = "flJurisdiction";
      // Another camelCase ID that equals its field name.
      FrameLayout flJurisdiction = rootView.findViewById(R.id.flJurisdiction);
      if (flJurisdiction == null) {
        break missingId;
      }

      missingId = "ivCruise";
      ImageView ivCruise = rootView.findViewById(R.id.iv_cruise);
      if (ivCruise == null) {
        break missingId;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "menuPtzDown";
      RelativeLayout menuPtzDown = rootView.findViewById(R.id.menu_ptz_down);
      if (menuPtzDown == null) {
        break missingId;
      }

      missingId = "menuPtzFocusAdd";
      RelativeLayout menuPtzFocusAdd = rootView.findViewById(R.id.menu_ptz_focus_add);
      if (menuPtzFocusAdd == null) {
        break missingId;
      }

      missingId = "menuPtzFocusMinus";
      RelativeLayout menuPtzFocusMinus = rootView.findViewById(R.id.menu_ptz_focus_minus);
      if (menuPtzFocusMinus == null) {
        break missingId;
      }

      missingId = "menuPtzIrisAdd";
      RelativeLayout menuPtzIrisAdd = rootView.findViewById(R.id.menu_ptz_iris_add);
      if (menuPtzIrisAdd == null) {
        break missingId;
      }

      missingId = "menuPtzIrisMinus";
      RelativeLayout menuPtzIrisMinus = rootView.findViewById(R.id.menu_ptz_iris_minus);
      if (menuPtzIrisMinus == null) {
        break missingId;
      }

      missingId = "menuPtzLeft";
      RelativeLayout menuPtzLeft = rootView.findViewById(R.id.menu_ptz_left);
      if (menuPtzLeft == null) {
        break missingId;
      }

      missingId = "menuPtzPrePoint";
      // The three preset entries are TextViews while the other menuPtz entries are
      // RelativeLayouts. A type mismatch in the layout surfaces as ClassCastException on this
      // assignment, not as a missing ID.
      TextView menuPtzPrePoint = rootView.findViewById(R.id.menu_ptz_pre_point);
      if (menuPtzPrePoint == null) {
        break missingId;
      }

      missingId = "menuPtzPrePointDel";
      TextView menuPtzPrePointDel = rootView.findViewById(R.id.menu_ptz_pre_point_del);
      if (menuPtzPrePointDel == null) {
        break missingId;
      }

      missingId = "menuPtzPrePointGet";
      TextView menuPtzPrePointGet = rootView.findViewById(R.id.menu_ptz_pre_point_get);
      if (menuPtzPrePointGet == null) {
        break missingId;
      }

      missingId = "menuPtzRight";
      RelativeLayout menuPtzRight = rootView.findViewById(R.id.menu_ptz_right);
      if (menuPtzRight == null) {
        break missingId;
      }

      missingId = "menuPtzUp";
      RelativeLayout menuPtzUp = rootView.findViewById(R.id.menu_ptz_up);
      if (menuPtzUp == null) {
        break missingId;
      }

      missingId = "menuPtzZoomIn";
      RelativeLayout menuPtzZoomIn = rootView.findViewById(R.id.menu_ptz_zoom_in);
      if (menuPtzZoomIn == null) {
        break missingId;
      }

      missingId = "menuPtzZoomOut";
      RelativeLayout menuPtzZoomOut = rootView.findViewById(R.id.menu_ptz_zoom_out);
      if (menuPtzZoomOut == null) {
        break missingId;
      }

      missingId = "ptzFocusText";
      TextView ptzFocusText = rootView.findViewById(R.id.ptz_focus_text);
      if (ptzFocusText == null) {
        break missingId;
      }

      missingId = "ptzIrisText";
      TextView ptzIrisText = rootView.findViewById(R.id.ptz_iris_text);
      if (ptzIrisText == null) {
        break missingId;
      }

      missingId = "ptzZoomText";
      TextView ptzZoomText = rootView.findViewById(R.id.ptz_zoom_text);
      if (ptzZoomText == null) {
        break missingId;
      }

      missingId = "rvRefresh";
      RecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vpbInnerTemper";
      // VerticalSeekBar is a custom view type. The layout must declare this ID with that class or
      // a subclass of it for the assignment to succeed.
      VerticalSeekBar vpbInnerTemper = rootView.findViewById(R.id.vpb_inner_temper);
      if (vpbInnerTemper == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as menuPtzUp and menuPtzDown, so a swap would compile and silently bind the
      // wrong view.
      return new LayoutDeviceControlBinding((ScrollView) rootView, constraintLayout2, etPresetNum,
          flJurisdiction, ivCruise, ivDelete, menuPtzDown, menuPtzFocusAdd, menuPtzFocusMinus,
          menuPtzIrisAdd, menuPtzIrisMinus, menuPtzLeft, menuPtzPrePoint, menuPtzPrePointDel,
          menuPtzPrePointGet, menuPtzRight, menuPtzUp, menuPtzZoomIn, menuPtzZoomOut, ptzFocusText,
          ptzIrisText, ptzZoomText, rvRefresh, tvTitle, vpbInnerTemper);
    }
    // Only a break reaches this line. For example, a missing tv_title yields "Missing required
    // view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
