/*
 * Binds the views of the horizontal timeline card layout to typed fields. Both inflate overloads
 * end in bind, which looks up each required child by resource id. It throws if any child is
 * absent. So a finished instance always holds four non-null children under a CardView root.
 */
package com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.R;

/**
 * Instances come only from bind, because the constructor is private. Fields are final and set
 * once, so the binding never changes after creation.
 */
public final class HorizontalTimelineLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout horizontalCardTextHolderRating;

    @NonNull
    public final ImageView ivHorizontalCardImage;

    @NonNull
    public final CardView timelineObjCardview;

    @NonNull
    public final TextView tvTimelineHorizontalCardName;

    private HorizontalTimelineLayoutBinding(@NonNull CardView rootView,
            @NonNull LinearLayout horizontalCardTextHolderRating,
            @NonNull ImageView ivHorizontalCardImage, @NonNull CardView timelineObjCardview,
            @NonNull TextView tvTimelineHorizontalCardName) {
        this.rootView = rootView;
        this.horizontalCardTextHolderRating = horizontalCardTextHolderRating;
        this.ivHorizontalCardImage = ivHorizontalCardImage;
        this.timelineObjCardview = timelineObjCardview;
        this.tvTimelineHorizontalCardName = tvTimelineHorizontalCardName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params declared on the layout's root are not resolved against
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the root is inflated on its
        // own and added by hand below. The parent is still passed so the root's layout params can
        // be resolved.
        View root = inflater.inflate(R.layout.horizontal_timeline_layout, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent the addView call
        // fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalTimelineLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // The labelled block lets any failed lookup jump straight to the throw below. Each lookup
        // runs only if every earlier one succeeded.
        missingId: {
            id = R.id.horizontal_card_text_holder_rating;
            LinearLayout horizontalCardTextHolderRating = rootView.findViewById(id);
            if (horizontalCardTextHolderRating == null) {
                missingId = "horizontalCardTextHolderRating";
                break missingId;
            }

            id = R.id.iv_horizontal_card_image;
            ImageView ivHorizontalCardImage = rootView.findViewById(id);
            if (ivHorizontalCardImage == null) {
                missingId = "ivHorizontalCardImage";
                break missingId;
            }

            id = R.id.timeline_obj_cardview;
            CardView timelineObjCardview = rootView.findViewById(id);
            if (timelineObjCardview == null) {
                missingId = "timelineObjCardview";
                break missingId;
            }

            id = R.id.tv_timeline_horizontal_card_name;
            TextView tvTimelineHorizontalCardName = rootView.findViewById(id);
            if (tvTimelineHorizontalCardName == null) {
                missingId = "tvTimelineHorizontalCardName";
                break missingId;
            }

            // The root itself must be a CardView, or this cast throws ClassCastException.
            return new HorizontalTimelineLayoutBinding((CardView) rootView,
                    horizontalCardTextHolderRating, ivHorizontalCardImage, timelineObjCardview,
                    tvTimelineHorizontalCardName);
        }
        // Reports the field name, not the resource id. For example, a missing
        // iv_horizontal_card_image yields "Missing required view with ID: ivHorizontalCardImage".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
