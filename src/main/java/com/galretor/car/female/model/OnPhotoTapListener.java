/*
 * Callback that receives the tapped view and the tap's x and y.
 */
package com.galretor.car.female.model;

import android.view.View;

public interface OnPhotoTapListener {
	void onPhotoTap( View v, float x, float y );
}
