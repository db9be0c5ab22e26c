/*
 * Wraps the adapter_share_jurisdiction layout, a RelativeLayout root holding a Switch and a
 * TextView, in typed fields. Both inflate overloads end in bind, which finds each child by id and
 * either builds the binding or throws. bind can also be called directly on a view already inflated
 * from this layout.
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
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterShareJurisdictionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch switchJurisdiction;

  @NonNull
  public final TextView tvJurisdiction;

  private AdapterShareJurisdictionBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch switchJurisdiction, @NonNull TextView tvJurisdiction) {
    this.rootView = rootView;
    this.switchJurisdiction = switchJurisdiction;
    this.tvJurisdiction = tvJurisdiction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShareJurisdictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShareJurisdictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters while inflate still
    // returns this layout's root rather than the parent. Attaching is done by hand below, so a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_share_jurisdiction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShareJurisdictionBinding bind(@NonNull View rootView) {
    String id;
    // Each failed lookup stores the field name and breaks out of this block, skipping the return,
    // so only the first missing view is reported.
    missingId: {
      Switch switchJurisdiction = rootView.findViewById(R.id.switchJurisdiction);
      if (switchJurisdiction == null) {
        id = "switchJurisdiction";
        break missingId;
      }

      TextView tvJurisdiction = rootView.findViewById(R.id.tvJurisdiction);
      if (tvJurisdiction == null) {
        id = "tvJurisdiction";
        break missingId;
      }

      return new AdapterShareJurisdictionBinding((RelativeLayout) rootView, switchJurisdiction,
          tvJurisdiction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
