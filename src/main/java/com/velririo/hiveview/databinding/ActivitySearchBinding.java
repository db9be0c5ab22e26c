/*
 * Binds the activity_search layout, whose root is a LinearLayout, to an EditText, a RecyclerView,
 * an ImageView, a TextView and three LinearLayouts. inflate creates the tree and forwards its root
 * to bind. bind finds each view by ID in declaration order and passes them all to the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the first missing
 * field, so no instance is built with a null view.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, like deleteBtn, so callers get container methods, not Button ones;
   * changing the widget in the layout means changing this type and its lookup in bind.
   */
  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final EditText searchDevices;

  @NonNull
  public final RecyclerView searchDevicesList;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final LinearLayout searchLocalFriendsActivity;

  @NonNull
  public final TextView textSearchNoDevice;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelBtn,
      @NonNull LinearLayout deleteBtn, @NonNull EditText searchDevices,
      @NonNull RecyclerView searchDevicesList, @NonNull ImageView searchImg,
      @NonNull LinearLayout searchLocalFriendsActivity, @NonNull TextView textSearchNoDevice) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.searchDevices = searchDevices;
    this.searchDevicesList = searchDevicesList;
    this.searchImg = searchImg;
    this.searchLocalFriendsActivity = searchLocalFriendsActivity;
    this.textSearchNoDevice = textSearchNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value; the manual addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each step records the field name before its lookup, so if search_devices is missing the
    // break carries "searchDevices" and the four later lookups are skipped.
    String missingId;
    missingId: {
      missingId = "cancelBtn";
      LinearLayout cancelBtn = rootView.findViewById(R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      missingId = "deleteBtn";
      LinearLayout deleteBtn = rootView.findViewById(R.id.delete_btn);
      if (deleteBtn == null) {
        break missingId;
      }

      missingId = "searchDevices";
      EditText searchDevices = rootView.findViewById(R.id.search_devices);
      if (searchDevices == null) {
        break missingId;
      }

      missingId = "searchDevicesList";
      RecyclerView searchDevicesList = rootView.findViewById(R.id.search_devices_list);
      if (searchDevicesList == null) {
        break missingId;
      }

      missingId = "searchImg";
      ImageView searchImg = rootView.findViewById(R.id.search_img);
      if (searchImg == null) {
        break missingId;
      }

      missingId = "searchLocalFriendsActivity";
      LinearLayout searchLocalFriendsActivity = rootView.findViewById(R.id.search_local_friends_activity);
      if (searchLocalFriendsActivity == null) {
        break missingId;
      }

      missingId = "textSearchNoDevice";
      TextView textSearchNoDevice = rootView.findViewById(R.id.text_search_no_device);
      if (textSearchNoDevice == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, cancelBtn, deleteBtn,
          searchDevices, searchDevicesList, searchImg, searchLocalFriendsActivity,
          textSearchNoDevice);
    }
    // Only reachable through a break, so missingId always names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
