/*
 * Opens the cost detail screen for a tapped row of the date-selectable vehicle screen when its
 * factcost parses to a number above zero; zero or less shows a no-material toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;

class ShengChanCarSelDetailItemClickListener implements OnItemClickListener {
	final ShengChanCarSelDetailActivity activity;

	ShengChanCarSelDetailItemClickListener(
			final ShengChanCarSelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes workorderList directly, so the list must match the adapter's rows.
		BZWorkorderInfo wi = activity.workorderList.get(position);
		// A null or empty factcost ends the click silently.
		if (wi.getFactcost() != null && !wi.getFactcost().equals("")) {
			// For example, "3" opens the detail screen, while "0" or "-1" shows the toast.
			if (Double.parseDouble(wi.getFactcost()) > 0) {
				Intent intent = new Intent(activity,
						FeiYongDetailActivity.class);
				// Order number and bus name come from the same row.
				intent.putExtra("orderno", wi.getOrderNo());
				intent.putExtra("Busselfid", wi.getBusname());
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, "该条目没有领料信息", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
