/*
 * Toggles the statistics table on RevenueDailyListActivity. It plays the show or hide animation
 * and switches the label's arrow icon and text to match.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class StatsToggleListener implements View.OnClickListener {
	final RevenueDailyListActivity activity;

	StatsToggleListener(RevenueDailyListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		// When enabled is true the table is currently hidden, so this branch shows it.
		if (activity.enabled) {
			activity.tableLayout.setVisibility(View.VISIBLE);
			activity.tableLayout.startAnimation(activity.showAnimation);
			Drawable drawable = activity.getResources().getDrawable(
					R.drawable.back_btn_down);
			// setCompoundDrawables draws with the drawable's existing bounds, so they are set to
			// its minimum size first; without bounds the icon would not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			activity.hejiLabel.setCompoundDrawables(null, null, drawable, null);
			activity.hejiLabel.setText("隐藏统计信息");
		} else {
			activity.tableLayout.setVisibility(View.GONE);
			activity.tableLayout.startAnimation(activity.hideAnimation);
			Drawable drawable = activity.getResources().getDrawable(
					R.drawable.back_btn_up);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			activity.hejiLabel.setCompoundDrawables(null, null, drawable, null);
			activity.hejiLabel.setText("展开统计信息");
		}
		// Flipping the flag after the branch makes the next click perform the opposite action.
		activity.enabled = !activity.enabled;
	}
}
