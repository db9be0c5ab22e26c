/*
 * Holds typed references to the views of the activity_drive_set_ez layout: a ConstraintLayout
 * root, an image, a linear container, a relative row, three spinners and a toolbar. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every required child once, then
 * either creates the holder or throws with the name of the first view it could not find. Callers
 * read the public final fields and use getRoot as the content view.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityDriveSetEzBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout, so a layout whose root is any other type
     * fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RelativeLayout rlAlarmDuration;

    @NonNull
    public final Spinner spinnerAlarmDuration;

    @NonNull
    public final Spinner spinnerWhetherAudibleAlarm;

    @NonNull
    public final Spinner spinnerWhetherLightAlarm;

    @NonNull
    public final CommonToolbar toolbar;

    /**
     * Private, so bind is the only way to create an instance, and every field is therefore a view
     * that was actually found.
     */
    private ActivityDriveSetEzBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llContent, @NonNull RelativeLayout rlAlarmDuration,
            @NonNull Spinner spinnerAlarmDuration, @NonNull Spinner spinnerWhetherAudibleAlarm,
            @NonNull Spinner spinnerWhetherLightAlarm, @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.llContent = llContent;
        this.rlAlarmDuration = rlAlarmDuration;
        this.spinnerAlarmDuration = spinnerAlarmDuration;
        this.spinnerWhetherAudibleAlarm = spinnerWhetherAudibleAlarm;
        this.spinnerWhetherLightAlarm = spinnerWhetherLightAlarm;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static ActivityDriveSetEzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriveSetEzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the layout root, not the parent, so bind
        // receives the right view. The parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_drive_set_ez, parent, false);
        // Attaching requires a non-null parent; with attachToParent true and parent null, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriveSetEzBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // Lookups run in alphabetical field order, so if llContent is absent and ivNoData is
            // present, the exception reads "Missing required view with ID: llContent".
            missingId = "ivNoData";
            ImageView ivNoData = rootView.findViewById(R.id.ivNoData);
            if (ivNoData == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.llContent);
            if (llContent == null) {
                break missingId;
            }

            // The reported name is the field name, not the resource name: a missing
            // R.id.rl_alarm_duration is reported as "rlAlarmDuration".
            missingId = "rlAlarmDuration";
            RelativeLayout rlAlarmDuration = rootView.findViewById(R.id.rl_alarm_duration);
            if (rlAlarmDuration == null) {
                break missingId;
            }

            missingId = "spinnerAlarmDuration";
            Spinner spinnerAlarmDuration = rootView.findViewById(R.id.spinner_alarm_duration);
            if (spinnerAlarmDuration == null) {
                break missingId;
            }

            missingId = "spinnerWhetherAudibleAlarm";
            Spinner spinnerWhetherAudibleAlarm = rootView.findViewById(R.id.spinner_whether_audible_alarm);
            if (spinnerWhetherAudibleAlarm == null) {
                break missingId;
            }

            missingId = "spinnerWhetherLightAlarm";
            Spinner spinnerWhetherLightAlarm = rootView.findViewById(R.id.spinner_whether_light_alarm);
            if (spinnerWhetherLightAlarm == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDriveSetEzBinding((ConstraintLayout) rootView, ivNoData, llContent,
                    rlAlarmDuration, spinnerAlarmDuration, spinnerWhetherAudibleAlarm,
                    spinnerWhetherLightAlarm, toolbar);
        }
        // Reached only through a break, so missingId always holds the name set just before the
        // failed lookup; success returns from inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
