/*
 * Inflates or binds the video share layout, exposing a FrameLayout root, an EditText, a nested
 * FrameLayout, three LinearLayouts and two TextViews as final fields. The inflate overloads create
 * the tree and always finish in bind. bind resolves the seven children in declaration order and
 * throws on the first one absent, so an instance exists only when every view is present.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class PopupwindowVideoShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * This is a separate FrameLayout from rootView even though it has the same class; it is resolved
   * by the ID fl_go_back, not by the root's type.
   */
  @NonNull
  public final FrameLayout flGoBack;

  @NonNull
  public final LinearLayout llPhotoOrEmail;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvOk;

  private PopupwindowVideoShareBinding(@NonNull FrameLayout rootView, @NonNull EditText editText,
      @NonNull FrameLayout flGoBack, @NonNull LinearLayout llPhotoOrEmail,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llWx, @NonNull TextView textView4,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.editText = editText;
    this.flGoBack = flGoBack;
    this.llPhotoOrEmail = llPhotoOrEmail;
    this.llSelect = llSelect;
    this.llWx = llWx;
    this.textView4 = textView4;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView: the parent supplies layout params, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_video_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowVideoShareBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before the lookup so the break carries that name. If ll_select is
    // absent but edit_text, fl_go_back and ll_photo_or_email resolve, the message reads "Missing
    // required view with ID: llSelect", and ll_wx, textView4 and tv_ok are skipped.
    missingId: {
      id = R.id.edit_text;
      missingId = "editText";
      // findViewById also matches the root view itself, so this and later lookups search the whole
      // tree, including the root.
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fl_go_back;
      missingId = "flGoBack";
      FrameLayout flGoBack = rootView.findViewById(id);
      if (flGoBack == null) {
        break missingId;
      }

      id = R.id.ll_photo_or_email;
      missingId = "llPhotoOrEmail";
      LinearLayout llPhotoOrEmail = rootView.findViewById(id);
      if (llPhotoOrEmail == null) {
        break missingId;
      }

      id = R.id.ll_select;
      missingId = "llSelect";
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      missingId = "llWx";
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.textView4;
      missingId = "textView4";
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the root must be a FrameLayout for the cast to
      // hold.
      return new PopupwindowVideoShareBinding((FrameLayout) rootView, editText, flGoBack,
          llPhotoOrEmail, llSelect, llWx, textView4, tvOk);
    }
    // The numeric ID in id is not reported; only the field name from missingId appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
