/*
 * Toggles the statistics table of YingShouSelListActivity between shown and hidden on each click.
 * Each click animates the table, swaps the arrow icon on hejiText and updates its label, and the
 * activity's enabled flag records which way the next click goes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class StatsToggleClickListener4 implements View.OnClickListener {
	final YingShouSelListActivity activity; // parent YingShouSelListActivity
	
	StatsToggleClickListener4(YingShouSelListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// enabled being true means the table is hidden now and this click shows it. The flag is
		// flipped only after the branch has run.
		if (activity.enabled) {
			activity.hejiTable.setVisibility(View.VISIBLE);
			activity.hejiTable.startAnimation(activity.slideInAnimation);
			Drawable d = activity.getResources().getDrawable(R.drawable.back_btn_down);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first or the icon would not show at the intended size.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			activity.hejiText.setCompoundDrawables(null,null,d,null);
			activity.hejiText.setText("隐藏统计信息");
		} else {
			activity.hejiTable.setVisibility(View.GONE);
			activity.hejiTable.startAnimation(activity.slideOutAnimation);
			Drawable d = activity.getResources().getDrawable(R.drawable.back_btn_up);
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			activity.hejiText.setCompoundDrawables(null,null,d,null);
			activity.hejiText.setText("展开统计信息");
		}
		activity.enabled = !activity.enabled;
		
	}

}
