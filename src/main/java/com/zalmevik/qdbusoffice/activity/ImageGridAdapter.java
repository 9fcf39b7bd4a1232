/*
 * Grid adapter that draws each path of its activity's imageList as a thumbnail with a checkbox. It
 * reads the activity's fields on every call instead of holding its own copy.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevik.hdbusoffice.R;

class ImageGridAdapter extends BaseAdapter {
	final ImageGridActivity activity;

	ImageGridAdapter(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_image_grid, parent, false);
		}
		String path = activity.imageList.get(position);
		// Rebuilding the tick from selectedPaths on each bind keeps a recycled cell from showing
		// the tick of the picture it held before.
		ImageLoader.getInstance().displayImage("file://" + path, (ImageView) convertView.findViewById(R.id.image));
		((CheckBox) convertView.findViewById(R.id.isselected)).setChecked(activity.selectedPaths.contains(path));
		return convertView;
	}
}
