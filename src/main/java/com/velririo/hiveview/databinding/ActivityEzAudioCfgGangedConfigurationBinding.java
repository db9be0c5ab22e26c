/*
 * Holds typed, non-null references to the views of the activity_ez_audio_cfg_ganged_configuration
 * layout, so calling code can reach them as fields instead of repeating id lookups. Control enters
 * through either inflate overload, which inflates the layout and hands its root to bind, or
 * through bind directly with a view that already holds the layout. bind finds each required view
 * by id in a fixed order and, only when all are present, passes them with the root to the private
 * constructor. If any id is absent it throws a NullPointerException naming the first missing view,
 * so a returned instance never has a null field. The instance keeps no other state and never
 * queries the view tree again after construction.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * 联动配置
 */
public final class ActivityEzAudioCfgGangedConfigurationBinding implements ViewBinding {
    /**
     * Outer view of the layout, already cast to LinearLayout by bind; getRoot returns this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field below, this is assigned once in the constructor from a lookup
     * in bind that rejected null, so readers need no null check. The declared type must match the
     * view class in the layout, or the cast in bind fails.
     */
    @NonNull
    public final ConstraintLayout clUserDefinedTime;

    @NonNull
    public final ImageView ivAreaType;

    @NonNull
    public final ImageView ivDuration;

    @NonNull
    public final ImageView ivHintVoice;

    @NonNull
    public final LinearLayout llAreaType;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final RelativeLayout rlAreaType;

    @NonNull
    public final RelativeLayout rlAuditionVoice;

    @NonNull
    public final RelativeLayout rlDuration;

    @NonNull
    public final RelativeLayout rlHintVoice;

    @NonNull
    public final RelativeLayout rlStart;

    /**
     * Declared as the platform android.widget.Switch, so the view with id switch1 in the layout
     * must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final Switch switch1;

    /**
     * Typed as CommonToolbar from another package; the layout's toolbar id must resolve to that
     * class or a subclass.
     */
    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView tvAreaType;

    /**
     * The seven tvDay fields are separate references rather than an array. Code that updates them
     * together has to name each field, and adding another needs a field, a constructor parameter,
     * a lookup in bind and an argument in its final call.
     */
    @NonNull
    public final TextView tvDayFive;

    @NonNull
    public final TextView tvDayFour;

    @NonNull
    public final TextView tvDayOne;

    @NonNull
    public final TextView tvDaySeven;

    @NonNull
    public final TextView tvDaySix;

    @NonNull
    public final TextView tvDayThree;

    @NonNull
    public final TextView tvDayTitle;

    @NonNull
    public final TextView tvDayTwo;

    /**
     * Typed as AppCompatTextView, unlike most text fields here, which are plain TextView; the
     * layout must supply that class for this id.
     */
    @NonNull
    public final AppCompatTextView tvDuration;

    /**
     * The start and end time views come as four numbered title/value pairs each, sixteen fields in
     * all, declared in alphabetical rather than numeric order; in this class only the number word
     * in the name pairs a title with its value.
     */
    @NonNull
    public final TextView tvEndTimeTitleFour;

    @NonNull
    public final TextView tvEndTimeTitleOne;

    @NonNull
    public final TextView tvEndTimeTitleThree;

    @NonNull
    public final TextView tvEndTimeTitleTwo;

    @NonNull
    public final TextView tvEndTimeValueFour;

    @NonNull
    public final TextView tvEndTimeValueOne;

    @NonNull
    public final TextView tvEndTimeValueThree;

    @NonNull
    public final TextView tvEndTimeValueTwo;

    @NonNull
    public final AppCompatTextView tvHintVoice;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvStartTimeTitleFour;

    @NonNull
    public final TextView tvStartTimeTitleOne;

    @NonNull
    public final TextView tvStartTimeTitleThree;

    @NonNull
    public final TextView tvStartTimeTitleTwo;

    @NonNull
    public final TextView tvStartTimeValueFour;

    @NonNull
    public final TextView tvStartTimeValueOne;

    @NonNull
    public final TextView tvStartTimeValueThree;

    @NonNull
    public final TextView tvStartTimeValueTwo;

