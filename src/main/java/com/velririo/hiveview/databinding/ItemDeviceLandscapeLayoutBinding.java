/*
 * Binds the item_device_landscape_layout row, a RelativeLayout tree holding name, serial, state
 * and setting labels plus three container layouts. bind looks these up by ID in field order.
 * inflate creates the tree and delegates to bind, which throws on the first missing view and
 * otherwise fixes all seven references in the private constructor.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ItemDeviceLandscapeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView deviceState;

  @NonNull
  public final RelativeLayout deviceViewLayout;

  @NonNull
  public final LinearLayout layoutDeviceImage;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Unlike textSetting in ItemDeviceItemLayoutBinding, this one is a TextView, so the text_setting
   * element in this layout must be a text view.
   */
  @NonNull
  public final TextView textSetting;

  private ItemDeviceLandscapeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView deviceSn, @NonNull TextView deviceState,
      @NonNull RelativeLayout deviceViewLayout, @NonNull LinearLayout layoutDeviceImage,
      @NonNull LinearLayout layoutRight, @NonNull TextView textSetting) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceSn = deviceSn;
    this.deviceState = deviceState;
    this.deviceViewLayout = deviceViewLayout;
    this.layoutDeviceImage = layoutDeviceImage;
    this.layoutRight = layoutRight;
    this.textSetting = textSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLandscapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's own root; addView attaches it afterwards when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_device_landscape_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLandscapeLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId follows each lookup, so a failure names the view that is absent. For example, if
    // layout_device_image is missing, the first four views are found, missingId becomes
    // layoutDeviceImage, and the break skips layout_right and text_setting.
    missingId: {
      id = R.id.device_name;
      missingId = "deviceName";
      TextView deviceName = (TextView) rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_sn;
      missingId = "deviceSn";
      TextView deviceSn = (TextView) rootView.findViewById(id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.device_state;
      missingId = "deviceState";
      TextView deviceState = (TextView) rootView.findViewById(id);
      if (deviceState == null) {
        break missingId;
      }

      id = R.id.device_view_layout;
      missingId = "deviceViewLayout";
      // The cast to RelativeLayout runs before the null check, so a differently typed view with
      // this ID throws ClassCastException, not the missing-view error.
      RelativeLayout deviceViewLayout = (RelativeLayout) rootView.findViewById(id);
      if (deviceViewLayout == null) {
        break missingId;
      }

      id = R.id.layout_device_image;
      missingId = "layoutDeviceImage";
      LinearLayout layoutDeviceImage = (LinearLayout) rootView.findViewById(id);
      if (layoutDeviceImage == null) {
        break missingId;
      }

      id = R.id.layout_right;
      missingId = "layoutRight";
      LinearLayout layoutRight = (LinearLayout) rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.text_setting;
      missingId = "textSetting";
      TextView textSetting = (TextView) rootView.findViewById(id);
      if (textSetting == null) {
        break missingId;
      }

      // All seven arguments passed their null checks; the root cast requires a RelativeLayout top
      // element.
      return new ItemDeviceLandscapeLayoutBinding((RelativeLayout) rootView, deviceName, deviceSn,
          deviceState, deviceViewLayout, layoutDeviceImage, layoutRight, textSetting);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
