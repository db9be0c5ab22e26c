/*
 * Binds a layout with a LinearLayout root to seven typed child references: two text actions, a
 * save area, two frames, a nickname label and a plain view. The inflate overloads produce the view
 * tree and pass it to bind. bind finds each id in order and builds the instance only after all
 * seven are found, so no field is ever null. If an id is missing, it throws and names the field
 * where the lookup failed.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class ActivityCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as plain View, so whatever widget sits under view1 in the layout satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View view1;

  /**
   * Private: instances come only from bind, which passes views in the order the fields are
   * declared.
   */
  private ActivityCpBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSave,
      @NonNull FrameLayout flFinish, @NonNull FrameLayout flLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvNickName, @NonNull TextView tvSave, @NonNull View view1) {
    this.rootView = rootView;
    this.clSave = clSave;
    this.flFinish = flFinish;
    this.flLayout = flLayout;
    this.tvCancel = tvCancel;
    this.tvNickName = tvNickName;
    this.tvSave = tvSave;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given container
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when requested, added to parent afterwards; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    int id;
    String name;
    missingId: {
      // Resource ids here mix camelCase (clSave, tvCancel, tvSave, view1) and snake_case
      // (fl_finish, fl_layout, tv_nick_name), so each lookup must use the exact id written in the
      // layout.
      id = R.id.clSave;
      name = "clSave";
      ConstraintLayout clSave = rootView.findViewById(id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      name = "flFinish";
      FrameLayout flFinish = rootView.findViewById(id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      name = "flLayout";
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      name = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      name = "tvNickName";
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      name = "tvSave";
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view1;
      name = "view1";
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ActivityCpBinding((LinearLayout) rootView, clSave, flFinish, flLayout, tvCancel,
          tvNickName, tvSave, view1);
    }
    // name holds the field whose lookup failed, for example "Missing required view with ID:
    // tvNickName" when tv_nick_name is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
