/*
 * Adapter for the album list: each row shows an ImageBucket's name, picture count and first
 * picture, loaded through the Universal Image Loader singleton. It reads the given bucket list
 * directly, so that list is what the rows show.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevik.hdbusoffice.R;

import java.util.List;

/**
 * The albums of TestPicActivity: the first picture, the name and the count of each.
 */
public class ImageBucketAdapter extends BaseAdapter {
	final Activity activity;
	List<ImageBucket> buckets;

	public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
		this.activity = activity;
		this.buckets = buckets;
	}

	@Override
	public int getCount() {
		return buckets.size();
	}

	@Override
	public Object getItem(int position) {
		return buckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and all its views are rebound below.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_image_bucket, parent, false);
		}
		ImageBucket bucket = buckets.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(bucket.name);
		((TextView) convertView.findViewById(R.id.count)).setText(String.valueOf(bucket.count));
		ImageLoader.getInstance().displayImage("file://" + bucket.imageList.get(0),
				(ImageView) convertView.findViewById(R.id.image));
		return convertView;
	}
}
