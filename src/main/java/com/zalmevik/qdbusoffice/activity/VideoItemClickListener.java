/*
 * Starts VideoBusDetailActivity for the tapped row, passing only that item's title under the
 * newsTitle extra.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A chosen video opens the player with its title. */
class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoChooseActivity activity;

	VideoItemClickListener(VideoChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, VideoBusDetailActivity.class);
		// position indexes activity.items directly, so the list must show the items in the same
		// order with no header rows.
		intent.putExtra("newsTitle", activity.items.get(position).title);
		activity.startActivity(intent);
	}
}
