/*
 * Gives typed access to the twenty-four child views of one item layout rooted in a FrameLayout.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind resolves
 * each child by ID in field order, stops at the first one absent and throws NullPointerException
 * with that field's name, and otherwise hands them all to the private constructor. The resulting
 * object holds only these final references and has no other state.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.velririo.hiveview.R;
import com.velririo.hiveview.view.MarqueeTextView;

public final class AdapterPopupWindowCreatorGroupingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field named bind is separate from the static method bind: Java keeps field and method
   * names apart, so binding.bind reads this TextView while the class-level bind(view) builds a new
   * holder.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView deviceName;

  /**
   * Declared as MarqueeTextView, so the view under device_nick must be of that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView deviceNick;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final ConstraintLayout deviceViewLayout;

  /**
   * itemIvSelect and ivSelect are both CheckBox views but come from different IDs, item_iv_select
   * and iv_select, and each must be present for bind to succeed.
   */
  @NonNull
  public final CheckBox itemIvSelect;

  @NonNull
  public final ImageView itemTextSetting;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDeviceItem;

  /**
   * Only looked up here; nothing in this class configures the nested list.
   */
  @NonNull
  public final CommonRecyclerView lvSubChannel;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productStatus;

  @NonNull
  public final ImageView textSetting;

  /**
   * Declared as ImageView, so the view under tv_amend must be an ImageView or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvAmend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  /**
   * The only AppCompatTextView among the fields; a plain TextView at tv_owned would fail the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatTextView tvOwned;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: every instance comes through bind, after each of the 24 references has been checked
   * non-null.
   */
  private AdapterPopupWindowCreatorGroupingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bind, @NonNull TextView buy, @NonNull TextView deviceName,
      @NonNull MarqueeTextView deviceNick, @NonNull TextView deviceState,
      @NonNull TextView deviceType, @NonNull ConstraintLayout deviceViewLayout,
      @NonNull CheckBox itemIvSelect, @NonNull ImageView itemTextSetting, @NonNull ImageView ivHead,
      @NonNull ImageView ivMore, @NonNull CheckBox ivSelect, @NonNull ImageView ivStatus,
      @NonNull LinearLayout ll, @NonNull LinearLayout llDeviceItem,
      @NonNull CommonRecyclerView lvSubChannel, @NonNull ImageView productImg,
      @NonNull ImageView productStatus, @NonNull ImageView textSetting, @NonNull ImageView tvAmend,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull AppCompatTextView tvOwned,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bind = bind;
    this.buy = buy;
    this.deviceName = deviceName;
    this.deviceNick = deviceNick;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.deviceViewLayout = deviceViewLayout;
    this.itemIvSelect = itemIvSelect;
    this.itemTextSetting = itemTextSetting;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ivStatus = ivStatus;
    this.ll = ll;
    this.llDeviceItem = llDeviceItem;
    this.lvSubChannel = lvSubChannel;
    this.productImg = productImg;
    this.productStatus = productStatus;
    this.textSetting = textSetting;
    this.tvAmend = tvAmend;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvOwned = tvOwned;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopupWindowCreatorGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached, and its layout parameters are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupWindowCreatorGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout parameters for that
    // parent; addView below attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_popup_window_creator_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopupWindowCreatorGroupingBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Each step stores the ID and, on a null result, the field's name, then leaves the labeled
      // block. With 24 checks, a layout missing both iv_more and tv_name reports only "ivMore",
      // since lookups stop at the first failure.
      id = R.id.bind;
      TextView bind = rootView.findViewById(id);
      if (bind == null) {
        missingName = "bind";
        break missingId;
      }

      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        missingName = "buy";
        break missingId;
      }

      // Resource IDs use snake case while reported names are camel case, so a missing device_name
      // view yields "Missing required view with ID: deviceName".
      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        missingName = "deviceName";
        break missingId;
      }

      id = R.id.device_nick;
      MarqueeTextView deviceNick = rootView.findViewById(id);
      if (deviceNick == null) {
        missingName = "deviceNick";
        break missingId;
      }

      id = R.id.device_state;
      TextView deviceState = rootView.findViewById(id);
      if (deviceState == null) {
        missingName = "deviceState";
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        missingName = "deviceType";
        break missingId;
      }

      id = R.id.device_view_layout;
      ConstraintLayout deviceViewLayout = rootView.findViewById(id);
      if (deviceViewLayout == null) {
        missingName = "deviceViewLayout";
        break missingId;
      }

      id = R.id.item_iv_select;
      CheckBox itemIvSelect = rootView.findViewById(id);
      if (itemIvSelect == null) {
        missingName = "itemIvSelect";
        break missingId;
      }

      id = R.id.item_text_setting;
      ImageView itemTextSetting = rootView.findViewById(id);
      if (itemTextSetting == null) {
        missingName = "itemTextSetting";
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingName = "ivHead";
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        missingName = "ivMore";
        break missingId;
      }

      id = R.id.iv_select;
      CheckBox ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        missingName = "ivSelect";
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        missingName = "ivStatus";
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        missingName = "ll";
        break missingId;
      }

      id = R.id.ll_device_item;
      LinearLayout llDeviceItem = rootView.findViewById(id);
      if (llDeviceItem == null) {
        missingName = "llDeviceItem";
        break missingId;
      }

      // The required type is CommonRecyclerView; a view of another type under lv_sub_channel would
      // fail the assignment with ClassCastException.
      id = R.id.lv_sub_channel;
      CommonRecyclerView lvSubChannel = rootView.findViewById(id);
      if (lvSubChannel == null) {
        missingName = "lvSubChannel";
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = rootView.findViewById(id);
      if (productImg == null) {
        missingName = "productImg";
        break missingId;
      }

      id = R.id.product_status;
      ImageView productStatus = rootView.findViewById(id);
      if (productStatus == null) {
        missingName = "productStatus";
        break missingId;
      }

      id = R.id.text_setting;
      ImageView textSetting = rootView.findViewById(id);
      if (textSetting == null) {
        missingName = "textSetting";
        break missingId;
      }

      id = R.id.tv_amend;
      ImageView tvAmend = rootView.findViewById(id);
      if (tvAmend == null) {
        missingName = "tvAmend";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingName = "tvName";
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        missingName = "tvNickName";
        break missingId;
      }

      id = R.id.tv_owned;
      AppCompatTextView tvOwned = rootView.findViewById(id);
      if (tvOwned == null) {
        missingName = "tvOwned";
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        missingName = "tvStatus";
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout, or ClassCastException is
      // thrown after all children were found.
      return new AdapterPopupWindowCreatorGroupingBinding((FrameLayout) rootView, bind, buy,
          deviceName, deviceNick, deviceState, deviceType, deviceViewLayout, itemIvSelect,
          itemTextSetting, ivHead, ivMore, ivSelect, ivStatus, ll, llDeviceItem, lvSubChannel,
          productImg, productStatus, textSetting, tvAmend, tvName, tvNickName, tvOwned, tvStatus);
    }
    // Only a break lands here, so missingName is always assigned before concat builds the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
