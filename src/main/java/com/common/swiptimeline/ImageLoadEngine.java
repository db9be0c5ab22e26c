package com.common.swiptimeline;

import android.widget.ImageView;

/**
 * Loads the image of a {@link TimelineObject} into its card.
 */
public interface ImageLoadEngine {

    void loadImage(ImageView imageView, String imageUrl);
}
