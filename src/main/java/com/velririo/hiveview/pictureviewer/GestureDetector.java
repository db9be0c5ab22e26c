package com.velririo.hiveview.pictureviewer;

import android.view.MotionEvent;

/**
 * Detects drag, scale and fling gestures from touch events.
 */
public interface GestureDetector {

	/**
	 * Sets the listener which will be called when various gestures occur.
	 *
	 * @param listener
	 *            Listener to set.
	 */
	void setOnGestureListener(OnGestureListener listener);

	/**
	 * Return the current scaling status.
	 *
	 * @return true if the user is scaling, false otherwise.
	 */
	boolean isScaling();

	/**
	 * Passes a touch event to the detector.
	 *
	 * @param ev MotionEvent being tested
	 */
	boolean onTouchEvent(MotionEvent ev);

}
