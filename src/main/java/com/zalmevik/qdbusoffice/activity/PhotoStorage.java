/*
 * Writes bitmaps as full-quality JPEG files into one folder on external storage. It can delete a
 * single file or the whole folder.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The copies of the picked pictures, each saved as photoDir + name + ".JPEG".
 */
public class PhotoStorage {
	public static String photoDir = Environment.getExternalStorageDirectory() + "/qdbusoffice/photo/";

	public static void save(Bitmap bitmap, String name) throws IOException {
		File dir = new File(photoDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The ".JPEG" suffix is added here, so deleteFile must be given the name with that suffix.
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".JPEG"));
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} finally {
			// Closing in finally releases the file even if compressing throws.
			out.close();
		}
	}

	public static void deleteFile(String fileName) {
		File file = new File(photoDir + fileName);
		if (file.isFile()) {
			file.delete();
		}
	}

	public static void deleteDir() {
		File dir = new File(photoDir);
		if (!dir.isDirectory()) {
			return;
		}
		// The files inside are deleted first, because deleting a folder succeeds only when it is
		// empty.
		for (File file : dir.listFiles()) {
			file.delete();
		}
		dir.delete();
	}
}
