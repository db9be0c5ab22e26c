/*
 * Binds the root ConstraintLayout of R.layout.activity_video_play and four views inside it to
 * public final fields. inflate builds the tree and hands its root to bind. bind looks up the four
 * IDs in order and throws NullPointerException naming the first field it cannot find.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

/**
 * A view binding class for the layout {@code R.layout.activity_video_play} providing direct,
 * type-safe access to the views.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView controllSurfaceView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout rootLl;

  @NonNull
  public final TextView tvMore;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView controllSurfaceView, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout rootLl, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.controllSurfaceView = controllSurfaceView;
    this.ivPlay = ivPlay;
    this.rootLl = rootLl;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent. Calling
    // with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Labeled block: a null lookup breaks to the throw with missingId naming that field, e.g.
    // "ivPlay" when R.id.ivPlay is absent.
    missingId: {
      missingId = "controllSurfaceView";
      SurfaceView controllSurfaceView = rootView.findViewById(R.id.controll_surfaceView);
      if (controllSurfaceView == null) {
        break missingId;
      }

      missingId = "ivPlay";
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      missingId = "rootLl";
      // findViewById tests rootView itself before its descendants, so if the root carries
      // R.id.root_ll, this returns rootView.
      ConstraintLayout rootLl = rootView.findViewById(R.id.root_ll);
      if (rootLl == null) {
        break missingId;
      }

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout. That happens only after
      // all four lookups have passed.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, controllSurfaceView, ivPlay,
          rootLl, tvMore);
    }
    // Reached only via a break, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
