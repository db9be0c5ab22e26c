/*
 * Wraps the add_popuwindow layout, a LinearLayout root holding two LinearLayout children, in typed
 * fields. inflate creates the tree and bind resolves both children by id, throwing if either is
 * missing.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AddPopuwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addDevice;

  @NonNull
  public final LinearLayout scan;

  private AddPopuwindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addDevice,
      @NonNull LinearLayout scan) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.scan = scan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPopuwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPopuwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to by inflate, so root is this
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.add_popuwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPopuwindowBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // Looked up as R.id.add_device but reported as addDevice if absent, since the message uses
      // the field name.
      LinearLayout addDevice = rootView.findViewById(R.id.add_device);
      if (addDevice == null) {
        id = "addDevice";
        break missingId;
      }

      LinearLayout scan = rootView.findViewById(R.id.scan);
      if (scan == null) {
        id = "scan";
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new AddPopuwindowBinding((LinearLayout) rootView, addDevice, scan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
