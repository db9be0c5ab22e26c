/*
 * Inflates or wraps the fragment_device_sn layout and holds its LinearLayout root plus four child
 * views: two EditTexts, a LinearLayout and a TextView. Both inflate overloads end in bind, which
 * checks each required ID in field order and returns a holder only when all four are found.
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

public final class FragmentDeviceSnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSn;

  @NonNull
  public final EditText editSnName;

  @NonNull
  public final LinearLayout imagePhotographLl;

  @NonNull
  public final TextView textAddDevice;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private FragmentDeviceSnBinding(@NonNull LinearLayout rootView, @NonNull EditText editSn,
      @NonNull EditText editSnName, @NonNull LinearLayout imagePhotographLl,
      @NonNull TextView textAddDevice) {
    this.rootView = rootView;
    this.editSn = editSn;
    this.editSnName = editSnName;
    this.imagePhotographLl = imagePhotographLl;
    this.textAddDevice = textAddDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout params
    // until a caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSnBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // A failed lookup breaks to the throw with missingName naming that view; for example, if
    // edit_sn exists but edit_sn_name does not, the message ends in "editSnName".
    missingId: {
      missingName = "editSn";
      EditText editSn = rootView.findViewById(R.id.edit_sn);
      if (editSn == null) {
        break missingId;
      }

      missingName = "editSnName";
      EditText editSnName = rootView.findViewById(R.id.edit_sn_name);
      if (editSnName == null) {
        break missingId;
      }

      missingName = "imagePhotographLl";
      LinearLayout imagePhotographLl = rootView.findViewById(R.id.image_photograph_ll);
      if (imagePhotographLl == null) {
        break missingId;
      }

      missingName = "textAddDevice";
      TextView textAddDevice = rootView.findViewById(R.id.text_add_device);
      if (textAddDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentDeviceSnBinding((LinearLayout) rootView, editSn, editSnName,
          imagePhotographLl, textAddDevice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
