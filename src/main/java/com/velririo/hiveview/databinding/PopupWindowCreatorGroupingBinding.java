/*
 * Gives typed access to the views of the popup_window_creator_grouping layout, whose root must be
 * a FrameLayout. Callers either inflate the layout or pass an existing view to bind. Both paths
 * end in bind, which resolves nine child views by resource ID and hands them, with the root, to
 * the private constructor. The resulting object holds only final references, set once. It
 * therefore reflects the view tree as it was when bound, and nothing is looked up again. A tree
 * lacking any of the nine IDs makes construction throw, so no binding with a null child is
 * returned.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonRecyclerView;
import com.velririo.hiveview.R;

public final class PopupWindowCreatorGroupingBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, narrowing the plain View type that ViewBinding
   * declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flGoBack;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final CommonRecyclerView rvRefresh;

  @NonNull
  public final AppCompatTextView tvOk;

  private PopupWindowCreatorGroupingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout clView,
      @NonNull EditText editText, @NonNull EditText etSearch, @NonNull FrameLayout flGoBack,
      @NonNull FrameLayout flView, @NonNull FrameLayout llSearch,
      @NonNull CommonRecyclerView rvRefresh, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.clView = clView;
    this.editText = editText;
    this.etSearch = etSearch;
    this.flGoBack = flGoBack;
    this.flView = flView;
    this.llSearch = llSearch;
    this.rvRefresh = rvRefresh;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCreatorGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams for the root. The
    // returned root is detached, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCreatorGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root rather than
    // the parent, while parent still supplies the root's LayoutParams. Attaching, when wanted, is
    // done separately by addView.
    View root = inflater.inflate(R.layout.popup_window_creator_grouping, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCreatorGroupingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingView;
    // Any break leaves this block before the return and lands on the throw, with missingView still
    // naming the view whose lookup just failed.
    missingId: {
      missingView = "appCompatTextView";
      AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
      if (appCompatTextView == null) {
        break missingId;
      }

      missingView = "clView";
      ConstraintLayout clView = rootView.findViewById(R.id.cl_view);
      if (clView == null) {
        break missingId;
      }

      missingView = "editText";
      EditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      missingView = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingView = "flGoBack";
      FrameLayout flGoBack = rootView.findViewById(R.id.fl_go_back);
      if (flGoBack == null) {
        break missingId;
      }

      missingView = "flView";
      FrameLayout flView = rootView.findViewById(R.id.fl_view);
      if (flView == null) {
        break missingId;
      }

      missingView = "llSearch";
      FrameLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingView = "rvRefresh";
      CommonRecyclerView rvRefresh = rootView.findViewById(R.id.rv_refresh);
      if (rvRefresh == null) {
        break missingId;
      }

      missingView = "tvOk";
      AppCompatTextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // The cast runs only after all nine children were found, so a tree with every ID but a root
      // that is not a FrameLayout throws ClassCastException here instead.
      return new PopupWindowCreatorGroupingBinding((FrameLayout) rootView, appCompatTextView,
          clView, editText, etSearch, flGoBack, flView, llSearch, rvRefresh, tvOk);
    }
    // Example: a tree that has appCompatTextView but lacks R.id.cl_view breaks with missingView
    // set to clView. The message then ends in clView, the field name, not the resource name
    // cl_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
