/*
 * Holds typed references to the five child views of R.layout.item_layout, so callers can reach
 * them without looking them up again. Both inflate overloads build the view tree and pass it to
 * bind. bind also accepts a tree inflated elsewhere. It returns a binding only when every required
 * child is found and throws otherwise, so a binding never holds a null field.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView bpTvOwned;

  @NonNull
  public final ConstraintLayout clBp;

  @NonNull
  public final FrameLayout flAmend;

  @NonNull
  public final ImageView ivHeading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView bpTvOwned,
      @NonNull ConstraintLayout clBp, @NonNull FrameLayout flAmend,
      @NonNull ImageView ivHeading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bpTvOwned = bpTvOwned;
    this.clBp = clBp;
    this.flAmend = flAmend;
    this.ivHeading = ivHeading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its field name in missingId, so a break carries out the name of the
    // first child not found. Lookups follow field order: if clBp and tvTitle are both absent, the
    // message names clBp.
    missingId: {
      missingId = "bpTvOwned";
      AppCompatTextView bpTvOwned = rootView.findViewById(R.id.bp_tv_owned);
      if (bpTvOwned == null) {
        break missingId;
      }

      missingId = "clBp";
      ConstraintLayout clBp = rootView.findViewById(R.id.cl_bp);
      if (clBp == null) {
        break missingId;
      }

      missingId = "flAmend";
      FrameLayout flAmend = rootView.findViewById(R.id.fl_amend);
      if (flAmend == null) {
        break missingId;
      }

      missingId = "ivHeading";
      ImageView ivHeading = rootView.findViewById(R.id.iv_heading);
      if (ivHeading == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The view passed in must itself be a FrameLayout. Any other type throws ClassCastException
      // here, even when all children were found.
      return new ItemLayoutBinding((FrameLayout) rootView, bpTvOwned, clBp, flAmend, ivHeading,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
