/*
 * Binds the cloud storage layout, a toolbar and a WebView under a LinearLayoutCompat root, to
 * typed fields. inflate builds the tree and bind looks up both ids in turn, returning an instance
 * only when both are present and otherwise throwing with the missing field's name.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityCloudStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, so toolbar and webView are never null in a constructed instance.
   */
  private ActivityCloudStorageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true
    // the root is added to parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_cloud_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStorageBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      // toolbar is checked first, so if both views are absent the error names toolbar.
      id = R.id.toolbar;
      name = "toolbar";
      CommonToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      name = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityCloudStorageBinding((LinearLayoutCompat) rootView, toolbar, webView);
    }
    // Reached only through a break, with name holding the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
