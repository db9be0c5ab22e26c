/*
 * Holds typed references to the FrameLayout root of item_device_layout and thirty-four views
 * looked up by id, so callers can reach each view without doing their own lookups. Both inflate
 * overloads build the tree and pass its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every id in field order and throws on the first one that is
 * absent. Only after all lookups succeed does it call the private constructor, so a returned
 * object never has a null field. Every reference is final, so a binding stays tied to the same
 * views for its whole life.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.view.MarqueeTextView;

public final class ItemDeviceLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers can use FrameLayout methods without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields with the bp prefix and their unprefixed twins, such as bind and bpBind or tvOwned and
   * bpTvOwned, come from distinct ids, so they are separate views and changing one leaves the
   * other as it was.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView bpBind;

  @NonNull
  public final TextView bpBuy;

  @NonNull
  public final TextView bpDeviceState;

  @NonNull
  public final ImageView bpHeading;

  @NonNull
  public final ImageView bpIvMore;

  @NonNull
  public final TextView bpNickname;

  @NonNull
  public final ImageView bpPrintScreen;

  @NonNull
  public final ImageView bpProductStatus;

  @NonNull
  public final RecyclerView bpRecyclerView;

  @NonNull
  public final ImageView bpSetting;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at bp_tv_owned must be an
   * AppCompatTextView or a subclass; tvOwned below carries the same requirement.
   */
  @NonNull
  public final AppCompatTextView bpTvOwned;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ConstraintLayout ctBp;

  @NonNull
  public final TextView deviceName;

  /**
   * Typed as the app's MarqueeTextView, so the layout must place that class or a subclass at
   * device_nick for bind to succeed.
   */
  @NonNull
  public final MarqueeTextView deviceNick;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final ConstraintLayout deviceViewLayout;

  @NonNull
  public final ConstraintLayout flData;

  @NonNull
  public final FrameLayout flIvMore;

  @NonNull
  public final FrameLayout flMore;

  /**
   * Unlike flIvMore and flMore this is a RelativeLayout, and bind requires the view at
   * fl_print_screen to be one.
   */
  @NonNull
  public final RelativeLayout flPrintScreen;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStatusNo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lvSubChannel;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productStatus;

  @NonNull
  public final ImageView textSetting;

  @NonNull
  public final TextView tvNoVideoHint;

  @NonNull
  public final AppCompatTextView tvOwned;

  /**
   * Private, so bind is the only source of instances; it checks nothing itself and relies on bind
   * having rejected every null lookup before calling it.
   */
  private ItemDeviceLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView bind,
      @NonNull TextView bpBind, @NonNull TextView bpBuy, @NonNull TextView bpDeviceState,
      @NonNull ImageView bpHeading, @NonNull ImageView bpIvMore, @NonNull TextView bpNickname,
      @NonNull ImageView bpPrintScreen, @NonNull ImageView bpProductStatus,
      @NonNull RecyclerView bpRecyclerView, @NonNull ImageView bpSetting,
      @NonNull AppCompatTextView bpTvOwned, @NonNull TextView buy,
      @NonNull ConstraintLayout ctBp, @NonNull TextView deviceName,
      @NonNull MarqueeTextView deviceNick, @NonNull TextView deviceState,
      @NonNull TextView deviceType, @NonNull ConstraintLayout deviceViewLayout,
      @NonNull ConstraintLayout flData, @NonNull FrameLayout flIvMore,
      @NonNull FrameLayout flMore, @NonNull RelativeLayout flPrintScreen,
      @NonNull ImageView ivMore, @NonNull ImageView ivSelect, @NonNull ImageView ivShare,
      @NonNull ImageView ivStatusNo, @NonNull LinearLayout ll,
      @NonNull LinearLayout lvSubChannel, @NonNull ImageView productImg,
      @NonNull ImageView productStatus, @NonNull ImageView textSetting,
      @NonNull TextView tvNoVideoHint, @NonNull AppCompatTextView tvOwned) {
    this.rootView = rootView;
    this.bind = bind;
    this.bpBind = bpBind;
    this.bpBuy = bpBuy;
    this.bpDeviceState = bpDeviceState;
    this.bpHeading = bpHeading;
    this.bpIvMore = bpIvMore;
    this.bpNickname = bpNickname;
    this.bpPrintScreen = bpPrintScreen;
    this.bpProductStatus = bpProductStatus;
    this.bpRecyclerView = bpRecyclerView;
    this.bpSetting = bpSetting;
    this.bpTvOwned = bpTvOwned;
    this.buy = buy;
    this.ctBp = ctBp;
    this.deviceName = deviceName;
    this.deviceNick = deviceNick;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.deviceViewLayout = deviceViewLayout;
    this.flData = flData;
    this.flIvMore = flIvMore;
    this.flMore = flMore;
    this.flPrintScreen = flPrintScreen;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.ivStatusNo = ivStatusNo;
    this.ll = ll;
    this.lvSubChannel = lvSubChannel;
    this.productImg = productImg;
    this.productStatus = productStatus;
    this.textSetting = textSetting;
    this.tvNoVideoHint = tvNoVideoHint;
    this.tvOwned = tvOwned;
  }

  /**
   * Returns the view that was passed to bind, cast once to FrameLayout; repeated calls return that
   * same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams; pass a parent through the three-argument form when one is known.
   */
  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so the call returns the inflated root rather than the
   * parent; the parent only supplies LayoutParams, and attaching is done by hand below.
   */
  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere; findViewById checks rootView itself and
   * then its descendants and returns the first view carrying the id, so a duplicated id in the
   * layout binds only that first match.
   */
  @NonNull
  public static ItemDeviceLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    // Set before each lookup, so after a break it holds the field name of the first id whose
    // lookup returned null.
    String missingId;
    // Any break skips the return and lands on the throw after the block; checks therefore stop at
    // the first failure in field order, and if both bind and tvOwned were absent only bind would
    // be reported.
    missingId: {
      id = R.id.bind;
      missingId = "bind";
      // findViewById's generic result is cast to the variable's type, so an id found on a view of
      // the wrong class throws ClassCastException rather than producing the missing-view message.
      TextView bind = rootView.findViewById(id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.bp_bind;
      missingId = "bpBind";
      TextView bpBind = rootView.findViewById(id);
      if (bpBind == null) {
        break missingId;
      }

      id = R.id.bp_buy;
      missingId = "bpBuy";
      TextView bpBuy = rootView.findViewById(id);
      if (bpBuy == null) {
        break missingId;
      }

      id = R.id.bp_device_state;
      missingId = "bpDeviceState";
      TextView bpDeviceState = rootView.findViewById(id);
      if (bpDeviceState == null) {
        break missingId;
      }

      id = R.id.bp_heading;
      missingId = "bpHeading";
      ImageView bpHeading = rootView.findViewById(id);
      if (bpHeading == null) {
        break missingId;
      }

      id = R.id.bp_iv_more;
      missingId = "bpIvMore";
      ImageView bpIvMore = rootView.findViewById(id);
      if (bpIvMore == null) {
        break missingId;
      }

      id = R.id.bp_nickname;
      missingId = "bpNickname";
      TextView bpNickname = rootView.findViewById(id);
      if (bpNickname == null) {
        break missingId;
      }

      id = R.id.bp_print_screen;
      missingId = "bpPrintScreen";
      ImageView bpPrintScreen = rootView.findViewById(id);
      if (bpPrintScreen == null) {
        break missingId;
      }

      id = R.id.bp_product_status;
      missingId = "bpProductStatus";
      ImageView bpProductStatus = rootView.findViewById(id);
      if (bpProductStatus == null) {
        break missingId;
      }

      id = R.id.bp_recyclerView;
      missingId = "bpRecyclerView";
      // bind only finds this RecyclerView and attaches no adapter or layout manager, so callers
      // must set those before the list can show items.
      RecyclerView bpRecyclerView = rootView.findViewById(id);
      if (bpRecyclerView == null) {
        break missingId;
      }

      id = R.id.bp_setting;
      missingId = "bpSetting";
      ImageView bpSetting = rootView.findViewById(id);
      if (bpSetting == null) {
        break missingId;
      }

      id = R.id.bp_tv_owned;
      missingId = "bpTvOwned";
      AppCompatTextView bpTvOwned = rootView.findViewById(id);
      if (bpTvOwned == null) {
        break missingId;
      }

      id = R.id.buy;
      missingId = "buy";
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.ct_bp;
      missingId = "ctBp";
      ConstraintLayout ctBp = rootView.findViewById(id);
      if (ctBp == null) {
        break missingId;
      }

      id = R.id.device_name;
      missingId = "deviceName";
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_nick;
      missingId = "deviceNick";
      MarqueeTextView deviceNick = rootView.findViewById(id);
      if (deviceNick == null) {
        break missingId;
      }

      id = R.id.device_state;
      missingId = "deviceState";
      TextView deviceState = rootView.findViewById(id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.device_type;
      missingId = "deviceType";
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.device_view_layout;
      missingId = "deviceViewLayout";
      ConstraintLayout deviceViewLayout = rootView.findViewById(id);
      if (deviceViewLayout == null) {
        break missingId;
      }

      id = R.id.fl_data;
      missingId = "flData";
      ConstraintLayout flData = rootView.findViewById(id);
      if (flData == null) {
        break missingId;
      }

      id = R.id.fl_iv_more;
      missingId = "flIvMore";
      FrameLayout flIvMore = rootView.findViewById(id);
      if (flIvMore == null) {
        break missingId;
      }

      id = R.id.fl_more;
      missingId = "flMore";
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fl_print_screen;
      missingId = "flPrintScreen";
      RelativeLayout flPrintScreen = rootView.findViewById(id);
      if (flPrintScreen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_status_no;
      missingId = "ivStatusNo";
      ImageView ivStatusNo = rootView.findViewById(id);
      if (ivStatusNo == null) {
        break missingId;
      }

      id = R.id.ll;
      missingId = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lv_sub_channel;
      missingId = "lvSubChannel";
      LinearLayout lvSubChannel = rootView.findViewById(id);
      if (lvSubChannel == null) {
        break missingId;
      }

      id = R.id.product_img;
      missingId = "productImg";
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_status;
      missingId = "productStatus";
      ImageView productStatus = rootView.findViewById(id);
      if (productStatus == null) {
        break missingId;
      }

      id = R.id.text_setting;
      missingId = "textSetting";
      ImageView textSetting = rootView.findViewById(id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.tv_no_video_hint;
      missingId = "tvNoVideoHint";
      TextView tvNoVideoHint = rootView.findViewById(id);
      if (tvNoVideoHint == null) {
        break missingId;
      }

      id = R.id.tv_owned;
      missingId = "tvOwned";
      AppCompatTextView tvOwned = rootView.findViewById(id);
      if (tvOwned == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The FrameLayout cast runs after all
      // lookups, so a root of another type throws ClassCastException here even when every id is
      // present.
      return new ItemDeviceLayoutBinding((FrameLayout) rootView, bind, bpBind, bpBuy,
          bpDeviceState, bpHeading, bpIvMore, bpNickname, bpPrintScreen, bpProductStatus,
          bpRecyclerView, bpSetting, bpTvOwned, buy, ctBp, deviceName, deviceNick, deviceState,
          deviceType, deviceViewLayout, flData, flIvMore, flMore, flPrintScreen, ivMore, ivSelect,
          ivShare, ivStatusNo, ll, lvSubChannel, productImg, productStatus, textSetting,
          tvNoVideoHint, tvOwned);
    }
    // The message names the field, not the resource: a layout lacking R.id.bp_device_state yields
    // Missing required view with ID: bpDeviceState.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
