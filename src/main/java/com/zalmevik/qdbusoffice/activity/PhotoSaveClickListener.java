/*
 * Writes the viewer's bitmaps, image paths and current index back to ImageSelection. It then
 * deletes each file queued by PhotoDeleteClickListener, named by its base name plus ".JPEG", and
 * finishes the activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class PhotoSaveClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	
	PhotoSaveClickListener(PhotoActivity photoActivity){
		activity=photoActivity;
	}

	@Override
	public void onClick(View v) {// 图片保存在ImageSelection中
		ImageSelection.bitmaps = activity.bitmaps;
		ImageSelection.imagePaths = activity.imagePaths;
		ImageSelection.loadedCount = activity.currentIndex;
		for (int i = 0; i < activity.thumbPaths.size(); i++) {
			// For example, the queued name "abc" deletes "abc.JPEG".
			PhotoStorage.deleteFile(activity.thumbPaths.get(i) + ".JPEG");// 将需要删除的路径中的图片删除
		}

		activity.finish();
	}

}
