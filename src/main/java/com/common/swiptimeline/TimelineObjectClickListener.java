package com.common.swiptimeline;

import java.util.ArrayList;

/**
 * Clicks on the entries of a {@link TimelineFragment}.
 */
public interface TimelineObjectClickListener {

    /**
     * @param timelineObjects       the entries of the group the clicked one belongs to, in the
     *                              order shown
     * @param clickedTimelineObject the clicked entry
     */
    void onTimelineObjectClicked(ArrayList<TimelineObject> timelineObjects, TimelineObject clickedTimelineObject);

    void onTimelineObjectLongClicked(TimelineObject longClickedTimelineObject);
}
