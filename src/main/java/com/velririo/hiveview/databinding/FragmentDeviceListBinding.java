/*
 * Inflates or wraps the fragment_device_list layout and holds its LinearLayout root plus ten typed
 * child views, including a search field, several FrameLayouts, an ImageView, a MagicIndicator and
 * a ViewPager. Both inflate overloads funnel into bind, which checks each required ID in field
 * order under the given root. The first absent view ends the checks with a NullPointerException
 * naming its field; otherwise a holder with every field non-null is returned. Several IDs
 * (et_search, ll_search, rl_share, tv_cancel, tv_confirm) match those used by the device-bottom
 * layout, but each lookup searches only under this binding's own root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velririo.hiveview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flAddDevice;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivManagement;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; only bind calls this, after confirming that each argument was found under the root.
   */
  private FragmentDeviceListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flAddDevice, @NonNull FrameLayout flSearch,
      @NonNull ImageView ivManagement, @NonNull FrameLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlShare,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flAddDevice = flAddDevice;
    this.flSearch = flSearch;
    this.ivManagement = ivManagement;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.rlShare = rlShare;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent-derived layout params until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps parent-specific layout params but leaves attaching
    // to the check below, which calls addView and so needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    // Each step records the field name before its lookup, so a break here leaves missingName
    // naming exactly the view that was absent; for example, a layout missing only view_pager is
    // reported as "viewPager".
    missingId: {
      missingName = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingName = "flAddDevice";
      FrameLayout flAddDevice = rootView.findViewById(R.id.fl_add_device);
      if (flAddDevice == null) {
        break missingId;
      }

      missingName = "flSearch";
      FrameLayout flSearch = rootView.findViewById(R.id.fl_search);
      if (flSearch == null) {
        break missingId;
      }

      missingName = "ivManagement";
      ImageView ivManagement = rootView.findViewById(R.id.iv_management);
      if (ivManagement == null) {
        break missingId;
      }

      missingName = "llSearch";
      FrameLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingName = "magicIndicator";
      // The MagicIndicator is found the same way as the platform views; the assignment works only
      // if the view with this ID is a MagicIndicator.
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingName = "rlShare";
      RelativeLayout rlShare = rootView.findViewById(R.id.rl_share);
      if (rlShare == null) {
        break missingId;
      }

      missingName = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingName = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentDeviceListBinding((LinearLayout) rootView, etSearch, flAddDevice,
          flSearch, ivManagement, llSearch, magicIndicator, rlShare, tvCancel, tvConfirm,
          viewPager);
    }
    // Reached only through a break above, never after the return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
