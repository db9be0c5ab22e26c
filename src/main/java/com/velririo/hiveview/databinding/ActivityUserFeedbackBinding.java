/*
 * Binds the views of the activity_user_feedback layout to typed public fields so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind, or a caller with an already inflated root calls bind directly. bind looks up each child
 * ID in a fixed order and casts it to its field type, then either builds the instance through the
 * private constructor or throws naming the first view it could not find. An instance holds only
 * these view references, which are fixed at construction.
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

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which returns it
   * typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etQuestionHeading;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvQuestionHeading;

  @NonNull
  public final TextView tvSubmitFeedback;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed
   * bind's null check.
   */
  private ActivityUserFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull EditText etEmail, @NonNull EditText etQuestionHeading,
      @NonNull LinearLayout linearLayout5, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull CommonToolbar toolbar, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvQuestionHeading, @NonNull TextView tvSubmitFeedback) {
    this.rootView = rootView;
    this.editText = editText;
    this.etEmail = etEmail;
    this.etQuestionHeading = etQuestionHeading;
    this.linearLayout5 = linearLayout5;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.toolbar = toolbar;
    this.tvEmailTitle = tvEmailTitle;
    this.tvQuestionHeading = tvQuestionHeading;
    this.tvSubmitFeedback = tvSubmitFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's XML layout parameters
    // from, so they are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply LayoutParams for the root without
    // adding the root. The add then happens below only when asked. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // A break leaves this labelled block, skipping the return and landing on the throw, with
    // missingId still naming the lookup that failed. If etEmail and toolbar are both absent, the
    // check stops at etEmail, so only etEmail is reported.
    missingId: {
      missingId = "editText";
      EditText editText = (EditText) rootView.findViewById(R.id.editText);
      if (editText == null) {
        break missingId;
      }

      missingId = "etEmail";
      EditText etEmail = (EditText) rootView.findViewById(R.id.etEmail);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etQuestionHeading";
      EditText etQuestionHeading = (EditText) rootView.findViewById(R.id.etQuestionHeading);
      if (etQuestionHeading == null) {
        break missingId;
      }

      missingId = "linearLayout5";
      LinearLayout linearLayout5 = (LinearLayout) rootView.findViewById(R.id.linearLayout5);
      if (linearLayout5 == null) {
        break missingId;
      }

      missingId = "textView12";
      TextView textView12 = (TextView) rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      missingId = "textView13";
      TextView textView13 = (TextView) rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        break missingId;
      }

      missingId = "toolbar";
      CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvEmailTitle";
      TextView tvEmailTitle = (TextView) rootView.findViewById(R.id.tvEmailTitle);
      if (tvEmailTitle == null) {
        break missingId;
      }

      missingId = "tvQuestionHeading";
      TextView tvQuestionHeading = (TextView) rootView.findViewById(R.id.tvQuestionHeading);
      if (tvQuestionHeading == null) {
        break missingId;
      }

      missingId = "tvSubmitFeedback";
      TextView tvSubmitFeedback = (TextView) rootView.findViewById(R.id.tvSubmitFeedback);
      if (tvSubmitFeedback == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a root that is not a
      // LinearLayout. Each child cast above fails the same way when the view under that ID has
      // another type.
      return new ActivityUserFeedbackBinding((LinearLayout) rootView, editText, etEmail,
          etQuestionHeading, linearLayout5, textView12, textView13, toolbar, tvEmailTitle,
          tvQuestionHeading, tvSubmitFeedback);
    }
    // Reached only through a break, for example with the message "Missing required view with ID:
    // etQuestionHeading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
