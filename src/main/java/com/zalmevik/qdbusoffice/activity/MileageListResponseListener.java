/*
 * Handles the HTTP reply for the monthly mileage list of a MileageSituationListActivity. onStart
 * shows the activity's progress dialog and onFinish removes it, and a failure shows a
 * connection-error toast. Success parses the body as a JSON array and turns each object into a
 * MileageSituationInfo with Gson. Each one is appended to the activity's shared mileageList. It
 * then either toasts that there is no data or installs a new MileageSituationAdapter on the list
 * view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.MileageSituationAdapter;
import com.zalmevik.qdbusoffice.model.MileageSituationInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MileageListResponseListener extends AbStringHttpResponseListener {
	final MileageSituationListActivity activity;

	MileageListResponseListener(MileageSituationListActivity mileagesituationlistactivity) {
		activity = mileagesituationlistactivity;
	}

	@Override
	public void onFailure(int statusCode, String reps, Throwable e) {
		super.onFailure(statusCode, reps, e);
		Toast toast = Toast.makeText(activity, "与服务器连接异常!", Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}

	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String responseStr) {
		System.out.println((new StringBuilder("成功后接口返回的数据是"))
				.append(responseStr).toString());
		Gson gson = new Gson();
		try {
			// The body must be a JSON array of objects. Otherwise the JSONException is
			// printed and reported to the user, and objects parsed before it stay in infoList.
			JSONArray jsonarray = new JSONArray(responseStr);
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonobject = (JSONObject) jsonarray.get(i);
				MileageSituationInfo mileagesituationinfo = gson
						.fromJson(jsonobject.toString(),
								MileageSituationInfo.class);
				// Rows are appended rather than replacing the list, so whatever mileageList
				// already held stays in front of the new rows.
				activity.mileageList.add(mileagesituationinfo);
			}

			// The check covers the whole list, so earlier entries count even when this reply held
			// none.
			if (activity.mileageList.size() == 0) {
				activity.showToast("暂无数据");
			} else {
				// A fresh adapter is built over the same list on each success instead of notifying
				// the old one.
				activity.mileageAdapter = new MileageSituationAdapter(activity.context,
						activity.mileageList);
				activity.listView.setAdapter(activity.mileageAdapter);
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			activity.showToast("数据解析异常!");
		}
	}
}
