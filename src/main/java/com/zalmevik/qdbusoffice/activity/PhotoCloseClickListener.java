/*
 * Finishes PhotoActivity without writing its lists back to ImageSelection, unlike
 * PhotoSaveClickListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class PhotoCloseClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	
	PhotoCloseClickListener(PhotoActivity photoActivity){
		activity=photoActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
