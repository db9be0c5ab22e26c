/*
 * Binds the fragment_add_aj_three layout, whose root is a ConstraintLayout, to four TextViews and
 * an ImageView. inflate builds the view tree. bind resolves countDown, image, nextText,
 * resetDistributionNetworkHint and tv1 in that order, then calls the private constructor, which
 * just stores them.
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

public final class FragmentAddAjThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView resetDistributionNetworkHint;

  @NonNull
  public final TextView tv1;

  /**
   * Only bind calls this, after its null checks, so each argument here is non-null.
   */
  private FragmentAddAjThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull ImageView image, @NonNull TextView nextText,
      @NonNull TextView resetDistributionNetworkHint, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.image = image;
    this.nextText = nextText;
    this.resetDistributionNetworkHint = resetDistributionNetworkHint;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAjThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAjThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_aj_three, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAjThreeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "countDown";
      TextView countDown = rootView.findViewById(R.id.count_down);
      if (countDown == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "nextText";
      TextView nextText = rootView.findViewById(R.id.next_text);
      if (nextText == null) {
        break missingId;
      }

      // The message uses the field name, while the lookup uses the resource ID
      // reset_distribution_network_hint.
      missingId = "resetDistributionNetworkHint";
      TextView resetDistributionNetworkHint =
          rootView.findViewById(R.id.reset_distribution_network_hint);
      if (resetDistributionNetworkHint == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root other than ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentAddAjThreeBinding((ConstraintLayout) rootView, countDown, image, nextText,
          resetDistributionNetworkHint, tv1);
    }
    // Example: with count_down present but image absent, missingId is "image" and the
    // NullPointerException message ends with "image".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
