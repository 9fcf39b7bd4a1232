/*
 * Shows or hides the totals table of the maintenance summary screen on each tap. It swaps the
 * arrow icon and label of hejiText, and flips the activity's enabled flag, which stores which
 * action the next tap will take.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.hdbusoffice.R;

/**
 * 展开统计按钮点击事件
 */
class ShengChanListToggleStatsClickListener implements OnClickListener {
	final ShengChanListActivity activity;

	ShengChanListToggleStatsClickListener(final ShengChanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// enabled true means the table is hidden, so this tap shows it with showAnimation and
		// relabels the button to hide.
		if (activity.enabled) {
			activity.hejiTable.setVisibility(View.VISIBLE);
			activity.hejiTable.startAnimation(activity.showAnimation);
			Drawable drawable = activity.getResources().getDrawable(
					R.drawable.back_btn_down);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first or the icon would not be drawn.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			activity.hejiText.setCompoundDrawables(null, null, drawable, null);
			activity.hejiText.setText("隐藏统计信息");
		} else {
			activity.hejiTable.setVisibility(View.GONE);
			activity.hejiTable.startAnimation(activity.hideAnimation);
			Drawable drawable = activity.getResources().getDrawable(
					R.drawable.back_btn_up);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			activity.hejiText.setCompoundDrawables(null, null, drawable, null);
			activity.hejiText.setText("展开统计信息");
		}
		// Flipping after either branch makes taps alternate between showing and hiding.
		activity.enabled = !activity.enabled;
	}
}
