/*
 * Binds the five child views of the activity_process_query4g_input layout to typed final fields.
 * Either inflate overload inflates the layout and passes its root to bind, which can also be
 * called directly. bind looks up each view by id in field order and throws a NullPointerException
 * naming the first one absent. Otherwise it returns an instance whose getRoot gives the
 * ConstraintLayout root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * that was present in the tree.
 */
public final class ActivityProcessQuery4gInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout flEditText;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvIccidTitle;

  @NonNull
  public final TextView tvNextStep;

  private ActivityProcessQuery4gInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull FrameLayout flEditText, @NonNull CommonToolbar toolbar,
      @NonNull TextView tvIccidTitle, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.editText = editText;
    this.flEditText = flEditText;
    this.toolbar = toolbar;
    this.tvIccidTitle = tvIccidTitle;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no LayoutParams are derived from a container for the layout root.
   */
  @NonNull
  public static ActivityProcessQuery4gInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessQuery4gInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned. A non-null parent is needed
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_process_query4g_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProcessQuery4gInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // A break from any lookup skips the rest and lands on the throw. The normal path returns
    // inside the block.
    missingId: {
      id = R.id.editText;
      missingId = "editText";
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flEditText;
      missingId = "flEditText";
      FrameLayout flEditText = rootView.findViewById(id);
      if (flEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIccidTitle;
      missingId = "tvIccidTitle";
      TextView tvIccidTitle = rootView.findViewById(id);
      if (tvIccidTitle == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      missingId = "tvNextStep";
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityProcessQuery4gInputBinding((ConstraintLayout) rootView, editText,
          flEditText, toolbar, tvIccidTitle, tvNextStep);
    }
    // Example: with editText and flEditText present but no toolbar, the message is "Missing
    // required view with ID: toolbar", and the two text views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
