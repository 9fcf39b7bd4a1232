/*
 * Drills down from a tapped row of the maintenance summary list. The row's type picks the next
 * screen: "1", "2" and "3" reopen this screen for that organisation, "route" reopens it for that
 * route, and "bus" opens the vehicle work order screen. Every branch passes on the activity's
 * startTime and endTime. Rows with any other type do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalmevik.qdbusoffice.model.MaintainSumInfo;

class ShengChanListItemClickListener implements OnItemClickListener {
	final ShengChanListActivity activity;

	ShengChanListItemClickListener(final ShengChanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.infos, which the HTTP listener fills in the same order as the
		// adapter rows.
		if (activity.infos.get(position).getType().equals("1")
				|| activity.infos.get(position).getType().equals("2")
				|| activity.infos.get(position).getType().equals("3")) {
			Intent intent = new Intent();
			intent.putExtra("orgid", activity.infos.get(position).getID());
			intent.putExtra("orgType", activity.infos.get(position).getType());
			// Route and bus are sent as empty strings so the next screen gets an explicit blank
			// rather than a missing extra.
			intent.putExtra("routeid", "");
			intent.putExtra("busid", "");
			intent.putExtra("StartTime", activity.startTime);
			intent.putExtra("EndTime", activity.endTime);
			intent.setClass(activity, ShengChanListActivity.class);
			activity.startActivity(intent);
		} else if (activity.infos.get(position).getType().equals("route")) {
			Intent intent = new Intent();
			// Here the organisation fields are blank and the route id carries the filter, with
			// routeName sent for display.
			intent.putExtra("orgid", "");
			intent.putExtra("orgType", "");
			intent.putExtra("routeid", activity.infos.get(position).getID());
			intent.putExtra("busid", "");
			intent.putExtra("StartTime", activity.startTime);
			intent.putExtra("EndTime", activity.endTime);
			intent.putExtra("routeName", activity.infos.get(position).getName());
			intent.setClass(activity, ShengChanListActivity.class);
			activity.startActivity(intent);
		} else if (activity.infos.get(position).getType().equals("bus")) {
			// Bus rows go to the vehicle screen with only the bus id and the date range.
			Intent intent = new Intent();
			intent.putExtra("StartTime", activity.startTime);
			intent.putExtra("EndTime", activity.endTime);
			intent.putExtra("busid", activity.infos.get(position).getID());
			intent.setClass(activity, ShengChanCarDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
