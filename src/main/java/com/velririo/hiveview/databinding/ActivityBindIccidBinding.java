/*
 * Binds the activity_bind_iccid layout. inflate builds the tree, and bind resolves seven required
 * views by id before the private constructor stores them with the root. A binding therefore exists
 * only when every view was found. Otherwise bind throws NullPointerException naming the first one
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Each field is a reference into the inflated tree, so changes made through a field show on the
 * displayed view.
 */
public final class ActivityBindIccidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final EditText iccidInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView tip;

  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Private; bind is the only caller and passes the root first, then the seven views in field
   * order.
   */
  private ActivityBindIccidBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
      @NonNull EditText iccidInput, @NonNull LinearLayout inputLayout, @NonNull TextView label,
      @NonNull TextView textNext, @NonNull TextView tip, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.iccidInput = iccidInput;
    this.inputLayout = inputLayout;
    this.label = label;
    this.textNext = textNext;
    this.tip = tip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindIccidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root has no parent layout params until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindIccidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, as bind expects. Attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_iccid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindIccidBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go in field order, clearBtn through toolbar. The first null result triggers the
    // break while missingId still names that field.
    missingId: {
      missingId = "clearBtn";
      ImageView clearBtn = (ImageView) rootView.findViewById(R.id.clear_btn);
      if (clearBtn == null) {
        break missingId;
      }

      missingId = "iccidInput";
      EditText iccidInput = (EditText) rootView.findViewById(R.id.iccid_input);
      if (iccidInput == null) {
        break missingId;
      }

      missingId = "inputLayout";
      LinearLayout inputLayout = (LinearLayout) rootView.findViewById(R.id.input_layout);
      if (inputLayout == null) {
        break missingId;
      }

      missingId = "label";
      TextView label = (TextView) rootView.findViewById(R.id.label);
      if (label == null) {
        break missingId;
      }

      missingId = "textNext";
      TextView textNext = (TextView) rootView.findViewById(R.id.text_next);
      if (textNext == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      missingId = "toolbar";
      // R.id.toolbar is shared with the other two layouts; the search is limited to this rootView.
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind on a view whose root is another type throws
      // ClassCastException even when all seven children exist.
      return new ActivityBindIccidBinding((ConstraintLayout) rootView, clearBtn, iccidInput,
          inputLayout, label, textNext, tip, toolbar);
    }
    // Example: a layout without R.id.text_next passes clearBtn through label, then stops with
    // "Missing required view with ID: textNext".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
