/*
 * Callback that receives the tapped view and the tap's x and y.
 */
package com.galretor.car.female.model;

import android.view.View;

public interface OnViewTapListener {
	void onViewTap( View view, float x, float y );
}
