/*
 * Holds typed references to the 37 child views of the activity_ez_area_general_configuration
 * layout and to its ConstraintLayout root. The children are a toolbar, a switch, image and
 * container rows, seven day labels, and four pairs each of start and end title and value labels.
 * Both inflate overloads build the tree and hand it to bind. bind looks up each child by id in
 * alphabetical field order and stops at the first one missing, throwing with its field name;
 * otherwise it passes all of them, in that same order, to the private constructor. Callers then
 * read the public final fields and use getRoot as the content view.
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

public final class ActivityEzAreaGeneralConfigurationBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast to ConstraintLayout, so a layout with a
     * different root type fails with ClassCastException before any holder exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every field below, this is declared final and non-null, and is set only from a
     * successful findViewById in bind. A view found under the id but of a different class throws
     * ClassCastException at that assignment instead of being reported as missing.
     */
    @NonNull
    public final ConstraintLayout clUserDefinedTime;

    @NonNull
    public final ImageView ivAreaType;

    @NonNull
    public final ImageView ivFtpStartValue;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final RelativeLayout rlAreaType;

    @NonNull
    public final RelativeLayout rlFtpStart;

    @NonNull
    public final RelativeLayout rlFtpStartValue;

    /**
     * Typed as android.widget.Switch, so the view under R.id.switch1 has to be that class or a
     * subclass of it.
     */
    @NonNull
    public final Switch switch1;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView tvAreaType;

    /**
     * The seven day labels and tvDayTitle appear in alphabetical order (Five, Four, One, Seven,
     * Six, Three, Title, Two) here, in the constructor and in bind. Code that needs them in week
     * order must arrange them itself.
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
     * The start and end time groups each have four titles and four values, also ordered
     * alphabetically as Four, One, Three, Two rather than by number.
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
    public final TextView tvFtpStartValue;

    /**
     * Unlike the other labels this one is typed AppCompatTextView, so a plain TextView under
     * R.id.tvName fails the cast in bind.
     */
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
     * Takes the root plus 37 views in the same alphabetical order as the fields. Most are
     * TextView, so swapping two arguments still compiles and silently binds one label to another's
     * field. Adding or renaming a view therefore needs the field, the parameter, the assignment,
     * the lookup in bind and the constructor call changed together.
     */
    private ActivityEzAreaGeneralConfigurationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clUserDefinedTime, @NonNull ImageView ivAreaType,
            @NonNull ImageView ivFtpStartValue, @NonNull LinearLayout llTime,
            @NonNull LinearLayout llWeek, @NonNull RelativeLayout rlAreaType,
            @NonNull RelativeLayout rlFtpStart, @NonNull RelativeLayout rlFtpStartValue,
            @NonNull Switch switch1, @NonNull CommonToolbar toolbar, @NonNull TextView tvAreaType,
            @NonNull TextView tvDayFive, @NonNull TextView tvDayFour, @NonNull TextView tvDayOne,
            @NonNull TextView tvDaySeven, @NonNull TextView tvDaySix, @NonNull TextView tvDayThree,
            @NonNull TextView tvDayTitle, @NonNull TextView tvDayTwo,
            @NonNull TextView tvEndTimeTitleFour, @NonNull TextView tvEndTimeTitleOne,
            @NonNull TextView tvEndTimeTitleThree, @NonNull TextView tvEndTimeTitleTwo,
            @NonNull TextView tvEndTimeValueFour, @NonNull TextView tvEndTimeValueOne,
            @NonNull TextView tvEndTimeValueThree, @NonNull TextView tvEndTimeValueTwo,
            @NonNull TextView tvFtpStartValue, @NonNull AppCompatTextView tvName,
            @NonNull TextView tvStartTimeTitleFour, @NonNull TextView tvStartTimeTitleOne,
            @NonNull TextView tvStartTimeTitleThree, @NonNull TextView tvStartTimeTitleTwo,
            @NonNull TextView tvStartTimeValueFour, @NonNull TextView tvStartTimeValueOne,
            @NonNull TextView tvStartTimeValueThree, @NonNull TextView tvStartTimeValueTwo) {
        this.rootView = rootView;
        this.clUserDefinedTime = clUserDefinedTime;
        this.ivAreaType = ivAreaType;
        this.ivFtpStartValue = ivFtpStartValue;
        this.llTime = llTime;
        this.llWeek = llWeek;
        this.rlAreaType = rlAreaType;
        this.rlFtpStart = rlFtpStart;
        this.rlFtpStartValue = rlFtpStartValue;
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
        this.tvEndTimeTitleFour = tvEndTimeTitleFour;
        this.tvEndTimeTitleOne = tvEndTimeTitleOne;
        this.tvEndTimeTitleThree = tvEndTimeTitleThree;
        this.tvEndTimeTitleTwo = tvEndTimeTitleTwo;
        this.tvEndTimeValueFour = tvEndTimeValueFour;
        this.tvEndTimeValueOne = tvEndTimeValueOne;
        this.tvEndTimeValueThree = tvEndTimeValueThree;
        this.tvEndTimeValueTwo = tvEndTimeValueTwo;
        this.tvFtpStartValue = tvFtpStartValue;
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

    /**
     * Returns the same view that was passed to bind, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static ActivityEzAreaGeneralConfigurationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEzAreaGeneralConfigurationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when the caller wants attaching, so the inflater returns the layout
        // root itself; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_ez_area_general_configuration, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException, so
        // attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so rootView must be the root of this
     * layout. If it is not, the first lookup, clUserDefinedTime, usually already fails.
     */
    @NonNull
    public static ActivityEzAreaGeneralConfigurationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // Checks stop at the first absent view. If clUserDefinedTime is absent, no later view
            // is looked up and the message is "Missing required view with ID: clUserDefinedTime".
            missingId = "clUserDefinedTime";
            ConstraintLayout clUserDefinedTime = rootView.findViewById(R.id.clUserDefinedTime);
            if (clUserDefinedTime == null) {
                break missingId;
            }

            missingId = "ivAreaType";
            ImageView ivAreaType = rootView.findViewById(R.id.ivAreaType);
            if (ivAreaType == null) {
                break missingId;
            }

            missingId = "ivFtpStartValue";
            ImageView ivFtpStartValue = rootView.findViewById(R.id.ivFtpStartValue);
            if (ivFtpStartValue == null) {
                break missingId;
            }

            missingId = "llTime";
            LinearLayout llTime = rootView.findViewById(R.id.llTime);
            if (llTime == null) {
                break missingId;
            }

            missingId = "llWeek";
            LinearLayout llWeek = rootView.findViewById(R.id.llWeek);
            if (llWeek == null) {
                break missingId;
            }

            missingId = "rlAreaType";
            RelativeLayout rlAreaType = rootView.findViewById(R.id.rlAreaType);
            if (rlAreaType == null) {
                break missingId;
            }

            missingId = "rlFtpStart";
            RelativeLayout rlFtpStart = rootView.findViewById(R.id.rlFtpStart);
            if (rlFtpStart == null) {
                break missingId;
            }

            missingId = "rlFtpStartValue";
            RelativeLayout rlFtpStartValue = rootView.findViewById(R.id.rlFtpStartValue);
            if (rlFtpStartValue == null) {
                break missingId;
            }

            missingId = "switch1";
            Switch switch1 = rootView.findViewById(R.id.switch1);
            if (switch1 == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvAreaType";
            TextView tvAreaType = rootView.findViewById(R.id.tvAreaType);
            if (tvAreaType == null) {
                break missingId;
            }

            // Because order is alphabetical, if both tvDayOne and tvDaySeven are absent the
            // message names tvDayOne, since One sorts before Seven and the loop never reaches the
            // second check.
            missingId = "tvDayFive";
            TextView tvDayFive = rootView.findViewById(R.id.tvDayFive);
            if (tvDayFive == null) {
                break missingId;
            }

            missingId = "tvDayFour";
            TextView tvDayFour = rootView.findViewById(R.id.tvDayFour);
            if (tvDayFour == null) {
                break missingId;
            }

            missingId = "tvDayOne";
            TextView tvDayOne = rootView.findViewById(R.id.tvDayOne);
            if (tvDayOne == null) {
                break missingId;
            }

            missingId = "tvDaySeven";
            TextView tvDaySeven = rootView.findViewById(R.id.tvDaySeven);
            if (tvDaySeven == null) {
                break missingId;
            }

            missingId = "tvDaySix";
            TextView tvDaySix = rootView.findViewById(R.id.tvDaySix);
            if (tvDaySix == null) {
                break missingId;
            }

            missingId = "tvDayThree";
            TextView tvDayThree = rootView.findViewById(R.id.tvDayThree);
            if (tvDayThree == null) {
                break missingId;
            }

            missingId = "tvDayTitle";
            TextView tvDayTitle = rootView.findViewById(R.id.tvDayTitle);
            if (tvDayTitle == null) {
                break missingId;
            }

            missingId = "tvDayTwo";
            TextView tvDayTwo = rootView.findViewById(R.id.tvDayTwo);
            if (tvDayTwo == null) {
                break missingId;
            }

            // As with the day labels, tvEndTimeTitleFour is checked before tvEndTimeTitleOne, so
            // when several end time views are absent the reported one is the first in this order,
            // not the lowest number.
            missingId = "tvEndTimeTitleFour";
            TextView tvEndTimeTitleFour = rootView.findViewById(R.id.tvEndTimeTitleFour);
            if (tvEndTimeTitleFour == null) {
                break missingId;
            }

            missingId = "tvEndTimeTitleOne";
            TextView tvEndTimeTitleOne = rootView.findViewById(R.id.tvEndTimeTitleOne);
            if (tvEndTimeTitleOne == null) {
                break missingId;
            }

            missingId = "tvEndTimeTitleThree";
            TextView tvEndTimeTitleThree = rootView.findViewById(R.id.tvEndTimeTitleThree);
            if (tvEndTimeTitleThree == null) {
                break missingId;
            }

            missingId = "tvEndTimeTitleTwo";
            TextView tvEndTimeTitleTwo = rootView.findViewById(R.id.tvEndTimeTitleTwo);
            if (tvEndTimeTitleTwo == null) {
                break missingId;
            }

            missingId = "tvEndTimeValueFour";
            TextView tvEndTimeValueFour = rootView.findViewById(R.id.tvEndTimeValueFour);
            if (tvEndTimeValueFour == null) {
                break missingId;
            }

            missingId = "tvEndTimeValueOne";
            TextView tvEndTimeValueOne = rootView.findViewById(R.id.tvEndTimeValueOne);
            if (tvEndTimeValueOne == null) {
                break missingId;
            }

            missingId = "tvEndTimeValueThree";
            TextView tvEndTimeValueThree = rootView.findViewById(R.id.tvEndTimeValueThree);
            if (tvEndTimeValueThree == null) {
                break missingId;
            }

            missingId = "tvEndTimeValueTwo";
            TextView tvEndTimeValueTwo = rootView.findViewById(R.id.tvEndTimeValueTwo);
            if (tvEndTimeValueTwo == null) {
                break missingId;
            }

            missingId = "tvFtpStartValue";
            TextView tvFtpStartValue = rootView.findViewById(R.id.tvFtpStartValue);
            if (tvFtpStartValue == null) {
                break missingId;
            }

            // Both a missing view and a view of the wrong class stop binding here. Only a null
            // result goes through the break and is named in the message; a wrong class throws
            // ClassCastException directly.
            missingId = "tvName";
            AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvStartTimeTitleFour";
            TextView tvStartTimeTitleFour = rootView.findViewById(R.id.tvStartTimeTitleFour);
            if (tvStartTimeTitleFour == null) {
                break missingId;
            }

            missingId = "tvStartTimeTitleOne";
            TextView tvStartTimeTitleOne = rootView.findViewById(R.id.tvStartTimeTitleOne);
            if (tvStartTimeTitleOne == null) {
                break missingId;
            }

            missingId = "tvStartTimeTitleThree";
            TextView tvStartTimeTitleThree = rootView.findViewById(R.id.tvStartTimeTitleThree);
            if (tvStartTimeTitleThree == null) {
                break missingId;
            }

            missingId = "tvStartTimeTitleTwo";
            TextView tvStartTimeTitleTwo = rootView.findViewById(R.id.tvStartTimeTitleTwo);
            if (tvStartTimeTitleTwo == null) {
                break missingId;
            }

            missingId = "tvStartTimeValueFour";
            TextView tvStartTimeValueFour = rootView.findViewById(R.id.tvStartTimeValueFour);
            if (tvStartTimeValueFour == null) {
                break missingId;
            }

            missingId = "tvStartTimeValueOne";
            TextView tvStartTimeValueOne = rootView.findViewById(R.id.tvStartTimeValueOne);
            if (tvStartTimeValueOne == null) {
                break missingId;
            }

            missingId = "tvStartTimeValueThree";
            TextView tvStartTimeValueThree = rootView.findViewById(R.id.tvStartTimeValueThree);
            if (tvStartTimeValueThree == null) {
                break missingId;
            }

            missingId = "tvStartTimeValueTwo";
            TextView tvStartTimeValueTwo = rootView.findViewById(R.id.tvStartTimeValueTwo);
            if (tvStartTimeValueTwo == null) {
                break missingId;
            }

            // Reached only after all 37 lookups returned non-null; the arguments follow the
            // constructor's parameter order exactly.
            return new ActivityEzAreaGeneralConfigurationBinding((ConstraintLayout) rootView,
                    clUserDefinedTime, ivAreaType, ivFtpStartValue, llTime, llWeek, rlAreaType,
                    rlFtpStart, rlFtpStartValue, switch1, toolbar, tvAreaType, tvDayFive, tvDayFour,
                    tvDayOne, tvDaySeven, tvDaySix, tvDayThree, tvDayTitle, tvDayTwo,
                    tvEndTimeTitleFour, tvEndTimeTitleOne, tvEndTimeTitleThree, tvEndTimeTitleTwo,
                    tvEndTimeValueFour, tvEndTimeValueOne, tvEndTimeValueThree, tvEndTimeValueTwo,
                    tvFtpStartValue, tvName, tvStartTimeTitleFour, tvStartTimeTitleOne,
                    tvStartTimeTitleThree, tvStartTimeTitleTwo, tvStartTimeValueFour,
                    tvStartTimeValueOne, tvStartTimeValueThree, tvStartTimeValueTwo);
        }
        // Reached only through a break, so missingId holds the field name set just before the
        // lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
