/*
 * Inflates or wraps the fragment_could_storage layout and holds its LinearLayout root and one
 * WebView as final fields. Both inflate overloads end in bind, which looks the WebView up under
 * the root and either builds the holder or throws, so a holder never has a null view.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class FragmentCouldStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView ioTWebView;

  private FragmentCouldStorageBinding(@NonNull LinearLayout rootView, @NonNull WebView ioTWebView) {
    this.rootView = rootView;
    this.ioTWebView = ioTWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouldStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouldStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for that parent, while false keeps the
    // view detached; it is added below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_could_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouldStorageBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingName;
    missingId: {
      missingName = "ioTWebView";
      WebView ioTWebView = rootView.findViewById(R.id.ioTWebView);
      if (ioTWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentCouldStorageBinding((LinearLayout) rootView, ioTWebView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