    /**
     * Private so that only bind can create instances, which is what guarantees every argument was
     * checked for null first. The parameter order must stay in step with the argument list in
     * bind's final call, because many adjacent parameters share the TextView type and a swap would
     * still compile.
     */
    private ActivityEzAudioCfgGangedConfigurationBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clUserDefinedTime, @NonNull ImageView ivAreaType,
            @NonNull ImageView ivDuration, @NonNull ImageView ivHintVoice,
            @NonNull LinearLayout llAreaType, @NonNull LinearLayout llTime,
            @NonNull LinearLayout llWeek, @NonNull RelativeLayout rlAreaType,
            @NonNull RelativeLayout rlAuditionVoice, @NonNull RelativeLayout rlDuration,
            @NonNull RelativeLayout rlHintVoice, @NonNull RelativeLayout rlStart,
            @NonNull Switch switch1, @NonNull CommonToolbar toolbar, @NonNull TextView tvAreaType,
            @NonNull TextView tvDayFive, @NonNull TextView tvDayFour, @NonNull TextView tvDayOne,
            @NonNull TextView tvDaySeven, @NonNull TextView tvDaySix, @NonNull TextView tvDayThree,
            @NonNull TextView tvDayTitle, @NonNull TextView tvDayTwo,
            @NonNull AppCompatTextView tvDuration, @NonNull TextView tvEndTimeTitleFour,
            @NonNull TextView tvEndTimeTitleOne, @NonNull TextView tvEndTimeTitleThree,
            @NonNull TextView tvEndTimeTitleTwo, @NonNull TextView tvEndTimeValueFour,
            @NonNull TextView tvEndTimeValueOne, @NonNull TextView tvEndTimeValueThree,
            @NonNull TextView tvEndTimeValueTwo, @NonNull AppCompatTextView tvHintVoice,
            @NonNull AppCompatTextView tvName, @NonNull TextView tvStartTimeTitleFour,
            @NonNull TextView tvStartTimeTitleOne, @NonNull TextView tvStartTimeTitleThree,
            @NonNull TextView tvStartTimeTitleTwo, @NonNull TextView tvStartTimeValueFour,
            @NonNull TextView tvStartTimeValueOne, @NonNull TextView tvStartTimeValueThree,
            @NonNull TextView tvStartTimeValueTwo) {
        // Plain field stores with no checks of their own; the non-null contract comes entirely
        // from bind.
        this.rootView = rootView;
        this.clUserDefinedTime = clUserDefinedTime;
        this.ivAreaType = ivAreaType;
        this.ivDuration = ivDuration;
        this.ivHintVoice = ivHintVoice;
        this.llAreaType = llAreaType;
        this.llTime = llTime;
        this.llWeek = llWeek;
        this.rlAreaType = rlAreaType;
        this.rlAuditionVoice = rlAuditionVoice;
        this.rlDuration = rlDuration;
        this.rlHintVoice = rlHintVoice;
        this.rlStart = rlStart;
        this.switch1 = switch1;
        this.toolbar = toolbar;
        this.tvAreaType = tvAreaType;
        this.tvDayFive = tvDayFive;
        this.tvDayFour = tvDayFour;
        this.tvDayOne = tvDayOne;
        this.tvDaySeven = tvDaySeven;
        this.tvDaySix = tvDaySix;
        this.tvDayThree = tvDayThree;
        this.tvDayTitle = tvDayTitle;
        this.tvDayTwo = tvDayTwo;
        this.tvDuration = tvDuration;
        this.tvEndTimeTitleFour = tvEndTimeTitleFour;
        this.tvEndTimeTitleOne = tvEndTimeTitleOne;
        this.tvEndTimeTitleThree = tvEndTimeTitleThree;
        this.tvEndTimeTitleTwo = tvEndTimeTitleTwo;
        this.tvEndTimeValueFour = tvEndTimeValueFour;
        this.tvEndTimeValueOne = tvEndTimeValueOne;
        this.tvEndTimeValueThree = tvEndTimeValueThree;
        this.tvEndTimeValueTwo = tvEndTimeValueTwo;
        this.tvHintVoice = tvHintVoice;
        this.tvName = tvName;
        this.tvStartTimeTitleFour = tvStartTimeTitleFour;
        this.tvStartTimeTitleOne = tvStartTimeTitleOne;
        this.tvStartTimeTitleThree = tvStartTimeTitleThree;
        this.tvStartTimeTitleTwo = tvStartTimeTitleTwo;
        this.tvStartTimeValueFour = tvStartTimeValueFour;
        this.tvStartTimeValueOne = tvStartTimeValueOne;
        this.tvStartTimeValueThree = tvStartTimeValueThree;
        this.tvStartTimeValueTwo = tvStartTimeValueTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, with no lookup or inflation; repeated calls return the
        // same object.
        return rootView;
    }

    @NonNull
    public static ActivityEzAudioCfgGangedConfigurationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the layout parameters of the root have
        // no parent to be resolved against and the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEzAudioCfgGangedConfigurationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent rather than the inflated layout when it
        // attaches, and bind needs the layout's own root. Passing parent still lets the inflater
        // build layout parameters of the parent's type for the root.
        View root = inflater.inflate(R.layout.activity_ez_audio_cfg_ganged_configuration, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly and a null parent throws here.
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the root already attached to parent.
        return bind(root);
    }

    /**
     * Accepts the root of an inflated layout. findViewById searches the view itself and all its
     * descendants, so a larger tree holding these ids deeper down could satisfy the lookups, but
     * the final cast still requires rootView itself to be a LinearLayout.
     */
    @NonNull
    public static ActivityEzAudioCfgGangedConfigurationBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingName;
        // Each lookup first records its field name in missingName, then breaks out of this labeled
        // block if the result is null, which skips the constructor call and lands on the throw at
        // the end. For example, if every view up to tvDayOne is found but tvDaySeven is not,
        // missingName holds "tvDaySeven" at the break and the message reads "Missing required view
        // with ID: tvDaySeven". Later lookups are not attempted, so only the first absent view is
        // reported.
        missingId: {
            // Lookups run in alphabetical order of field name, and that order decides which view
            // gets reported when several are missing.
            missingName = "clUserDefinedTime";
            // The cast is not checked against the layout: a view with this id but another class
            // raises ClassCastException here instead of reaching the missing-view path.
            ConstraintLayout clUserDefinedTime = (ConstraintLayout) rootView.findViewById(R.id.clUserDefinedTime);
            if (clUserDefinedTime == null) {
                break missingId;
            }

            missingName = "ivAreaType";
            ImageView ivAreaType = (ImageView) rootView.findViewById(R.id.ivAreaType);
            if (ivAreaType == null) {
                break missingId;
            }

            missingName = "ivDuration";
            ImageView ivDuration = (ImageView) rootView.findViewById(R.id.ivDuration);
            if (ivDuration == null) {
                break missingId;
            }

            missingName = "ivHintVoice";
            ImageView ivHintVoice = (ImageView) rootView.findViewById(R.id.ivHintVoice);
            if (ivHintVoice == null) {
                break missingId;
            }

            missingName = "llAreaType";
            LinearLayout llAreaType = (LinearLayout) rootView.findViewById(R.id.llAreaType);
            if (llAreaType == null) {
                break missingId;
            }

            missingName = "llTime";
            LinearLayout llTime = (LinearLayout) rootView.findViewById(R.id.llTime);
            if (llTime == null) {
                break missingId;
            }

            missingName = "llWeek";
            LinearLayout llWeek = (LinearLayout) rootView.findViewById(R.id.llWeek);
            if (llWeek == null) {
                break missingId;
            }

            missingName = "rlAreaType";
            RelativeLayout rlAreaType = (RelativeLayout) rootView.findViewById(R.id.rlAreaType);
            if (rlAreaType == null) {
                break missingId;
            }

            missingName = "rlAuditionVoice";
            RelativeLayout rlAuditionVoice = (RelativeLayout) rootView.findViewById(R.id.rlAuditionVoice);
            if (rlAuditionVoice == null) {
                break missingId;
            }

            missingName = "rlDuration";
            RelativeLayout rlDuration = (RelativeLayout) rootView.findViewById(R.id.rlDuration);
            if (rlDuration == null) {
                break missingId;
            }

            missingName = "rlHintVoice";
            RelativeLayout rlHintVoice = (RelativeLayout) rootView.findViewById(R.id.rlHintVoice);
            if (rlHintVoice == null) {
                break missingId;
            }

            missingName = "rlStart";
            RelativeLayout rlStart = (RelativeLayout) rootView.findViewById(R.id.rlStart);
            if (rlStart == null) {
                break missingId;
            }

            // Cast to the platform Switch; a layout element of another switch class with this id
            // fails the cast even though the id resolves.
            missingName = "switch1";
            Switch switch1 = (Switch) rootView.findViewById(R.id.switch1);
            if (switch1 == null) {
                break missingId;
            }

            missingName = "toolbar";
            CommonToolbar toolbar = (CommonToolbar) rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingName = "tvAreaType";
            TextView tvAreaType = (TextView) rootView.findViewById(R.id.tvAreaType);
            if (tvAreaType == null) {
                break missingId;
            }

            missingName = "tvDayFive";
            TextView tvDayFive = (TextView) rootView.findViewById(R.id.tvDayFive);
            if (tvDayFive == null) {
                break missingId;
            }

            missingName = "tvDayFour";
            TextView tvDayFour = (TextView) rootView.findViewById(R.id.tvDayFour);
            if (tvDayFour == null) {
                break missingId;
            }

            missingName = "tvDayOne";
            TextView tvDayOne = (TextView) rootView.findViewById(R.id.tvDayOne);
            if (tvDayOne == null) {
                break missingId;
            }

            missingName = "tvDaySeven";
            TextView tvDaySeven = (TextView) rootView.findViewById(R.id.tvDaySeven);
            if (tvDaySeven == null) {
                break missingId;
            }

            missingName = "tvDaySix";
            TextView tvDaySix = (TextView) rootView.findViewById(R.id.tvDaySix);
            if (tvDaySix == null) {
                break missingId;
            }

            missingName = "tvDayThree";
            TextView tvDayThree = (TextView) rootView.findViewById(R.id.tvDayThree);
            if (tvDayThree == null) {
                break missingId;
            }

            missingName = "tvDayTitle";
            TextView tvDayTitle = (TextView) rootView.findViewById(R.id.tvDayTitle);
            if (tvDayTitle == null) {
                break missingId;
            }

            missingName = "tvDayTwo";
            TextView tvDayTwo = (TextView) rootView.findViewById(R.id.tvDayTwo);
            if (tvDayTwo == null) {
                break missingId;
            }

            missingName = "tvDuration";
            // One of three lookups cast to AppCompatTextView rather than TextView, with
            // tvHintVoice and tvName. Changing the layout element to a plain TextView would break
            // this cast even though the id still resolves.
            AppCompatTextView tvDuration = (AppCompatTextView) rootView.findViewById(R.id.tvDuration);
            if (tvDuration == null) {
                break missingId;
            }

            missingName = "tvEndTimeTitleFour";
            TextView tvEndTimeTitleFour = (TextView) rootView.findViewById(R.id.tvEndTimeTitleFour);
            if (tvEndTimeTitleFour == null) {
                break missingId;
            }

            missingName = "tvEndTimeTitleOne";
            TextView tvEndTimeTitleOne = (TextView) rootView.findViewById(R.id.tvEndTimeTitleOne);
            if (tvEndTimeTitleOne == null) {
                break missingId;
            }

            missingName = "tvEndTimeTitleThree";
            TextView tvEndTimeTitleThree = (TextView) rootView.findViewById(R.id.tvEndTimeTitleThree);
            if (tvEndTimeTitleThree == null) {
                break missingId;
            }

            missingName = "tvEndTimeTitleTwo";
            TextView tvEndTimeTitleTwo = (TextView) rootView.findViewById(R.id.tvEndTimeTitleTwo);
            if (tvEndTimeTitleTwo == null) {
                break missingId;
            }

            missingName = "tvEndTimeValueFour";
            TextView tvEndTimeValueFour = (TextView) rootView.findViewById(R.id.tvEndTimeValueFour);
            if (tvEndTimeValueFour == null) {
                break missingId;
            }

            missingName = "tvEndTimeValueOne";
            TextView tvEndTimeValueOne = (TextView) rootView.findViewById(R.id.tvEndTimeValueOne);
            if (tvEndTimeValueOne == null) {
                break missingId;
            }

            missingName = "tvEndTimeValueThree";
            TextView tvEndTimeValueThree = (TextView) rootView.findViewById(R.id.tvEndTimeValueThree);
            if (tvEndTimeValueThree == null) {
                break missingId;
            }

            missingName = "tvEndTimeValueTwo";
            TextView tvEndTimeValueTwo = (TextView) rootView.findViewById(R.id.tvEndTimeValueTwo);
            if (tvEndTimeValueTwo == null) {
                break missingId;
            }

            missingName = "tvHintVoice";
            AppCompatTextView tvHintVoice = (AppCompatTextView) rootView.findViewById(R.id.tvHintVoice);
            if (tvHintVoice == null) {
                break missingId;
            }

            missingName = "tvName";
            AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingName = "tvStartTimeTitleFour";
            TextView tvStartTimeTitleFour = (TextView) rootView.findViewById(R.id.tvStartTimeTitleFour);
            if (tvStartTimeTitleFour == null) {
                break missingId;
            }

            missingName = "tvStartTimeTitleOne";
            TextView tvStartTimeTitleOne = (TextView) rootView.findViewById(R.id.tvStartTimeTitleOne);
            if (tvStartTimeTitleOne == null) {
                break missingId;
            }

            missingName = "tvStartTimeTitleThree";
            TextView tvStartTimeTitleThree = (TextView) rootView.findViewById(R.id.tvStartTimeTitleThree);
            if (tvStartTimeTitleThree == null) {
                break missingId;
            }

            missingName = "tvStartTimeTitleTwo";
            TextView tvStartTimeTitleTwo = (TextView) rootView.findViewById(R.id.tvStartTimeTitleTwo);
            if (tvStartTimeTitleTwo == null) {
                break missingId;
            }

            missingName = "tvStartTimeValueFour";
            TextView tvStartTimeValueFour = (TextView) rootView.findViewById(R.id.tvStartTimeValueFour);
            if (tvStartTimeValueFour == null) {
                break missingId;
            }

            missingName = "tvStartTimeValueOne";
            TextView tvStartTimeValueOne = (TextView) rootView.findViewById(R.id.tvStartTimeValueOne);
            if (tvStartTimeValueOne == null) {
                break missingId;
            }

            missingName = "tvStartTimeValueThree";
            TextView tvStartTimeValueThree = (TextView) rootView.findViewById(R.id.tvStartTimeValueThree);
            if (tvStartTimeValueThree == null) {
                break missingId;
            }

            missingName = "tvStartTimeValueTwo";
            TextView tvStartTimeValueTwo = (TextView) rootView.findViewById(R.id.tvStartTimeValueTwo);
            if (tvStartTimeValueTwo == null) {
                break missingId;
            }

            // Reached only when all forty-two lookups succeeded. The root cast happens only here,
            // so a root that is not a LinearLayout but contains every id throws ClassCastException
            // at this point rather than the missing-view exception.
            return new ActivityEzAudioCfgGangedConfigurationBinding((LinearLayout) rootView,
                    clUserDefinedTime, ivAreaType, ivDuration, ivHintVoice, llAreaType, llTime,
                    llWeek, rlAreaType, rlAuditionVoice, rlDuration, rlHintVoice, rlStart, switch1,
                    toolbar, tvAreaType, tvDayFive, tvDayFour, tvDayOne, tvDaySeven, tvDaySix,
                    tvDayThree, tvDayTitle, tvDayTwo, tvDuration, tvEndTimeTitleFour,
                    tvEndTimeTitleOne, tvEndTimeTitleThree, tvEndTimeTitleTwo, tvEndTimeValueFour,
                    tvEndTimeValueOne, tvEndTimeValueThree, tvEndTimeValueTwo, tvHintVoice, tvName,
                    tvStartTimeTitleFour, tvStartTimeTitleOne, tvStartTimeTitleThree,
                    tvStartTimeTitleTwo, tvStartTimeValueFour, tvStartTimeValueOne,
                    tvStartTimeValueThree, tvStartTimeValueTwo);
        }
        // Reachable only through a break, and every break follows an assignment to missingName, so
        // the name passed to concat is never null and always matches the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
