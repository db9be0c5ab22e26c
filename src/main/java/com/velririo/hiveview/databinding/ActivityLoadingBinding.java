/*
 * Binds the activity_loading layout, exposing its RelativeLayout root and four descendants: three
 * TextViews and an ImageView. Each inflate overload inflates the resource, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each descendant by ID and builds the instance
 * only when all four are present.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final TextView copyright;

  private ActivityLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull ImageView cloud, @NonNull TextView copyright) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.cloud = cloud;
    this.copyright = copyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the layout's root, not the parent, goes to bind. A
    // non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.app_name;
      missingId = "appName";
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      missingId = "appVersion";
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cloud;
      missingId = "cloud";
      ImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.copyright;
      missingId = "copyright";
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed.
      return new ActivityLoadingBinding((RelativeLayout) rootView, appName, appVersion, cloud,
          copyright);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
