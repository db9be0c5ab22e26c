/*
 * Gives typed access to the fragment_share_jurisdiction_way layout. inflate builds the tree and
 * passes its root to bind, which finds the edit text, three linear-layout groups, the hint text
 * and the next-step text by ID. bind fails on the first view that is absent; otherwise it fixes
 * all six in the private constructor. Callers read the widgets from the public final fields and
 * the top ConstraintLayout from getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentShareJurisdictionWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout llPhotoOrEmail;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextStep;

  private FragmentShareJurisdictionWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout llPhotoOrEmail,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llWx, @NonNull TextView tvHint,
      @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.editText = editText;
    this.llPhotoOrEmail = llPhotoOrEmail;
    this.llSelect = llSelect;
    this.llWx = llWx;
    this.tvHint = tvHint;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareJurisdictionWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareJurisdictionWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters. The explicit addView
    // afterwards performs the attach, leaving root pointing at the inflated layout itself for
    // bind.
    View root = inflater.inflate(R.layout.fragment_share_jurisdiction_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareJurisdictionWayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and stop at the first null. For example, with editText,
    // llPhotoOrEmail, llSelect and llWx present but tvHint absent, missingId holds tvHint when the
    // break happens and tvNextStep is not searched.
    missingId: {
      id = R.id.editText;
      missingId = "editText";
      EditText editText = (EditText) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.llPhotoOrEmail;
      missingId = "llPhotoOrEmail";
      LinearLayout llPhotoOrEmail = (LinearLayout) rootView.findViewById(id);
      if (llPhotoOrEmail == null) {
        break missingId;
      }

      // The resource ID is ll_select while the reported name is the field name llSelect, so an
      // error message names the Java field, not the XML id.
      id = R.id.ll_select;
      missingId = "llSelect";
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llWx;
      missingId = "llWx";
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tvHint;
      missingId = "tvHint";
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      missingId = "tvNextStep";
      TextView tvNextStep = (TextView) rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Only reached once all six lookups returned non-null; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new FragmentShareJurisdictionWayBinding((ConstraintLayout) rootView, editText,
          llPhotoOrEmail, llSelect, llWx, tvHint, tvNextStep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
