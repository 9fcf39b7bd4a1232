/*
 * Deletes the photo on the current pager page. With one page left it clears ImageSelection,
 * deletes the photo directory and closes. Otherwise it removes that page's bitmap, path and view
 * and queues the file's base name for PhotoSaveClickListener to delete. It then refreshes the
 * pager.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {
	final PhotoActivity activity;
	
	PhotoDeleteClickListener(PhotoActivity photoActivity){
		activity=photoActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pageViews.size() == 1) {
			ImageSelection.bitmaps.clear();
			ImageSelection.imagePaths.clear();
			ImageSelection.loadedCount = 0;
			PhotoStorage.deleteDir();
			activity.finish();
		} else {
			// Takes the text between the last "/" and the last ".", so ".../pics/abc.jpg" gives
			// "abc".
			String prePhotoPath = activity.imagePaths.get(activity.pageIndex).substring(activity.imagePaths.get(activity.pageIndex).lastIndexOf("/") + 1, activity.imagePaths.get(activity.pageIndex).lastIndexOf("."));
			activity.bitmaps.remove(activity.pageIndex);
			activity.imagePaths.remove(activity.pageIndex);
			activity.thumbPaths.add(prePhotoPath);
			activity.currentIndex--;
			
			activity.rootLayout.removeAllViews();
			activity.pageViews.remove(activity.pageIndex);
			// The adapter caches its count, so setViews must run before notifyDataSetChanged.
			activity.pagerAdapter.setViews(activity.pageViews);
			activity.pagerAdapter.notifyDataSetChanged();
		}
	}

}
