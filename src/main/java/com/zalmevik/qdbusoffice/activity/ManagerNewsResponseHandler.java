/*
 * Response listener for the manager home page notices. It builds a map for each of at most five
 * parsed BusCompInfo notices and marks each as read or not from the local GongGao table. The
 * filled list and a new IndexPageAdapter are then installed on the fragment. onFinish ends the
 * pull-to-refresh when that view exists.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.cyrobex.db.GongGaoDao;
import com.cyrobex.model.GongGao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.IndexPageAdapter;
import com.zalmevik.qdbusoffice.model.BusCompInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页管理层公告数据请求监听器: fills the given list with up to 5 notices and their read marks,
 * and makes it the fragment's news list.
 */
class ManagerNewsResponseHandler extends AbStringHttpResponseListener {
	final IndexPageManagerFragment fragment;
	/**
	 * Caller-owned list; onSuccess appends to it without clearing.
	 */
	private final List<Map<String, Object>> data;

	ManagerNewsResponseHandler(IndexPageManagerFragment fragment, List<Map<String, Object>> data) {
		this.fragment = fragment;
		this.data = data;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
	}

	@Override
	public void onFinish() {
		if (fragment.refreshRoot != null) {
			fragment.refreshRoot.onRefreshComplete();
		}
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			List<BusCompInfo> infos = new Gson().fromJson(content,
					new TypeToken<List<BusCompInfo>>() {}.getType());
			if (infos.size() == 0) {
				Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
				return;
			}
			int count = Math.min(infos.size(), 5);
			// The hidden layout shows only when fewer than five notices arrive: 3 notices show it,
			// while 8 are cut to 5 and hide it.
			fragment.hiddenLayout.setVisibility(count >= 5 ? View.GONE : View.VISIBLE);
			GongGaoDao dao = new GongGaoDao(fragment.getActivity());
			dao.startReadableDatabase();
			try {
			for (int i = 0; i < count; i++) {
				BusCompInfo info = infos.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", info.getID());
				map.put("newsTitle", info.getTitle());
				map.put("newDetial", info.getContentAbstract());
				String time = info.getRealeaseDateTime();
				// Keeps the first ten characters of a non-empty time; an empty or null time gives
				// an empty string.
				map.put("newsTime", time == null || time.equals("") ? "" : time.substring(0, 10));
				map.put("newFaBu", info.getPublishby());
				map.put("newsContent", info.getContentHtml());
				// Looks up the notice id in the Title column for the user's card id.
				List<GongGao> read = dao.queryList("Title = ? and CardID = ?",
						new String[] { info.getID(), fragment.app.cardId });
				// A notice counts as read only when the first matching row has status 1.
				map.put("newstatus", read.size() > 0 && read.get(0).getStatus() == 1 ? "1" : "0");
				data.add(map);
			}
			} finally {
				// finally closes the database even if building a map throws.
				dao.closeDatabase();
			}
			fragment.newsData = data;
			fragment.newsAdapter = new IndexPageAdapter(fragment.getActivity(), fragment.newsData);
			fragment.newsListView.setAdapter(fragment.newsAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after a parse or build error too, but not after the empty-answer return.
		fragment.newsTimeText.setText("上次刷新时间: " + fragment.dateFormat.format(new Date()));
	}
}
