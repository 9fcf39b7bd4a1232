/*
 * Drills down from a tapped row of the date-selectable maintenance summary list. The row's type
 * picks the next screen: "1", "2" and "3" reopen this screen for that organisation, "route"
 * reopens it for that route, and "bus" opens the date-selectable vehicle work order screen. Every
 * branch sends the start and end dates as currently typed in the two date fields. Rows with any
 * other type do nothing.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalmevik.qdbusoffice.model.MaintainSumInfo;

class ShengChanSelListItemClickListener implements OnItemClickListener {
	final ShengChan_Sel_ListActivity activity;

	ShengChanSelListItemClickListener(
			final ShengChan_Sel_ListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.infos, which the HTTP listener refills in the order the
		// adapter shows.
		if (activity.infos.get(position).getType().equals("1")
				|| activity.infos.get(position).getType().equals("2")
				|| activity.infos.get(position).getType().equals("3")) {
			Intent intent = new Intent();
			intent.putExtra("orgid", activity.infos.get(position).getID());
			intent.putExtra("orgType", activity.infos.get(position).getType());
			// Route and bus are sent as empty strings, so only the organisation id and type carry
			// the filter.
			intent.putExtra("routeid", "");
			intent.putExtra("busid", "");
			// Dates are read from the text fields at tap time and trimmed, so a date changed after
			// the last query is what the next screen receives.
			intent.putExtra("querydatestart", activity.startTimeText.getText().toString().trim());
			intent.putExtra("querydateend", activity.endTimeText.getText().toString().trim());
			intent.setClass(activity, ShengChan_Sel_ListActivity.class);
			activity.startActivity(intent);
		} else if (activity.infos.get(position).getType().equals("route")) {
			Intent intent = new Intent();
			// Here the organisation fields are blank and the route id carries the filter, with
			// routeName sent for display.
			intent.putExtra("orgid", "");
			intent.putExtra("orgType", "");
			intent.putExtra("routeid", activity.infos.get(position).getID());
			intent.putExtra("busid", "");
			intent.putExtra("querydatestart", activity.startTimeText.getText().toString().trim());
			intent.putExtra("querydateend", activity.endTimeText.getText().toString().trim());
			intent.putExtra("routeName", activity.infos.get(position).getName());
			intent.setClass(activity, ShengChan_Sel_ListActivity.class);
			activity.startActivity(intent);
		} else if (activity.infos.get(position).getType().equals("bus")) {
			Intent intent = new Intent();
			// Bus rows send only the date range and bus id to the vehicle screen.
			intent.putExtra("querydatestart", activity.startTimeText.getText().toString().trim());
			intent.putExtra("querydateend", activity.endTimeText.getText().toString().trim());
			intent.putExtra("busid", activity.infos.get(position).getID());
			intent.setClass(activity, ShengChanCarSelDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
