/*
 * Shows or hides the activity's totals table on each click. It plays the slide-in or slide-out
 * animation and swaps the label text and its right-hand arrow drawable. activity.enabled picks the
 * branch and is flipped after each click, so enabled being true means the next click shows the
 * table.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevik.hdbusoffice.R;

class YingShouListStatsToggleListener implements OnClickListener {
	final YingShouListActivity activity;

	YingShouListStatsToggleListener(YingShouListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// 切换统计信息的显示状态
		if (activity.enabled) {
			// 打开统计信息,并更改文字图标
			activity.hejiTable.setVisibility(View.VISIBLE);
			activity.hejiTable.startAnimation(activity.slideInAnimation);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.back_btn_down);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			// setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds
			// already on the drawable, which is why they are set just above.
			activity.hejiText.setCompoundDrawables(null, null, drawable, null);
			activity.hejiText.setText("隐藏统计信息");

		} else {
			// 隐藏统计信息,并更改文字图标
			activity.hejiTable.setVisibility(View.GONE);
			activity.hejiTable.startAnimation(activity.slideOutAnimation);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.back_btn_up);
			// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			activity.hejiText.setCompoundDrawables(null, null, drawable, null);
			activity.hejiText.setText("展开统计信息");
		}
		// The flip comes after both branches, so one click always moves to the opposite state from
		// the one it started in.
		activity.enabled = !activity.enabled;

	}

}
