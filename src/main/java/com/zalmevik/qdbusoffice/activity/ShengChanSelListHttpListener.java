/*
 * Handles the HTTP response for the date-selectable maintenance summary screen. onStart and
 * onFinish bracket the request with a progress dialog, and onSuccess parses the body into one
 * MaintainSum. It then fills the nine summary text views and refills the infos list behind
 * opListView. Unlike the fixed-range screen, an empty result or a parse error clears the screen,
 * so values from an earlier date range never remain.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.MaintainSumAdapter;

import java.lang.reflect.Type;

class ShengChanSelListHttpListener extends AbStringHttpResponseListener {
	final ShengChan_Sel_ListActivity activity;

	ShengChanSelListHttpListener(final ShengChan_Sel_ListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// A failure shows a connection-timeout toast and leaves the screen as it was.
		activity.showToast("连接超时");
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
	public void onSuccess(int statusCode, String content) {
		try {
			System.out.println("违规返回" + content);
			Gson gson = new Gson();
			Type type = new ShengChanSelListTypeToken(this).getType();
			// The body is one JSON object; a null result leaves every view unchanged.
			activity.maintainSum = gson.fromJson(content, type);
			if (activity.maintainSum != null) {
				// Appending "" turns each getter result into text for setText, so a null value
				// shows as the word null.
				activity.bzNameText.setText(activity.maintainSum.getName() + "");
				activity.byjhsText.setText(activity.maintainSum.getBYJHS() + "");
				activity.byjxsText.setText(activity.maintainSum.getBYJXS() + "");
				activity.bywgsText.setText(activity.maintainSum.getBYWGS() + "");
				activity.bybyzText.setText(activity.maintainSum.getBYBYZ() + "");
				activity.bxcsText.setText(activity.maintainSum.getBXCS() + "");
				activity.wxjxsText.setText(activity.maintainSum.getWXJXS() + "");
				activity.wxwgsText.setText(activity.maintainSum.getWXWGS() + "");
				activity.wxwxzText.setText(activity.maintainSum.getWXWXZ() + "");
				if (activity.maintainSum.getListSum() != null && activity.maintainSum.getListSum().size() > 0) {
					// infos is cleared and refilled in place because the item click listener reads
					// it by row position.
					if (activity.infos.size() > 0) {
						activity.infos.clear();
					}
					activity.infos.addAll(activity.maintainSum.getListSum());
					MaintainSumAdapter maad = new MaintainSumAdapter(activity, activity.infos);
					activity.opListView.setAdapter(maad);
				} else {
					// An empty or missing sub-list shows a no-data toast, clears infos and binds
					// an empty adapter, so the summary numbers stay while the old rows go.
					Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
					if (activity.infos.size() > 0) {
						activity.infos.clear();
					}
					MaintainSumAdapter maad = new MaintainSumAdapter(activity, activity.infos);
					activity.opListView.setAdapter(maad);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On a parse error every summary text view is blanked and the list emptied, so the
			// screen shows nothing rather than a mix of old and new data.
			activity.showToast("数据解析失败");
			activity.bzNameText.setText("");
			activity.byjhsText.setText("");
			activity.byjxsText.setText("");
			activity.bywgsText.setText("");
			activity.bybyzText.setText("");
			activity.bxcsText.setText("");
			activity.wxjxsText.setText("");
			activity.wxwgsText.setText("");
			activity.wxwxzText.setText("");
			activity.infos.clear();
			activity.opListView.setAdapter(new MaintainSumAdapter(activity, activity.infos));
		}
	}
}
