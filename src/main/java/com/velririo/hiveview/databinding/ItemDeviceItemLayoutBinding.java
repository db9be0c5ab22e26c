/*
 * Binds the item_device_item_layout row: inflate builds a LinearLayout tree, and bind resolves
 * nine child views by ID, in field order, before handing them to the private constructor. The
 * first absent ID stops the search and raises a NullPointerException naming that field, so a
 * binding exists only when every view is present. Callers then read images, labels and the row
 * container through the public final fields and the tree through getRoot.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ItemDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDeviceItem;

  /**
   * Declared as an ImageView, so the layout's text_setting element must be an image view for the
   * cast in bind to pass.
   */
  @NonNull
  public final ImageView textSetting;

  /**
   * Also an ImageView; the cast in bind fails with ClassCastException if tv_amend is a different
   * widget type.
   */
  @NonNull
  public final ImageView tvAmend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStatus;

  private ItemDeviceItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelect, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llDeviceItem, @NonNull ImageView textSetting,
      @NonNull ImageView tvAmend, @NonNull TextView tvName, @NonNull TextView tvNickName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.ivStatus = ivStatus;
    this.llDeviceItem = llDeviceItem;
    this.textSetting = textSetting;
    this.tvAmend = tvAmend;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row's own root; the parent only supplies
    // layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.item_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Nine lookups share one labeled block, each preceded by setting id and missingId, so any
    // failure jumps straight to the throw with the name of the view that failed. For example, with
    // the first six present and tv_name absent, the message ends in tvName and the last two IDs
    // are not searched.
    missingId: {
      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_status;
      missingId = "ivStatus";
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_device_item;
      missingId = "llDeviceItem";
      LinearLayout llDeviceItem = (LinearLayout) rootView.findViewById(id);
      if (llDeviceItem == null) {
        break missingId;
      }

      id = R.id.text_setting;
      missingId = "textSetting";
      ImageView textSetting = (ImageView) rootView.findViewById(id);
      if (textSetting == null) {
        break missingId;
      }

      id = R.id.tv_amend;
      missingId = "tvAmend";
      ImageView tvAmend = (ImageView) rootView.findViewById(id);
      if (tvAmend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_nick_name is also looked up by ItemBinding; findViewById searches only this view and
      // its descendants, so the two layouts resolve it independently.
      id = R.id.tv_nick_name;
      missingId = "tvNickName";
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      missingId = "tvStatus";
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast needs the row's root to be a
      // LinearLayout.
      return new ItemDeviceItemLayoutBinding((LinearLayout) rootView, ivHead, ivSelect, ivStatus,
          llDeviceItem, textSetting, tvAmend, tvName, tvNickName, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
