package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalmevik.qdbusoffice.model.MileageSituationInfo;

// 里程监控件对ListView各Item对象进行监听
class MileageListItemClickListener implements AdapterView.OnItemClickListener {
	final MileageSituationListActivity activity;

	MileageListItemClickListener(MileageSituationListActivity mileagesituationlistactivity) {
		activity = mileagesituationlistactivity;
	}

	/**
	 * position indexes mileageList directly, so the adapter must show that list unfiltered and in
	 * order. bj is "yue" here, against "ri" for day queries.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MileageSituationInfo mileagesituationinfo = activity.mileageList
				.get(position);
		Intent intent = new Intent(activity.context,
				MileageSituationDetailActivity.class);
		intent.putExtra("startTime", activity.queryDate);
		intent.putExtra("driverID", mileagesituationinfo.getDriverID());
		intent.putExtra("bj", "yue");
		activity.startActivity(intent);
	}
}
