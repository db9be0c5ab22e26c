/*
 * Binds the fragment_add_aj_one layout, rooted at a LinearLayout, to two TextViews and two
 * EditTexts. inflate creates the tree and passes its root to bind, which resolves each child by ID
 * and builds the binding only if all four are present.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentAddAjOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeWifi;

  /**
   * The two editable fields, editPassword and wifiName, are EditTexts; changeWifi and textNext are
   * plain TextViews.
   */
  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final EditText wifiName;

  private FragmentAddAjOneBinding(@NonNull LinearLayout rootView, @NonNull TextView changeWifi,
      @NonNull EditText editPassword, @NonNull TextView textNext, @NonNull EditText wifiName) {
    this.rootView = rootView;
    this.changeWifi = changeWifi;
    this.editPassword = editPassword;
    this.textNext = textNext;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAjOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout parameters from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAjOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_aj_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAjOneBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "changeWifi";
      // findViewById searches the root and its descendants, so a view nested at any depth under
      // the root is found.
      TextView changeWifi = rootView.findViewById(R.id.change_wifi);
      if (changeWifi == null) {
        break missingId;
      }

      missingId = "editPassword";
      EditText editPassword = rootView.findViewById(R.id.edit_password);
      if (editPassword == null) {
        break missingId;
      }

      missingId = "textNext";
      TextView textNext = rootView.findViewById(R.id.text_next);
      if (textNext == null) {
        break missingId;
      }

      missingId = "wifiName";
      EditText wifiName = rootView.findViewById(R.id.wifi_name);
      if (wifiName == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new FragmentAddAjOneBinding((LinearLayout) rootView, changeWifi, editPassword,
          textNext, wifiName);
    }
    // If, say, edit_password is absent, missingId holds "editPassword" and the message names that
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
