/*
 * Gallery adapter over SelectImageActivity's imagePaths. Each position gets an ImageView that the
 * activity's imageLoader fills with its displayOptions, sized to wrap its content. getItem and
 * getItemId both return the position itself. getView also writes the position into
 * activity.selectedIndex, so that field holds the position of the most recently built view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 画廊适配器
 */
public class GalleryImageAdapter extends BaseAdapter {
	final SelectImageActivity activity;
	
	private Context context;

	public GalleryImageAdapter(SelectImageActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return activity.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		activity.selectedIndex = position;
		// convertView is never reused, so a new ImageView is made on every call.
		ImageView imageView = new ImageView(context);
		activity.imageLoader.displayImage(activity.imagePaths.get(position),
				imageView, activity.displayOptions);
		imageView.setAdjustViewBounds(true);
		imageView.setLayoutParams(new Gallery.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return imageView;
	}
}
