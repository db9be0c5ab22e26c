/*
 * Binds the three option rows (balanced, HD, smooth) of
 * R.layout.item_video_landscape_video_type_menu to typed fields. inflate creates the tree and
 * delegates to bind, which looks up each row by ID in a fixed order. bind builds the binding only
 * when all three rows exist and throws naming the first missing one otherwise.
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

public final class ItemVideoLandscapeVideoTypeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuVideoTypeBalanced;

  @NonNull
  public final LinearLayout menuVideoTypeHd;

  @NonNull
  public final LinearLayout menuVideoTypeSmooth;

  private ItemVideoLandscapeVideoTypeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuVideoTypeBalanced, @NonNull LinearLayout menuVideoTypeHd,
      @NonNull LinearLayout menuVideoTypeSmooth) {
    this.rootView = rootView;
    this.menuVideoTypeBalanced = menuVideoTypeBalanced;
    this.menuVideoTypeHd = menuVideoTypeHd;
    this.menuVideoTypeSmooth = menuVideoTypeSmooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLandscapeVideoTypeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params from the XML are not applied by
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLandscapeVideoTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the inflated root rather
    // than the parent. The optional addView below then attaches it to a parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.item_video_landscape_video_type_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLandscapeVideoTypeMenuBinding bind(@NonNull View rootView) {
    String missingId;
    // A break leaves this labeled block with missingId holding the field name of the failed
    // lookup. Falling through to the throw is the only other exit besides the return.
    missingId: {
      missingId = "menuVideoTypeBalanced";
      LinearLayout menuVideoTypeBalanced = rootView.findViewById(R.id.menu_video_type_balanced);
      if (menuVideoTypeBalanced == null) {
        break missingId;
      }

      missingId = "menuVideoTypeHd";
      LinearLayout menuVideoTypeHd = rootView.findViewById(R.id.menu_video_type_hd);
      if (menuVideoTypeHd == null) {
        break missingId;
      }

      missingId = "menuVideoTypeSmooth";
      LinearLayout menuVideoTypeSmooth = rootView.findViewById(R.id.menu_video_type_smooth);
      if (menuVideoTypeSmooth == null) {
        break missingId;
      }

      // The rows are passed in the same order as the constructor parameters. All three are
      // LinearLayout, so swapping two would still compile but wire the wrong rows.
      return new ItemVideoLandscapeVideoTypeMenuBinding((LinearLayout) rootView,
          menuVideoTypeBalanced, menuVideoTypeHd, menuVideoTypeSmooth);
    }
    // For example, if only menu_video_type_hd is absent, the message ends with "menuVideoTypeHd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
