/*
 * Binds the activity_audio_set_ez layout to a ConstraintLayout root and ten children. These are an
 * inner ConstraintLayout, an ImageView, a LinearLayout, two SeekBars, a CommonToolbar and four
 * TextViews. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind resolves every child by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A binding is created only when all ten views are present, so every
 * field is non-null and final afterwards.
 */
package com.velririo.hiveview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;

public final class ActivityAudioSetEzBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the layout, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final SeekBar sbMicrophone;

    @NonNull
    public final SeekBar sbPlayer;

    @NonNull
    public final CommonToolbar toolbar;

    @NonNull
    public final TextView tvGatherPercentage;

    @NonNull
    public final TextView tvGatherVolumeTitle;

    @NonNull
    public final TextView tvPlayerPercentage;

    @NonNull
    public final TextView tvPlayerVolumeTitle;

    /**
     * Private and called only from bind, after every view has been checked for null.
     */
    private ActivityAudioSetEzBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llContent, @NonNull SeekBar sbMicrophone,
            @NonNull SeekBar sbPlayer, @NonNull CommonToolbar toolbar,
            @NonNull TextView tvGatherPercentage, @NonNull TextView tvGatherVolumeTitle,
            @NonNull TextView tvPlayerPercentage, @NonNull TextView tvPlayerVolumeTitle) {
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
        this.ivNoData = ivNoData;
        this.llContent = llContent;
        this.sbMicrophone = sbMicrophone;
        this.sbPlayer = sbPlayer;
        this.toolbar = toolbar;
        this.tvGatherPercentage = tvGatherPercentage;
        this.tvGatherVolumeTitle = tvGatherVolumeTitle;
        this.tvPlayerPercentage = tvPlayerPercentage;
        this.tvPlayerVolumeTitle = tvPlayerVolumeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioSetEzBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root's layout_* attributes stay unapplied until a container
        // supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioSetEzBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the ConstraintLayout root itself is returned.
        // Attaching happens below only when attachToParent is true, and then the parent must not
        // be null.
        View root = inflater.inflate(R.layout.activity_audio_set_ez, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioSetEzBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each step records its field name and then breaks on a null lookup. For example, if
        // everything through toolbar is found but tvGatherPercentage is not, the message ends in
        // "tvGatherPercentage" and the last three views are never searched.
        missingId:
        {
            missingId = "constraintLayout3";
            ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
            if (constraintLayout3 == null) {
                break missingId;
            }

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

            missingId = "sbMicrophone";
            SeekBar sbMicrophone = rootView.findViewById(R.id.sbMicrophone);
            if (sbMicrophone == null) {
                break missingId;
            }

            missingId = "sbPlayer";
            SeekBar sbPlayer = rootView.findViewById(R.id.sbPlayer);
            if (sbPlayer == null) {
                break missingId;
            }

            missingId = "toolbar";
            CommonToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "tvGatherPercentage";
            TextView tvGatherPercentage = rootView.findViewById(R.id.tvGatherPercentage);
            if (tvGatherPercentage == null) {
                break missingId;
            }

            missingId = "tvGatherVolumeTitle";
            // Most IDs here use the same camel-case form as their field. This one and
            // tv_player_volume_title use snake-case IDs, while the reported name is still the
            // field name.
            TextView tvGatherVolumeTitle = rootView.findViewById(R.id.tv_gather_volume_title);
            if (tvGatherVolumeTitle == null) {
                break missingId;
            }

            missingId = "tvPlayerPercentage";
            TextView tvPlayerPercentage = rootView.findViewById(R.id.tvPlayerPercentage);
            if (tvPlayerPercentage == null) {
                break missingId;
            }

            missingId = "tvPlayerVolumeTitle";
            TextView tvPlayerVolumeTitle = rootView.findViewById(R.id.tv_player_volume_title);
            if (tvPlayerVolumeTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException
            // instead of the missing-view error.
            return new ActivityAudioSetEzBinding((ConstraintLayout) rootView, constraintLayout3,
                    ivNoData, llContent, sbMicrophone, sbPlayer, toolbar, tvGatherPercentage,
                    tvGatherVolumeTitle, tvPlayerPercentage, tvPlayerVolumeTitle);
        }
        // Reached only through a break, so missingId always holds the name of the view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
