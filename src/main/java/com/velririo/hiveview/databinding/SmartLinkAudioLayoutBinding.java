/*
 * Inflates or binds a layout whose binding holds only its RelativeLayout root, with no child
 * references. The inflate overloads hand the tree to bind, which skips any ID lookup and simply
 * wraps the root.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class SmartLinkAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SmartLinkAudioLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_link_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartLinkAudioLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard, and it rejects a null
    // root with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only remaining requirement is the root type: anything other than a RelativeLayout fails
    // this cast.
    return new SmartLinkAudioLayoutBinding((RelativeLayout) rootView);
  }
}
