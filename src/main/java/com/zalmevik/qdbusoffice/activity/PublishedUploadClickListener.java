/*
 * Uploads the selected photos one at a time. The click maps each ImageSelection path to a ".JPEG"
 * file with the same base name under PhotoStorage.photoDir and calls send with index 0. send posts
 * that file's name and base64 content and passes itself, the list and the index to a
 * PhotoUploadResponseListener. When the index reaches the list size, the photo directory is
 * deleted and a success toast is shown.
 */
package com.zalmevik.qdbusoffice.activity;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
			// For example, ".../x/IMG1.jpg" becomes photoDir + "IMG1.JPEG".
			String photoName = ImageSelection.imagePaths.get(i).substring(ImageSelection.imagePaths.get(i).lastIndexOf("/")+1, ImageSelection.imagePaths.get(i).lastIndexOf("."));
			localPaths.add(PhotoStorage.photoDir + photoName + ".JPEG");
		}
		// The photo directory is deleted once every copy has reached the server.
		send(localPaths, 0);
	}

	/** Sends the copy at index to the server, then the next; after the last it deletes the photo directory. */
	void send(List<String> localPaths, int index) {
		// With no selected photos, index 0 already equals the size, so the directory is deleted
		// and success is shown without any request.
		if (index == localPaths.size()) {
			PhotoStorage.deleteDir();
			Toast.makeText(activity, "发送成功", Toast.LENGTH_SHORT).show();
			return;
		}
		String path = localPaths.get(index);
		try {
			AbRequestParams params = new AbRequestParams();
			params.put("FileName", path.substring(path.lastIndexOf("/") + 1));
			// NO_WRAP produces base64 without line breaks, so the form field holds a single line.
			params.put("Content", Base64.encodeToString(read(path), Base64.NO_WRAP));
			AbHttpUtil.getInstance(activity).post("http://203.0.113.10:1002/OfficeServiceQ/Upload_Picture/", params,
					new PhotoUploadResponseListener(this, localPaths, index));
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads the whole file into memory in 4096-byte chunks and returns all of its bytes.
	 */
	private static byte[] read(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

}
