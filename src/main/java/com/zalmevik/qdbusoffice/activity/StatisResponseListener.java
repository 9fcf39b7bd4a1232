/*
 * HTTP callback for the real-time statistics chart. On success it turns the reply into org rows.
 * It takes column 1 of each row as the label and the fragment's selected column as the value, then
 * hands both lists to the chart. A failure only logs.
 */
package com.zalmevik.qdbusoffice.activity;

import android.util.Log;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.qdbusoffice.service.StatisDataService;

import java.util.ArrayList;
import java.util.List;

/** Charts the tab's column of today's operating rows. */
class StatisResponseListener extends AbStringHttpResponseListener {
	final RealTimeStatisChartFragment fragment;
	private final boolean allCompanies;

	StatisResponseListener(RealTimeStatisChartFragment fragment, boolean allCompanies) {
		this.fragment = fragment;
		this.allCompanies = allCompanies;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		List<String> labels = new ArrayList<String>();
		List<Double> values = new ArrayList<Double>();
		// allCompanies is passed through to orgRows, which picks the rows.
		for (String[] row : StatisDataService.orgRows(content, allCompanies)) {
			labels.add(row[1]);
			// Each cell is parsed as a Double; label i pairs with value i.
			values.add(Double.valueOf(row[fragment.column]));
		}
		fragment.chartView.setData(labels, values);
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		Log.e("failure", "实时统计数据读取失败");
	}
}
