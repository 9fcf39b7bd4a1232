/*
 * Opens the cost detail screen for a tapped work order when its factcost parses to a number above
 * zero, passing that row's order number and bus name; otherwise a toast reports that the entry has
 * no material record.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;

/**
 * 车辆工单列表条目点击事件
 */
class ShengChanCarDetailItemClickListener implements OnItemClickListener {
	final ShengChanCarDetailActivity activity;

	ShengChanCarDetailItemClickListener(final ShengChanCarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes workorderList directly, so the list order must match the rows the
		// adapter shows.
		BZWorkorderInfo wi = activity.workorderList.get(position);
		// A null or empty factcost ends the click without a toast.
		if (wi.getFactcost() != null && !wi.getFactcost().equals("")) {
			// 先判断一下是否有领料信息，领料为0或者null就不跳转详情页面
			if (Double.parseDouble(wi.getFactcost()) > 0) {
				Intent intent = new Intent(activity,
						FeiYongDetailActivity.class);
				// The bus name travels under the key "Busselfid".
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
