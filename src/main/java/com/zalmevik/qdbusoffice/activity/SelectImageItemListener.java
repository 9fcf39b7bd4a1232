/*
 * When the gallery selection changes, records the position in activity.selectedIndex and loads
 * that path from imagePaths into the large touchImage through the activity's imageLoader. The
 * large view is then set to centre-crop and to fill its RelativeLayout parent.
 * SelectImageToggleListener restores the same scale type when it leaves full screen.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 选择图片Listener
 */
class SelectImageItemListener implements AdapterView.OnItemSelectedListener {
	final SelectImageActivity activity;
	
	SelectImageItemListener(SelectImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedIndex = position;
		activity.imageLoader.displayImage(activity.imagePaths.get(position),
				activity.touchImage, activity.displayOptions);
		activity.touchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		activity.touchImage.setLayoutParams(params);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
