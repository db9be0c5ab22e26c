/*
 * Gives typed, non-null access to the views of the fragment_frm_traverse_detect layout. A caller
 * either inflates that layout through one of the two inflate overloads, both of which end in bind,
 * or passes an already inflated tree to bind directly. bind resolves 23 child views in a fixed
 * order, stops at the first one it cannot find and throws with that view's name. When all are
 * present it hands them to the private constructor. Every field is final, so an instance keeps the
 * same views for its whole life, and getRoot returns the outer LinearLayout.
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

import com.velririo.hiveview.R;

public final class FragmentFrmTraverseDetectBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and reached only through getRoot; the cast in bind
     * ensures it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is set once by the private constructor, which bind calls only after
     * every lookup returned non-null, so no field of a built instance is null.
     */
    @NonNull
    public final ImageView ivPersonSelect;

    @NonNull
    public final ImageView ivSensitivity;

    @NonNull
    public final ImageView ivVehicleSelect;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llPersonSelect;

    @NonNull
    public final LinearLayout llVehicleSelect;

    @NonNull
    public final RelativeLayout rlConventionalLinkageConfiguration;

    @NonNull
    public final RelativeLayout rlLightingLinkageConfiguration;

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

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvSensitivity;

    @NonNull
    public final AppCompatTextView tvTargetMultiplier;

    @NonNull
    public final AppCompatTextView tvTargetTracking;

    @NonNull
    public final AppCompatTextView tvVideoStreamOverlayDetectionBox;

    /**
     * Private, so bind is its only caller. Many parameters share a type (four Switches, eight
     * RelativeLayouts), so a swapped argument would still compile but store the wrong view in a
     * field; the order here must stay matched to the call at the end of bind.
     */
    private FragmentFrmTraverseDetectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPersonSelect, @NonNull ImageView ivSensitivity,
            @NonNull ImageView ivVehicleSelect, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llPersonSelect, @NonNull LinearLayout llVehicleSelect,
            @NonNull RelativeLayout rlConventionalLinkageConfiguration,
            @NonNull RelativeLayout rlLightingLinkageConfiguration,
            @NonNull RelativeLayout rlPersonSelect, @NonNull RelativeLayout rlSensitivity,
            @NonNull RelativeLayout rlSetArea, @NonNull RelativeLayout rlSoundLinkageConfiguration,
            @NonNull RelativeLayout rlTargetMultiplier, @NonNull RelativeLayout rlTargetTracking,
            @NonNull Switch switch1, @NonNull Switch switchTargetMultiplier,
            @NonNull Switch switchTargetTracking, @NonNull Switch switchVideoStreamOverlayDetectionBox,
            @NonNull AppCompatTextView tvName, @NonNull TextView tvSensitivity,
            @NonNull AppCompatTextView tvTargetMultiplier, @NonNull AppCompatTextView tvTargetTracking,
            @NonNull AppCompatTextView tvVideoStreamOverlayDetectionBox) {
        this.rootView = rootView;
        this.ivPersonSelect = ivPersonSelect;
        this.ivSensitivity = ivSensitivity;
        this.ivVehicleSelect = ivVehicleSelect;
        this.llContent = llContent;
        this.llPersonSelect = llPersonSelect;
        this.llVehicleSelect = llVehicleSelect;
        this.rlConventionalLinkageConfiguration = rlConventionalLinkageConfiguration;
        this.rlLightingLinkageConfiguration = rlLightingLinkageConfiguration;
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
        this.tvName = tvName;
        this.tvSensitivity = tvSensitivity;
        this.tvTargetMultiplier = tvTargetMultiplier;
        this.tvTargetTracking = tvTargetTracking;
        this.tvVideoStreamOverlayDetectionBox = tvVideoStreamOverlayDetectionBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrmTraverseDetectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent: the inflater then has no container
        // to build the root's layout parameters from, and nothing is attached, so the caller must
        // add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrmTraverseDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // the parent, which bind needs both for its cast and as the base of every lookup; the
        // parent is still passed so the root gets layout parameters suited to that container.
        View root = inflater.inflate(R.layout.fragment_frm_traverse_detect, parent, false);
        // A true attachToParent needs a non-null parent: with null, addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrmTraverseDetectBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // Each step first stores its view's name in missingId and breaks out of this labeled block
        // when the lookup returns null, so the throw after the block names the first missing view
        // in lookup order. For example, if only tvName and tvTargetTracking are absent, the
        // message ends in tvName, and the lookups after tvName never run.
        missingId: {
            missingId = "ivPersonSelect";
            // findViewById searches rootView itself and all its descendants and returns a generic
            // type, so the result is cast to ImageView on assignment; a view of another class
            // under this ID raises ClassCastException here rather than being reported as missing.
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

            missingId = "rlConventionalLinkageConfiguration";
            RelativeLayout rlConventionalLinkageConfiguration = rootView.findViewById(R.id.rlConventionalLinkageConfiguration);
            if (rlConventionalLinkageConfiguration == null) {
                break missingId;
            }

            missingId = "rlLightingLinkageConfiguration";
            RelativeLayout rlLightingLinkageConfiguration = rootView.findViewById(R.id.rlLightingLinkageConfiguration);
            if (rlLightingLinkageConfiguration == null) {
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

            missingId = "switch1";
            // Found by R.id.switch1 and reported as switch1; as with every step, success only
            // proves that some view with this ID exists somewhere under rootView, and if several
            // share it the first match in traversal order is taken.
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

            missingId = "tvName";
            AppCompatTextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvSensitivity";
            // tvSensitivity is the only plain TextView lookup: any TextView subclass under this ID
            // passes, while tvName and the three lookups after this one accept only
            // AppCompatTextView or its subclasses and otherwise throw ClassCastException.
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

            // Reached only when all 23 lookups succeeded. The cast to LinearLayout throws
            // ClassCastException if bind was given a tree with any other root type, so bind suits
            // only trees with this layout's root class and IDs.
            return new FragmentFrmTraverseDetectBinding((LinearLayout) rootView, ivPersonSelect,
                    ivSensitivity, ivVehicleSelect, llContent, llPersonSelect, llVehicleSelect,
                    rlConventionalLinkageConfiguration, rlLightingLinkageConfiguration, rlPersonSelect,
                    rlSensitivity, rlSetArea, rlSoundLinkageConfiguration, rlTargetMultiplier,
                    rlTargetTracking, switch1, switchTargetMultiplier, switchTargetTracking,
                    switchVideoStreamOverlayDetectionBox, tvName, tvSensitivity, tvTargetMultiplier,
                    tvTargetTracking, tvVideoStreamOverlayDetectionBox);
        }
        // Runs only after a break, so missingId always holds the name of the view that failed; the
        // message is the fixed prefix followed by that name, e.g. "Missing required view with ID:
        // switchTargetTracking".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
