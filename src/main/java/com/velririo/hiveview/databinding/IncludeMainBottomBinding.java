/*
 * Binds the include_main_bottom layout, a LinearLayout bottom bar holding a container and four tab
 * groups. inflate builds it, and bind finds llBottom and then tabCouldStorage, tabDevice, tabMe
 * and tabNews in that order, throwing on the first one absent. After a successful bind, the public
 * final fields give direct access to each tab and getRoot to the whole bar.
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

public final class IncludeMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout tabCouldStorage;

  @NonNull
  public final LinearLayout tabDevice;

  @NonNull
  public final LinearLayout tabMe;

  @NonNull
  public final LinearLayout tabNews;

  private IncludeMainBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout tabCouldStorage, @NonNull LinearLayout tabDevice,
      @NonNull LinearLayout tabMe, @NonNull LinearLayout tabNews) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tabCouldStorage = tabCouldStorage;
    this.tabDevice = tabDevice;
    this.tabMe = tabMe;
    this.tabNews = tabNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the bar's root keeps only its own layout attributes and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters, while the check below
    // decides whether to attach.
    View root = inflater.inflate(R.layout.include_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before each lookup, so the thrown message names exactly the view that
    // failed. For example, an absent tab_me yields "Missing required view with ID: tabMe" after
    // llBottom, tabCouldStorage and tabDevice were found.
    missingId: {
      id = R.id.ll_bottom;
      missingId = "llBottom";
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tab_could_storage;
      missingId = "tabCouldStorage";
      LinearLayout tabCouldStorage = (LinearLayout) rootView.findViewById(id);
      if (tabCouldStorage == null) {
        break missingId;
      }

      id = R.id.tab_device;
      missingId = "tabDevice";
      LinearLayout tabDevice = (LinearLayout) rootView.findViewById(id);
      if (tabDevice == null) {
        break missingId;
      }

      id = R.id.tab_me;
      missingId = "tabMe";
      LinearLayout tabMe = (LinearLayout) rootView.findViewById(id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tab_news;
      missingId = "tabNews";
      LinearLayout tabNews = (LinearLayout) rootView.findViewById(id);
      if (tabNews == null) {
        break missingId;
      }

      // Each argument here has passed its null check, which is why the fields can be marked
      // @NonNull; the root must be a LinearLayout for the cast to succeed.
      return new IncludeMainBottomBinding((LinearLayout) rootView, llBottom, tabCouldStorage,
          tabDevice, tabMe, tabNews);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
