/*
 * Inflates or binds a row layout with a ConstraintLayout root, one ImageView and two TextViews.
 * Inflation always flows into bind, which looks up iv, tvDeviceName and tvGo by ID and builds the
 * holder only if all three are found.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ProcessQuery4gAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvGo;

  private ProcessQuery4gAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvDeviceName, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvDeviceName = tvDeviceName;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessQuery4gAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessQuery4gAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params only; attaching goes through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.process_query_4g_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessQuery4gAdapterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first miss. If iv and tvDeviceName exist but tvGo does not, the message
    // is "Missing required view with ID: tvGo".
    missingId: {
      id = R.id.iv;
      missingId = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      missingId = "tvDeviceName";
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvGo;
      missingId = "tvGo";
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout fails this cast, even when all three
      // children were found.
      return new ProcessQuery4gAdapterBinding((ConstraintLayout) rootView, iv, tvDeviceName, tvGo);
    }
    // Only a break reaches here, so missingId is always set to the failing field's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
