/*
 * Toggles the activity's summary table. While activity.enabled is true, a tap shows the table and
 * slides it in; otherwise the tap hides the table and slides it out. Both cases swap the arrow
 * drawable and the label on sumToggleView.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalmevik.hdbusoffice.R;

class ToggleStatsClickListener implements View.OnClickListener {

	final CaiLiaoXHSelListActivity activity;
	
	ToggleStatsClickListener(CaiLiaoXHSelListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.enabled){
			activity.sumTable.setVisibility(View.VISIBLE);
			activity.sumTable.startAnimation(activity.slideInAnim);
			Drawable drawableTop = activity.getResources().getDrawable(R.drawable.back_btn_down);
			// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
			// drawable's minimum size.
			drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
			activity.sumToggleView.setCompoundDrawables(null, null, drawableTop, null);
			activity.sumToggleView.setText("隐藏统计信息");
		}else{
			activity.sumTable.setVisibility(View.GONE);  
			activity.sumTable.startAnimation(activity.slideOutAnim);
			Drawable drawableTop = activity.getResources().getDrawable(R.drawable.back_btn_up);
			drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
			activity.sumToggleView.setCompoundDrawables(null, null, drawableTop, null);
			activity.sumToggleView.setText("展开统计信息");
		}
		// enabled is flipped last, so the next tap takes the other branch.
		activity.enabled = !activity.enabled;
	}

}
