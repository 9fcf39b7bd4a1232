/*
 * Handles grid clicks in PublishedActivity. The position just past the last selected bitmap opens
 * a PhotoPopupWindow anchored at the grid, and any other position opens PhotoActivity with that
 * position as "ID". With 3 bitmaps, position 3 opens the popup and positions 0 to 2 open the
 * viewer.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PublishedItemClickListener implements AdapterView.OnItemClickListener {
	final PublishedActivity activity;
	
	PublishedItemClickListener(PublishedActivity publishedActivity){
		activity=publishedActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		if (position == ImageSelection.bitmaps.size()) {
			PhotoPopupWindow photoPop = new PhotoPopupWindow(
					activity, activity, activity.gridView);
		} else {
			Intent it = new Intent(activity, PhotoActivity.class);
			it.putExtra("ID", position);
			activity.startActivity(it);
		}

	}
}
