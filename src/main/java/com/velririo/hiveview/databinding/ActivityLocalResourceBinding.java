/*
 * Binds the activity_local_resource layout, holding its LinearLayout root, a TabLayout, a
 * CommonToolbar and a CommonViewPager. The inflate overloads create the tree and pass its root to
 * bind. bind resolves the three views by ID and constructs the instance only when none is missing,
 * so the fields never hold null.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.common.weight.CommonViewPager;
import com.google.android.material.tabs.TabLayout;
import com.velririo.hiveview.R;

public final class ActivityLocalResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final CommonViewPager viewPager;

  private ActivityLocalResourceBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull CommonToolbar toolbar,
      @NonNull CommonViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout's root. Adding to the parent is
    // done manually below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalResourceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The reported names follow the fields rather than the IDs. A missing R.id.tab_layout is
      // reported as "tabLayout", and a missing R.id.view_pager as "viewPager".
      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      CommonViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. A non-LinearLayout root then fails at this
      // cast with ClassCastException.
      return new ActivityLocalResourceBinding((LinearLayout) rootView, tabLayout, toolbar,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
