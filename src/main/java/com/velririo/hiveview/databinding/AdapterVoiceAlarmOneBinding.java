/*
 * Wraps the adapter_voice_alarm_one layout in typed fields: a LinearLayout root with an EditText,
 * a FrameLayout, a RadioGroup, two RadioButtons and three TextViews. inflate builds the view tree
 * and delegates to bind. bind resolves all eight children by id and returns a binding with final
 * fields, or throws naming the first child it could not find.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velririo.hiveview.R;

public final class AdapterVoiceAlarmOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitleValue;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvListeningTestOne;

  @NonNull
  public final TextView tvRestoreDefaultSettings;

  @NonNull
  public final TextView tvUseOne;

  private AdapterVoiceAlarmOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTitleValue, @NonNull FrameLayout flHead,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvListeningTestOne,
      @NonNull TextView tvRestoreDefaultSettings, @NonNull TextView tvUseOne) {
    this.rootView = rootView;
    this.etTitleValue = etTitleValue;
    this.flHead = flHead;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.tvListeningTestOne = tvListeningTestOne;
    this.tvRestoreDefaultSettings = tvRestoreDefaultSettings;
    this.tvUseOne = tvUseOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVoiceAlarmOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVoiceAlarmOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters; inflate returns this layout's root
    // because attaching is false. It is attached afterwards with addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_voice_alarm_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVoiceAlarmOneBinding bind(@NonNull View rootView) {
    String id;
    // Each check either continues to the next lookup or records the missing field's name and
    // breaks out, so exactly one name reaches the throw below.
    missingId: {
      EditText etTitleValue = rootView.findViewById(R.id.etTitleValue);
      if (etTitleValue == null) {
        id = "etTitleValue";
        break missingId;
      }

      FrameLayout flHead = rootView.findViewById(R.id.flHead);
      if (flHead == null) {
        id = "flHead";
        break missingId;
      }

      // radioButton1 and radioButton2 are found by searching the whole tree from the root, not
      // through radioGroup. They bind the same way wherever they sit in the layout.
      RadioButton radioButton1 = rootView.findViewById(R.id.radioButton1);
      if (radioButton1 == null) {
        id = "radioButton1";
        break missingId;
      }

      RadioButton radioButton2 = rootView.findViewById(R.id.radioButton2);
      if (radioButton2 == null) {
        id = "radioButton2";
        break missingId;
      }

      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        id = "radioGroup";
        break missingId;
      }

      TextView tvListeningTestOne = rootView.findViewById(R.id.tvListeningTestOne);
      if (tvListeningTestOne == null) {
        id = "tvListeningTestOne";
        break missingId;
      }

      TextView tvRestoreDefaultSettings = rootView.findViewById(R.id.tvRestoreDefaultSettings);
      if (tvRestoreDefaultSettings == null) {
        id = "tvRestoreDefaultSettings";
        break missingId;
      }

      // tvUseOne is the last check, so the binding is built only after all eight lookups succeed.
      // A layout missing just this view still fails, with id tvUseOne.
      TextView tvUseOne = rootView.findViewById(R.id.tvUseOne);
      if (tvUseOne == null) {
        id = "tvUseOne";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterVoiceAlarmOneBinding((LinearLayout) rootView, etTitleValue, flHead,
          radioButton1, radioButton2, radioGroup, tvListeningTestOne, tvRestoreDefaultSettings,
          tvUseOne);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
