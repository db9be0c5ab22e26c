/*
 * Binds the fragment_add_aj_two layout, a LinearLayout with three TextViews, to final fields.
 * inflate creates the views and forwards the root to bind. bind checks nextText, resetEquipment
 * and tvToAp in order and throws naming the first one it cannot find.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentAddAjTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView resetEquipment;

  @NonNull
  public final TextView tvToAp;

  private FragmentAddAjTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView nextText,
      @NonNull TextView resetEquipment, @NonNull TextView tvToAp) {
    this.rootView = rootView;
    this.nextText = nextText;
    this.resetEquipment = resetEquipment;
    this.tvToAp = tvToAp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAjTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAjTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of the parent; the
    // parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_add_aj_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAjTwoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "nextText";
      TextView nextText = rootView.findViewById(R.id.next_text);
      if (nextText == null) {
        break missingId;
      }

      missingId = "resetEquipment";
      // The message uses the field name resetEquipment, while the lookup uses the resource ID
      // reset_equipment.
      TextView resetEquipment = rootView.findViewById(R.id.reset_equipment);
      if (resetEquipment == null) {
        break missingId;
      }

      missingId = "tvToAp";
      TextView tvToAp = rootView.findViewById(R.id.tvToAp);
      if (tvToAp == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws.
      return new FragmentAddAjTwoBinding((LinearLayout) rootView, nextText, resetEquipment, tvToAp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
