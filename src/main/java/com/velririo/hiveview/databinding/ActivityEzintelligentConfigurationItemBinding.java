/*
 * Binds the views of the activity_ezintelligent_configuration_item layout to typed fields so
 * callers can reach each widget without repeated lookups. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up every required child by ID in a fixed order, assigns
 * each result to a local of the declared widget type, and passes them all to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partly filled
 * object, so every field of a constructed instance holds a non-null reference. The instance keeps
 * no state beyond these references and the root.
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
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

/**
 * Instances are created only by bind through the private constructor. The fields are public and
 * final, so callers read widgets directly but cannot replace them after binding.
 */
public final class ActivityEzintelligentConfigurationItemBinding implements ViewBinding {
    /**
     * The layout's root, typed as LinearLayout because bind casts the view it receives to that
     * type. It is not looked up by ID like the other fields and is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIllegalStopTime;

    @NonNull
    public final ImageView ivNumberOfPeople;

    @NonNull
    public final ImageView ivPersonSelect;

    @NonNull
    public final ImageView ivSensitivity;

    @NonNull
    public final ImageView ivVehicleSelect;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout llAreaInvasion;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llPersonSelect;

    @NonNull
    public final LinearLayout llVehicleSelect;

    @NonNull
    public final RelativeLayout rlConventionalLinkageConfiguration;

    @NonNull
    public final RelativeLayout rlIllegalStopTime;

    @NonNull
    public final RelativeLayout rlLightingLinkageConfiguration;

    @NonNull
    public final RelativeLayout rlNumberOfPeople;

    @NonNull
    public final RelativeLayout rlPersonSelect;

    @NonNull
    public final RelativeLayout rlSensitivity;

    @NonNull
    public final RelativeLayout rlSetArea;

    @NonNull
    public final RelativeLayout rlSoundLinkageConfiguration;

    @NonNull
    public final RelativeLayout rlTargetMultiplier;

    @NonNull
    public final RelativeLayout rlTargetTracking;

    @NonNull
    public final Switch switch1;

    @NonNull
    public final Switch switchTargetMultiplier;

    @NonNull
    public final Switch switchTargetTracking;

    @NonNull
    public final Switch switchVideoStreamOverlayDetectionBox;

    /**
     * CommonToolbar is a project widget class, so the view with this ID must be a CommonToolbar or
     * a subclass of it for the assignment in bind to succeed.
     */
    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    /**
     * Typed as plain TextView, unlike tvName and the other AppCompatTextView fields, so only
     * TextView methods are available on it without a cast.
     */
    @NonNull
    public final TextView tvIllegalStopTime;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvNumberOfPeople;

    @NonNull
    public final TextView tvSensitivity;

    @NonNull
    public final AppCompatTextView tvTargetMultiplier;

    @NonNull
    public final AppCompatTextView tvTargetTracking;

    @NonNull
    public final AppCompatTextView tvVideoStreamOverlayDetectionBox;

    private ActivityEzintelligentConfigurationItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIllegalStopTime, @NonNull ImageView ivNumberOfPeople,
            @NonNull ImageView ivPersonSelect, @NonNull ImageView ivSensitivity,
            @NonNull ImageView ivVehicleSelect, @NonNull LinearLayout ll2,
            @NonNull LinearLayout llAreaInvasion, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llPersonSelect, @NonNull LinearLayout llVehicleSelect,
            @NonNull RelativeLayout rlConventionalLinkageConfiguration,
            @NonNull RelativeLayout rlIllegalStopTime,
            @NonNull RelativeLayout rlLightingLinkageConfiguration,
            @NonNull RelativeLayout rlNumberOfPeople, @NonNull RelativeLayout rlPersonSelect,
            @NonNull RelativeLayout rlSensitivity, @NonNull RelativeLayout rlSetArea,
            @NonNull RelativeLayout rlSoundLinkageConfiguration,
            @NonNull RelativeLayout rlTargetMultiplier, @NonNull RelativeLayout rlTargetTracking,
            @NonNull Switch switch1, @NonNull Switch switchTargetMultiplier,
            @NonNull Switch switchTargetTracking,
            @NonNull Switch switchVideoStreamOverlayDetectionBox,
            @NonNull CommonToolbar toolbar, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull TextView tvIllegalStopTime,
            @NonNull AppCompatTextView tvName, @NonNull TextView tvNumberOfPeople,
            @NonNull TextView tvSensitivity, @NonNull AppCompatTextView tvTargetMultiplier,
            @NonNull AppCompatTextView tvTargetTracking,
            @NonNull AppCompatTextView tvVideoStreamOverlayDetectionBox) {
        this.rootView = rootView;
        this.ivIllegalStopTime = ivIllegalStopTime;
        this.ivNumberOfPeople = ivNumberOfPeople;
        this.ivPersonSelect = ivPersonSelect;
        this.ivSensitivity = ivSensitivity;
        this.ivVehicleSelect = ivVehicleSelect;
        this.ll2 = ll2;
        this.llAreaInvasion = llAreaInvasion;
        this.llContent = llContent;
        this.llPersonSelect = llPersonSelect;
        this.llVehicleSelect = llVehicleSelect;
        this.rlConventionalLinkageConfiguration = rlConventionalLinkageConfiguration;
        this.rlIllegalStopTime = rlIllegalStopTime;
        this.rlLightingLinkageConfiguration = rlLightingLinkageConfiguration;
        this.rlNumberOfPeople = rlNumberOfPeople;
        this.rlPersonSelect = rlPersonSelect;
        this.rlSensitivity = rlSensitivity;
        this.rlSetArea = rlSetArea;
        this.rlSoundLinkageConfiguration = rlSoundLinkageConfiguration;
        this.rlTargetMultiplier = rlTargetMultiplier;
        this.rlTargetTracking = rlTargetTracking;
        this.switch1 = switch1;
        this.switchTargetMultiplier = switchTargetMultiplier;
        this.switchTargetTracking = switchTargetTracking;
        this.switchVideoStreamOverlayDetectionBox = switchVideoStreamOverlayDetectionBox;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvIllegalStopTime = tvIllegalStopTime;
        this.tvName = tvName;
        this.tvNumberOfPeople = tvNumberOfPeople;
        this.tvSensitivity = tvSensitivity;
        this.tvTargetMultiplier = tvTargetMultiplier;
        this.tvTargetTracking = tvTargetTracking;
        this.tvVideoStreamOverlayDetectionBox = tvVideoStreamOverlayDetectionBox;
    }

    /**
     * Returns the view given to bind, narrowed to LinearLayout through a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The inflated root therefore gets no layout parameters from a
     * parent, its own layout_ attributes are ignored, and it is not attached anywhere.
     */
    @NonNull
    public static ActivityEzintelligentConfigurationItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView directly.
     */
    @NonNull
    public static ActivityEzintelligentConfigurationItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from the parent's type without adding it. The add happens in the next step instead,
        // so bind always receives the layout root rather than the parent that inflate returns when
        // it attaches.
        View root = inflater.inflate(R.layout.activity_ezintelligent_configuration_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. When attachToParent is true and a view is missing,
        // the exception is thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, but it is cast only in the final return after every lookup
     * succeeds, so any other root type fails there with ClassCastException rather than
     * NullPointerException. findViewById searches rootView and its descendants, so an ID that
     * occurs more than once resolves to the first match in the traversal.
     */
    @NonNull
    public static ActivityEzintelligentConfigurationItemBinding bind(@NonNull View rootView) {
        // Leaving the block reports the first view that could not be found.
        String missingId;
        // The label lets each failed lookup skip the constructor call and go straight to the
        // throw, with missingId already naming the view being looked up.
        missingId: {
            // missingId is set before each lookup, so its value at a break is exactly the name
            // that failed. Example: if ivIllegalStopTime and ivNumberOfPeople are found but
            // ivPersonSelect is not, the third break leaves missingId as "ivPersonSelect", the
            // message becomes "Missing required view with ID: ivPersonSelect", and views later in
            // the order are never searched.
            missingId = "ivIllegalStopTime";
            // findViewById is generic, so the cast to ImageView happens on this assignment. A
            // widget of an unrelated class with this ID throws ClassCastException here before the
            // null check is reached.
            ImageView ivIllegalStopTime = rootView.findViewById(R.id.ivIllegalStopTime);
            if (ivIllegalStopTime == null) {
                break missingId;
            }

            missingId = "ivNumberOfPeople";
            ImageView ivNumberOfPeople = rootView.findViewById(R.id.ivNumberOfPeople);
            if (ivNumberOfPeople == null) {
                break missingId;
            }

            missingId = "ivPersonSelect";
            ImageView ivPersonSelect = rootView.findViewById(R.id.ivPersonSelect);
            if (ivPersonSelect == null) {
                break missingId;
            }

            missingId = "ivSensitivity";
            ImageView ivSensitivity = rootView.findViewById(R.id.ivSensitivity);
            if (ivSensitivity == null) {
                break missingId;
            }

            missingId = "ivVehicleSelect";
            ImageView ivVehicleSelect = rootView.findViewById(R.id.ivVehicleSelect);
            if (ivVehicleSelect == null) {
                break missingId;
            }

            missingId = "ll2";
            LinearLayout ll2 = rootView.findViewById(R.id.ll2);
            if (ll2 == null) {
                break missingId;
            }

            missingId = "llAreaInvasion";
            LinearLayout llAreaInvasion = rootView.findViewById(R.id.llAreaInvasion);
            if (llAreaInvasion == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.llContent);
            if (llContent == null) {
                break missingId;
            }

            missingId = "llPersonSelect";
            LinearLayout llPersonSelect = rootView.findViewById(R.id.llPersonSelect);
            if (llPersonSelect == null) {
                break missingId;
            }

            missingId = "llVehicleSelect";
            LinearLayout llVehicleSelect = rootView.findViewById(R.id.llVehicleSelect);
            if (llVehicleSelect == null) {
                break missingId;
            }

            // The reported string and the R.id reference are separate literals; here each string
            // equals the ID name, and renaming one does not change the other.
            missingId = "rlConventionalLinkageConfiguration";
            RelativeLayout rlConventionalLinkageConfiguration = rootView.findViewById(R.id.rlConventionalLinkageConfiguration);
            if (rlConventionalLinkageConfiguration == null) {
                break missingId;
            }

            missingId = "rlIllegalStopTime";
            RelativeLayout rlIllegalStopTime = rootView.findViewById(R.id.rlIllegalStopTime);
            if (rlIllegalStopTime == null) {
                break missingId;
            }

            missingId = "rlLightingLinkageConfiguration";
            RelativeLayout rlLightingLinkageConfiguration = rootView.findViewById(R.id.rlLightingLinkageConfiguration);
            if (rlLightingLinkageConfiguration == null) {
                break missingId;
            }

            missingId = "rlNumberOfPeople";
            RelativeLayout rlNumberOfPeople = rootView.findViewById(R.id.rlNumberOfPeople);
            if (rlNumberOfPeople == null) {
                break missingId;
            }

            missingId = "rlPersonSelect";
            RelativeLayout rlPersonSelect = rootView.findViewById(R.id.rlPersonSelect);
            if (rlPersonSelect == null) {
                break missingId;
            }

            missingId = "rlSensitivity";
            RelativeLayout rlSensitivity = rootView.findViewById(R.id.rlSensitivity);
            if (rlSensitivity == null) {
                break missingId;
            }

            missingId = "rlSetArea";
            RelativeLayout rlSetArea = rootView.findViewById(R.id.rlSetArea);
            if (rlSetArea == null) {
                break missingId;
            }

            missingId = "rlSoundLinkageConfiguration";
            RelativeLayout rlSoundLinkageConfiguration = rootView.findViewById(R.id.rlSoundLinkageConfiguration);
            if (rlSoundLinkageConfiguration == null) {
                break missingId;
            }

            missingId = "rlTargetMultiplier";
            RelativeLayout rlTargetMultiplier = rootView.findViewById(R.id.rlTargetMultiplier);
            if (rlTargetMultiplier == null) {
                break missingId;
            }

            missingId = "rlTargetTracking";
            RelativeLayout rlTargetTracking = rootView.findViewById(R.id.rlTargetTracking);
            if (rlTargetTracking == null) {
                break missingId;
            }

            // Lookups follow the constructor's field order, which is alphabetical by field name
            // rather than the order of the view hierarchy, so the reported name is the first
            // missing view in this sequence.
            missingId = "switch1";
            Switch switch1 = rootView.findViewById(R.id.switch1);
            if (switch1 == null) {
                break missingId;
            }

            missingId = "switchTargetMultiplier";
            Switch switchTargetMultiplier = rootView.findViewById(R.id.switchTargetMultiplier);
            if (switchTargetMultiplier == null) {
                break missingId;
            }

            missingId = "switchTargetTracking";
            Switch switchTargetTracking = rootView.findViewById(R.id.switchTargetTracking);
            if (switchTargetTracking == null) {
                break missingId;
            }

            missingId = "switchVideoStreamOverlayDetectionBox";
            Switch switchVideoStreamOverlayDetectionBox = rootView.findViewById(R.id.switchVideoStreamOverlayDetectionBox);
            if (switchVideoStreamOverlayDetectionBox == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tv1";
            AppCompatTextView tv1 = rootView.findViewById(R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            missingId = "tv2";
            AppCompatTextView tv2 = rootView.findViewById(R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            missingId = "tvIllegalStopTime";
            TextView tvIllegalStopTime = rootView.findViewById(R.id.tvIllegalStopTime);
            if (tvIllegalStopTime == null) {
                break missingId;
            }

            missingId = "tvName";
            AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvNumberOfPeople";
            TextView tvNumberOfPeople = rootView.findViewById(R.id.tvNumberOfPeople);
            if (tvNumberOfPeople == null) {
                break missingId;
            }

            missingId = "tvSensitivity";
            TextView tvSensitivity = rootView.findViewById(R.id.tvSensitivity);
            if (tvSensitivity == null) {
                break missingId;
            }

            missingId = "tvTargetMultiplier";
            AppCompatTextView tvTargetMultiplier = rootView.findViewById(R.id.tvTargetMultiplier);
            if (tvTargetMultiplier == null) {
                break missingId;
            }

            missingId = "tvTargetTracking";
            AppCompatTextView tvTargetTracking = rootView.findViewById(R.id.tvTargetTracking);
            if (tvTargetTracking == null) {
                break missingId;
            }

            missingId = "tvVideoStreamOverlayDetectionBox";
            AppCompatTextView tvVideoStreamOverlayDetectionBox = rootView.findViewById(R.id.tvVideoStreamOverlayDetectionBox);
            if (tvVideoStreamOverlayDetectionBox == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast of rootView to LinearLayout
            // happens here, after all checks.
            return new ActivityEzintelligentConfigurationItemBinding((LinearLayout) rootView,
                    ivIllegalStopTime, ivNumberOfPeople, ivPersonSelect, ivSensitivity,
                    ivVehicleSelect, ll2, llAreaInvasion, llContent, llPersonSelect, llVehicleSelect,
                    rlConventionalLinkageConfiguration, rlIllegalStopTime,
                    rlLightingLinkageConfiguration, rlNumberOfPeople, rlPersonSelect, rlSensitivity,
                    rlSetArea, rlSoundLinkageConfiguration, rlTargetMultiplier, rlTargetTracking,
                    switch1, switchTargetMultiplier, switchTargetTracking,
                    switchVideoStreamOverlayDetectionBox, toolbar, tv1, tv2, tvIllegalStopTime,
                    tvName, tvNumberOfPeople, tvSensitivity, tvTargetMultiplier, tvTargetTracking,
                    tvVideoStreamOverlayDetectionBox);
        }
        // Reached only through a break, because a complete match returns from inside the block;
        // the message carries the name left in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
