package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures of 发布图片: their paths, the bitmaps decoded so far and how many of the
 * paths are decoded.
 */
public class ImageSelection {
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static List<String> imagePaths = new ArrayList<String>();
	public static int loadedCount = 0;

	/** Decodes the picture, halving its size until it fits maxWidth x maxHeight. */
	public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int sample = 1;
		while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		in = new BufferedInputStream(new FileInputStream(path));
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}
}
