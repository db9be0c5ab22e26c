/*
 * Binds the landscape control widget layout to typed fields: its root RelativeLayout and 33
 * children, among them RelativeLayouts, TextViews, an EditText, a RecyclerView and two seek bar
 * views from the app's own view package. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and pass it to bind. bind looks up each child by resource
 * id in a fixed order. It either builds the binding from all of them or throws at the first one it
 * cannot find, so no field of a returned binding is null.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.view.VerticalSeekBar;
import com.velririo.hiveview.view.VerticalSeekBarWrapper;

/**
 * Instances come only from bind, because the constructor is private; bind is the single place
 * where the non-null guarantee on every field is enforced.
 */
@SuppressWarnings("all")
public final class WidgetPtzControlLandscapeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same RelativeLayout reference that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText etPresetNum;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout menuPtzClose;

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

  /**
   * These three preset fields are TextViews, unlike the other menuPtz fields, which are
   * RelativeLayouts, so callers can set text on them directly.
   */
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
  public final RelativeLayout ptzAnimationZone0;

  @NonNull
  public final RelativeLayout ptzAnimationZone1;

  @NonNull
  public final ImageView ptzBackgroundImage;

  @NonNull
  public final TextView ptzFocusText;

  @NonNull
  public final ImageView ptzImage0;

  @NonNull
  public final ImageView ptzImage1;

  @NonNull
  public final TextView ptzIrisText;

  @NonNull
  public final TextView ptzZoomText;

  /**
   * The binding only holds this reference and sets no adapter on it; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvRefresh;

  @NonNull
  public final TextView tvSeekbarMax;

  @NonNull
  public final TextView tvSeekbarMin;

  @NonNull
  public final TextView tvTitle;

  /**
   * verticalSeekBarWrapper and vpbInnerTemper use classes from com.velririo.hiveview.view, so the
   * layout must declare those exact types or the assignments in bind fail with ClassCastException.
   */
  @NonNull
  public final VerticalSeekBarWrapper verticalSeekBarWrapper;

  @NonNull
  public final VerticalSeekBar vpbInnerTemper;

  /**
   * Receives views that bind has already resolved and null-checked; being private, it cannot be
   * reached with unchecked arguments from outside this class.
   */
  private WidgetPtzControlLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText etPresetNum,
      @NonNull ImageView ivCruise, @NonNull ImageView ivDelete, @NonNull LinearLayout linearLayout2,
      @NonNull RelativeLayout menuPtzClose, @NonNull RelativeLayout menuPtzDown,
      @NonNull RelativeLayout menuPtzFocusAdd, @NonNull RelativeLayout menuPtzFocusMinus,
      @NonNull RelativeLayout menuPtzIrisAdd, @NonNull RelativeLayout menuPtzIrisMinus,
      @NonNull RelativeLayout menuPtzLeft, @NonNull TextView menuPtzPrePoint,
      @NonNull TextView menuPtzPrePointDel, @NonNull TextView menuPtzPrePointGet,
      @NonNull RelativeLayout menuPtzRight, @NonNull RelativeLayout menuPtzUp,
      @NonNull RelativeLayout menuPtzZoomIn, @NonNull RelativeLayout menuPtzZoomOut,
      @NonNull RelativeLayout ptzAnimationZone0, @NonNull RelativeLayout ptzAnimationZone1,
      @NonNull ImageView ptzBackgroundImage, @NonNull TextView ptzFocusText,
      @NonNull ImageView ptzImage0, @NonNull ImageView ptzImage1, @NonNull TextView ptzIrisText,
      @NonNull TextView ptzZoomText, @NonNull RecyclerView rvRefresh, @NonNull TextView tvSeekbarMax,
      @NonNull TextView tvSeekbarMin, @NonNull TextView tvTitle,
      @NonNull VerticalSeekBarWrapper verticalSeekBarWrapper,
      @NonNull VerticalSeekBar vpbInnerTemper) {
    // Only references are stored; no listeners or state are attached, so each view keeps whatever
    // the layout set on it.
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.etPresetNum = etPresetNum;
    this.ivCruise = ivCruise;
    this.ivDelete = ivDelete;
    this.linearLayout2 = linearLayout2;
    this.menuPtzClose = menuPtzClose;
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
    this.ptzAnimationZone0 = ptzAnimationZone0;
    this.ptzAnimationZone1 = ptzAnimationZone1;
    this.ptzBackgroundImage = ptzBackgroundImage;
    this.ptzFocusText = ptzFocusText;
    this.ptzImage0 = ptzImage0;
    this.ptzImage1 = ptzImage1;
    this.ptzIrisText = ptzIrisText;
    this.ptzZoomText = ptzZoomText;
    this.rvRefresh = rvRefresh;
    this.tvSeekbarMax = tvSeekbarMax;
    this.tvSeekbarMin = tvSeekbarMin;
    this.tvTitle = tvTitle;
    this.verticalSeekBarWrapper = verticalSeekBarWrapper;
    this.vpbInnerTemper = vpbInnerTemper;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, a covariant return that Java allows, so
   * callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent; a container it is
   * later added to will supply its own default params.
   */
  @NonNull
  public static WidgetPtzControlLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static WidgetPtzControlLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, so inflate returns the layout
    // root rather than the parent, and the root still gets params suited to that parent.
    View root = inflater.inflate(R.layout.widget_ptz_control_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even on a freshly inflated root, so a layout lacking any required id fails here
    // instead of at first use of a field.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the required views may sit at any
   * depth of a tree inflated elsewhere.
   */
  @NonNull
  public static WidgetPtzControlLandscapeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each miss jumps to the throw after this block; the return at its end is the only exit
    // without an exception.
    missingId: {
      // Checks stop at the first missing view, so later gaps stay unreported until that one is
      // present.
      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingId = "etPresetNum";
      // Messages use field names while lookups use resource ids: a message naming etPresetNum
      // refers to et_preset_num. constraintLayout2, linearLayout2 and verticalSeekBarWrapper have
      // ids spelled like their fields.
      EditText etPresetNum = rootView.findViewById(R.id.et_preset_num);
      if (etPresetNum == null) {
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

      missingId = "linearLayout2";
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      missingId = "menuPtzClose";
      RelativeLayout menuPtzClose = rootView.findViewById(R.id.menu_ptz_close);
      if (menuPtzClose == null) {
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

      missingId = "ptzAnimationZone0";
      RelativeLayout ptzAnimationZone0 = rootView.findViewById(R.id.ptz_animation_zone_0);
      if (ptzAnimationZone0 == null) {
        break missingId;
      }

      missingId = "ptzAnimationZone1";
      RelativeLayout ptzAnimationZone1 = rootView.findViewById(R.id.ptz_animation_zone_1);
      if (ptzAnimationZone1 == null) {
        break missingId;
      }

      missingId = "ptzBackgroundImage";
      ImageView ptzBackgroundImage = rootView.findViewById(R.id.ptz_background_image);
      if (ptzBackgroundImage == null) {
        break missingId;
      }

      missingId = "ptzFocusText";
      TextView ptzFocusText = rootView.findViewById(R.id.ptz_focus_text);
      if (ptzFocusText == null) {
        break missingId;
      }

      missingId = "ptzImage0";
      ImageView ptzImage0 = rootView.findViewById(R.id.ptz_image_0);
      if (ptzImage0 == null) {
        break missingId;
      }

      missingId = "ptzImage1";
      ImageView ptzImage1 = rootView.findViewById(R.id.ptz_image_1);
      if (ptzImage1 == null) {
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
      // Example: with every view up to ptzZoomText present but no rv_refresh, the error reads
      // "Missing required view with ID: rvRefresh", and the remaining five views are never looked
      // up.
      RecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      missingId = "tvSeekbarMax";
      TextView tvSeekbarMax = rootView.findViewById(R.id.tv_seekbar_max);
      if (tvSeekbarMax == null) {
        break missingId;
      }

      missingId = "tvSeekbarMin";
      TextView tvSeekbarMin = rootView.findViewById(R.id.tv_seekbar_min);
      if (tvSeekbarMin == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "verticalSeekBarWrapper";
      VerticalSeekBarWrapper verticalSeekBarWrapper = rootView.findViewById(R.id.verticalSeekBarWrapper);
      if (verticalSeekBarWrapper == null) {
        break missingId;
      }

      missingId = "vpbInnerTemper";
      // Last lookup; once it succeeds all 33 locals are non-null and control reaches the
      // constructor call.
      VerticalSeekBar vpbInnerTemper = rootView.findViewById(R.id.vpb_inner_temper);
      if (vpbInnerTemper == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new WidgetPtzControlLandscapeBinding((RelativeLayout) rootView, constraintLayout2,
          etPresetNum, ivCruise, ivDelete, linearLayout2, menuPtzClose, menuPtzDown, menuPtzFocusAdd,
          menuPtzFocusMinus, menuPtzIrisAdd, menuPtzIrisMinus, menuPtzLeft, menuPtzPrePoint,
          menuPtzPrePointDel, menuPtzPrePointGet, menuPtzRight, menuPtzUp, menuPtzZoomIn,
          menuPtzZoomOut, ptzAnimationZone0, ptzAnimationZone1, ptzBackgroundImage, ptzFocusText,
          ptzImage0, ptzImage1, ptzIrisText, ptzZoomText, rvRefresh, tvSeekbarMax, tvSeekbarMin,
          tvTitle, verticalSeekBarWrapper, vpbInnerTemper);
    }
    // An unchecked NullPointerException carrying the missing field's name, so callers need no try
    // block but fail at once when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
