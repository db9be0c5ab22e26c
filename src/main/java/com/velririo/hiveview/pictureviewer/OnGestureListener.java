package com.velririo.hiveview.pictureviewer;

/**
 * Listener that handles drag, scale and fling gestures.
 */
public interface OnGestureListener {

	/**
	 * This is the main pinch zoom event.
	 *
	 * @param scaleFactor scale amount
	 * @param focusX x location
	 * @param focusY y location
	 */
	void onScale(float scaleFactor, float focusX, float focusY);

	/**
	 * This is the main pan event.
	 *
	 * @param dx x translation
	 * @param dy y translation
	 */
	void onDrag(float dx, float dy);

	/**
	 * This is the main fling motion event.
	 *
	 * @param startX start x location
	 * @param startY start y location
	 * @param velocityX x velocity
	 * @param velocityY y velocity
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

}
