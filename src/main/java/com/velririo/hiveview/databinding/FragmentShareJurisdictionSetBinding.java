/*
 * Binds the fragment_share_jurisdiction_set layout to typed references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the recycler view, the check-all
 * row, its switch and the next-step text by ID, then stores them through the private constructor.
 * Callers reach the widgets through the public final fields and the tree through getRoot, and the
 * fields are set once and never re-queried.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.velririo.hiveview.R;

public final class FragmentShareJurisdictionSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRecyclerView crJurisdiction;

  @NonNull
  public final RelativeLayout rlCheckAll;

  @NonNull
  public final Switch swCheckAll;

  @NonNull
  public final TextView tvNextStep;

  private FragmentShareJurisdictionSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecyclerView crJurisdiction, @NonNull RelativeLayout rlCheckAll,
      @NonNull Switch swCheckAll, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.crJurisdiction = crJurisdiction;
    this.rlCheckAll = rlCheckAll;
    this.swCheckAll = swCheckAll;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareJurisdictionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareJurisdictionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only lends layout
    // parameters here. addView does the attaching, and bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_share_jurisdiction_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareJurisdictionSetBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup first records its ID and field name, so breaking out of this labeled block
    // leaves missingId naming the first absent view. For example, if swCheckAll is missing, the
    // message ends in swCheckAll and tvNextStep is never searched.
    missingId: {
      id = R.id.crJurisdiction;
      missingId = "crJurisdiction";
      CommonRecyclerView crJurisdiction = (CommonRecyclerView) rootView.findViewById(id);
      if (crJurisdiction == null) {
        break missingId;
      }

      id = R.id.rlCheckAll;
      missingId = "rlCheckAll";
      RelativeLayout rlCheckAll = (RelativeLayout) rootView.findViewById(id);
      if (rlCheckAll == null) {
        break missingId;
      }

      id = R.id.swCheckAll;
      missingId = "swCheckAll";
      Switch swCheckAll = (Switch) rootView.findViewById(id);
      if (swCheckAll == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      missingId = "tvNextStep";
      TextView tvNextStep = (TextView) rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null, which backs the @NonNull fields;
      // the cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentShareJurisdictionSetBinding((ConstraintLayout) rootView, crJurisdiction,
          rlCheckAll, swCheckAll, tvNextStep);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
