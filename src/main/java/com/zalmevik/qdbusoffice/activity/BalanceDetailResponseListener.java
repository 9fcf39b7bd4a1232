/*
 * HTTP callback for WorkerBalanceDetailActivity. It shows the activity's progress dialog from
 * start to finish and toasts on a failed request. On success it turns the JSON array reply into
 * rows, which SimpleAdapter binds to the activity's listView.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.SimpleAdapter;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.hdbusoffice.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Lists the card's movements (time, place with the balance after it, amount) in WorkerBalanceDetailActivity. */
class BalanceDetailResponseListener extends AbStringHttpResponseListener {
	final WorkerBalanceDetailActivity activity;

	BalanceDetailResponseListener(WorkerBalanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		activity.showToast("服务器连接异常");
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		try {
			JSONArray array = new JSONArray(content);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				Map<String, String> row = new HashMap<String, String>();
				row.put("time", o.getString("Time"));
				// For example, Place "A" with Balance 12.5 reads "A  余额12.50元".
				row.put("detail", o.getString("Place") + "  余额" + String.format("%.2f元", o.getDouble("Balance")));
				// The + flag always prints a sign: Money -3 shows "-3.00元" and 3 shows "+3.00元".
				row.put("money", String.format("%+.2f元", o.getDouble("Money")));
				rows.add(row);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.showToast("服务器连接异常");
			return;
		}
		// An empty array still binds an empty adapter after this toast, which clears any earlier
		// list.
		if (rows.isEmpty())
			activity.showToast("暂无数据");
		activity.listView.setAdapter(new SimpleAdapter(activity, rows, R.layout.subsidy_record_item,
				new String[] { "time", "detail", "money" },
				new int[] { R.id.record_time, R.id.record_detail, R.id.record_money }));
	}
}
