/*
 * Gives typed access to the FrameLayout root and twelve views of item_device_popup_window_layout.
 * The inflate overloads build the tree and hand its root to bind. bind looks up each id in field
 * order and throws at the first absent one. Only then does it run the private constructor, so no
 * field of a returned object is null. Its fields reuse the unprefixed id names of
 * ItemDeviceLayoutBinding, such as device_nick and tv_owned, but each class binds only the views
 * under its own root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;
import com.velririo.hiveview.view.MarqueeTextView;

public final class ItemDevicePopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceName;

  /**
   * Typed as MarqueeTextView, so device_nick in this layout must be that class or a subclass;
   * tvOwned likewise must be an AppCompatTextView.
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
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lvSubChannel;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final ImageView productStatus;

  @NonNull
  public final AppCompatTextView tvOwned;

  /**
   * Private; reached only from bind once every lookup is non-null.
   */
  private ItemDevicePopupWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceName, @NonNull MarqueeTextView deviceNick,
      @NonNull TextView deviceState, @NonNull TextView deviceType,
      @NonNull ConstraintLayout deviceViewLayout, @NonNull ImageView ivMore,
      @NonNull ImageView ivSelect, @NonNull LinearLayout ll, @NonNull LinearLayout lvSubChannel,
      @NonNull ImageView productImg, @NonNull ImageView productStatus,
      @NonNull AppCompatTextView tvOwned) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceNick = deviceNick;
    this.deviceState = deviceState;
    this.deviceType = deviceType;
    this.deviceViewLayout = deviceViewLayout;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.ll = ll;
    this.lvSubChannel = lvSubChannel;
    this.productImg = productImg;
    this.productStatus = productStatus;
    this.tvOwned = tvOwned;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams at
   * inflation.
   */
  @NonNull
  public static ItemDevicePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the item root, not the parent, which is what bind needs;
    // the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_device_popup_window_layout, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePopupWindowLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // A break jumps past the return to the throw below, so the first null lookup in field order
    // ends the checks; a missing deviceName hides any later gaps.
    missingId: {
      id = R.id.device_name;
      missingId = "deviceName";
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_nick;
      missingId = "deviceNick";
      // A device_nick view that is not a MarqueeTextView throws ClassCastException here, not the
      // missing-view exception.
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

      id = R.id.tv_owned;
      missingId = "tvOwned";
      AppCompatTextView tvOwned = rootView.findViewById(id);
      if (tvOwned == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all twelve lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new ItemDevicePopupWindowLayoutBinding((FrameLayout) rootView, deviceName, deviceNick,
          deviceState, deviceType, deviceViewLayout, ivMore, ivSelect, ll, lvSubChannel, productImg,
          productStatus, tvOwned);
    }
    // Reports the field name: a layout without R.id.lv_sub_channel yields Missing required view
    // with ID: lvSubChannel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
