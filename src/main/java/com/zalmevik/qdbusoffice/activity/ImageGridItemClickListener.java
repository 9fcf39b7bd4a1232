/*
 * Item-click handler of the picture grid that toggles a path in its activity's selectedPaths and
 * redraws the grid.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
	final ImageGridActivity activity;

	ImageGridItemClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	/** Ticks or unticks the picture; nine pictures in all at most. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = activity.imageList.get(position);
		// Unticking is always allowed. A new tick also counts pictures already picked: 7 picked
		// plus 2 ticked here makes 9, which is not below 9, so a tenth is refused with the toast.
		if (activity.selectedPaths.contains(path)) {
			activity.selectedPaths.remove(path);
		} else if (ImageSelection.imagePaths.size() + activity.selectedPaths.size() < 9) {
			activity.selectedPaths.add(path);
		} else {
			Toast.makeText(activity, "最多选择9张图片", Toast.LENGTH_SHORT).show();
		}
		activity.gridAdapter.notifyDataSetChanged();
	}
}
