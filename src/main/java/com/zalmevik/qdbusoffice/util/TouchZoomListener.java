/*
 * Passes each pinch step's scale factor and focus point to TouchImageView.zoomBy; returning true
 * makes the detector measure the next factor from this step.
 */
package com.zalmevik.qdbusoffice.util;

import android.view.ScaleGestureDetector;

class TouchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView view;

	TouchZoomListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
