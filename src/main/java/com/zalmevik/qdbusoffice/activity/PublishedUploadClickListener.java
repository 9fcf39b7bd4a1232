package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class PublishedUploadClickListener implements View.OnClickListener {
	final PublishedActivity activity;
	
	PublishedUploadClickListener(PublishedActivity publishedActivity){
		activity=publishedActivity;
	}

	@Override
	public void onClick(View v) {
		List<String> localPaths = new ArrayList<String>();
		for (int i = 0; i < ImageSelection.imagePaths.size(); i++) {
			// Keeps only the file name without its extension and maps it into photoDir with
			// ".JPEG", so "/x/IMG1.jpg" becomes photoDir + "IMG1.JPEG".
			String photoName = ImageSelection.imagePaths.get(i).substring(ImageSelection.imagePaths.get(i).lastIndexOf("/")+1, ImageSelection.imagePaths.get(i).lastIndexOf("."));
			localPaths.add(PhotoStorage.photoDir + photoName + ".JPEG");
		}
		// The photo directory is deleted after the paths are built.
		PhotoStorage.deleteDir();
		
	}

}
