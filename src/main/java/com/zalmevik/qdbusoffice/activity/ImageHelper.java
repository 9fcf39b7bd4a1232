/*
 * Groups the media store's external pictures by album. getBucketList queries bucket id, bucket
 * name and file path, and folds the rows into ImageBucket objects.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the albums of the media store's pictures.
 */
public class ImageHelper {
	private static ImageHelper instance;
	ContentResolver resolver;

	/**
	 * Lazily created singleton: the instance is made on the first call, and init must then give it
	 * a Context before getBucketList is used, since the resolver starts unset.
	 */
	public static ImageHelper getInstance() {
		if (instance == null) {
			instance = new ImageHelper();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/** The albums in the media store's order; they are read anew on each call, refresh or not. */
	public List<ImageBucket> getBucketList(boolean refresh) {
		// LinkedHashMap keeps albums in the order their first picture appears, keyed by bucket id.
		Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
				MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.DATA }, null, null, null);
		// A null cursor gives an empty list.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
				ImageBucket bucket = buckets.get(id);
				if (bucket == null) {
					bucket = new ImageBucket();
					// The name comes from the album's first row; count rises together with
					// imageList, so the two stay equal.
					bucket.name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
					buckets.put(id, bucket);
				}
				bucket.imageList.add(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
				bucket.count++;
			}
			cursor.close();
		}
		return new ArrayList<ImageBucket>(buckets.values());
	}
}
