package com.common.swiptimeline;

/**
 * One entry shown on a {@link TimelineFragment}: its time (epoch milliseconds) places it in a
 * group, its image url is handed to the {@link ImageLoadEngine}, and a non-empty name is shown
 * under the image.
 */
public interface TimelineObject {

    long getTimestamp();

    String getName();

    String getImageUrl();
}
