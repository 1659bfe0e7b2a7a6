package com.galretor.car.female.model;

public interface OnScaleDragGestureListener {
	
	/**
	 * Callback for when the scale changes
	 */
	void onScale( float scaleFactor, float focusX, float focusY );
	
	/**
	 * Callback for when the scaling ends
	 */
	void onScaleEnd();

	/**
	 * Callback for when a drag has been initiated
	 * @param dx Horizontal distance from last position
	 * @param dy Vertical distance from last position
	 */
	void onDrag( float dx, float dy );

	/**
	 * Callback for when a fling is initiated
	 * @param startX Horizontal position fling started from
	 * @param startY Vertical position fling started from
	 * @param velocityX Horizontal velocity of fling
	 * @param velocityY Vertical velocity of fling
	 */
	void onFling( float startX, float startY, float velocityX, float velocityY );
	
}
