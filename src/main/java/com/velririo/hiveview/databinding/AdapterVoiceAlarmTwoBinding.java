/*
 * Wraps the adapter_voice_alarm_two layout, a LinearLayout root with a Button, an ImageView and
 * two TextViews, in typed fields. Callers either inflate it through one of the overloads or bind
 * an existing view. Both routes reach bind, which finds the four children by id and builds the
 * binding or throws.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterVoiceAlarmTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTime;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvListeningTestTwo;

  @NonNull
  public final TextView tvUseTwo;

  private AdapterVoiceAlarmTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btTime,
      @NonNull ImageView iv, @NonNull TextView tvListeningTestTwo, @NonNull TextView tvUseTwo) {
    this.rootView = rootView;
    this.btTime = btTime;
    this.iv = iv;
    this.tvListeningTestTwo = tvListeningTestTwo;
    this.tvUseTwo = tvUseTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoiceAlarmTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceAlarmTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // parameters while inflate returns the root itself. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_voice_alarm_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceAlarmTwoBinding bind(@NonNull View rootView) {
    String id;
    // A missing view, for example iv, sets id to iv and leaves the block. The throw below then
    // reports only that first gap, and the later lookups are skipped.
    missingId: {
      Button btTime = rootView.findViewById(R.id.btTime);
      if (btTime == null) {
        id = "btTime";
        break missingId;
      }

      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        id = "iv";
        break missingId;
      }

      TextView tvListeningTestTwo = rootView.findViewById(R.id.tvListeningTestTwo);
      if (tvListeningTestTwo == null) {
        id = "tvListeningTestTwo";
        break missingId;
      }

      TextView tvUseTwo = rootView.findViewById(R.id.tvUseTwo);
      if (tvUseTwo == null) {
        id = "tvUseTwo";
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new AdapterVoiceAlarmTwoBinding((LinearLayout) rootView, btTime, iv,
          tvListeningTestTwo, tvUseTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
