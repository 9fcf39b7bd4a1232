/*
 * When an album in the picture list is tapped, opens ImageGridActivity with that album's image
 * list and closes this screen.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class PicItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final TestPicActivity activity;
	PicItemClickListener(TestPicActivity testpicactivity) {
		activity = testpicactivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity,
				ImageGridActivity.class);
		// The cast needs the list's runtime class to be Serializable; otherwise it throws
		// ClassCastException.
		intent.putExtra("imagelist", (Serializable) activity.imageItems.get(position).imageList);
		activity.startActivity(intent);
		activity.finish();
	}

}
