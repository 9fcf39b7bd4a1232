/*
 * Switches SelectImageActivity between a normal view and a full-screen view of touchImage on each
 * click. The gallery's visibility serves as the state. When the gallery is visible, the click
 * hides the gallery and title bar, stretches the image with FIT_XY and sets FLAG_FULLSCREEN. When
 * it is gone, the click reverses this with CENTER_CROP and clearFullscreenFlags. A gallery that is
 * INVISIBLE matches neither branch, so nothing changes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * 改变元素Listener
 */
class SelectImageToggleListener implements View.OnClickListener {
	final SelectImageActivity activity;
	
	SelectImageToggleListener(SelectImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//如果显示，让它隐藏，同时设置标题栏隐藏
		if (activity.gallery.getVisibility() == View.VISIBLE) {
			activity.gallery.setVisibility(View.GONE);
			activity.titleBar.setVisibility(View.GONE);
			activity.touchImage.setScaleType(ImageView.ScaleType.FIT_XY);
			activity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else if (activity.gallery.getVisibility() == View.GONE) {
			activity.gallery.setVisibility(View.VISIBLE);
			activity.titleBar.setVisibility(View.VISIBLE);
			activity.touchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			activity.clearFullscreenFlags();
		}
	}
}
