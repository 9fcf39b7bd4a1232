/*
 * List adapter over VideoChooseActivity's items list. It reads the list afresh on every call, so
 * changes to items show once the list view redraws.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

/** The rows of VideoChooseActivity: each video's title and detail. */
class VideoListAdapter extends BaseAdapter {
	final VideoChooseActivity activity;

	VideoListAdapter(VideoChooseActivity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return activity.items.size();
	}

	public Object getItem(int position) {
		return activity.items.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; only a missing row is inflated, without being attached to
		// parent.
		if (convertView == null)
			convertView = activity.inflater.inflate(R.layout.news_list_item, parent, false);
		// Both text views are set each time, overwriting a recycled row's old values.
		VideoItem item = activity.items.get(position);
		((TextView) convertView.findViewById(R.id.index_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.index_detail)).setText(item.detail);
		return convertView;
	}
}
