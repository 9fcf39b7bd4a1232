package com.zalmevik.qdbusoffice.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that two fingers zoom (up to four times the shown size); a tap still clicks it.
 */
public class TouchImageView extends ImageView {
	final ScaleGestureDetector scaleDetector;
	final Matrix zoomMatrix = new Matrix();
	float zoom = 1f;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new TouchZoomListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** Scales the shown image by factor around (x, y), keeping the zoom between 1 and 4. */
	void zoomBy(float factor, float x, float y) {
		if (getScaleType() != ScaleType.MATRIX) {
			zoomMatrix.set(getImageMatrix());
			if (getScaleType() == ScaleType.FIT_XY && getDrawable() != null) {
				// FIT_XY stretches the drawable's bounds instead of using the image matrix
				zoomMatrix.setScale((float) getWidth() / getDrawable().getIntrinsicWidth(),
						(float) getHeight() / getDrawable().getIntrinsicHeight());
			}
			zoom = 1f;
			setScaleType(ScaleType.MATRIX);
		}
		factor = Math.max(1f / zoom, Math.min(factor, 4f / zoom));
		zoom *= factor;
		zoomMatrix.postScale(factor, factor, x, y);
		setImageMatrix(zoomMatrix);
	}
}
