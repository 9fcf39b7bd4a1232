/*
 * Handles the response to the driver home page announcement request. A JSON array is parsed into
 * BusCompInfo objects, and at most five of them become string maps that carry a locally stored
 * read flag; these maps are appended to the list passed in. That list then becomes the fragment's
 * newsData and backs a new IndexPageAdapter on newsListView, which NewsItemClickListener reads by
 * position. onFinish stops the fragment's refresh indicator when one exists.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.cyrobex.db.GongGaoDao;
import com.cyrobex.model.GongGao;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.IndexPageAdapter;
import com.zalmevik.qdbusoffice.model.BusCompInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页司机端公告数据请求监听器
 * 
 */
class BusCompResponseListener extends AbStringHttpResponseListener {
	final IndexDriverPageFragment fragment;

	/**
	 * Row maps are appended to this caller-supplied list, which later becomes the fragment's
	 * newsData.
	 */
	private final List data;

	BusCompResponseListener(IndexDriverPageFragment indexdriverpagefragment,
			List list) {
		fragment = indexdriverpagefragment;
		data = list;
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
	public void onStart() {

	}

	@Override
	public void onSuccess(int statusCode, String content) {
		List slist = new ArrayList();
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					BusCompInfo gi = gson.fromJson(((JSONObject) array.get(i)).toString(),
							BusCompInfo.class);
					slist.add(gi);
				}

				// 首页最多显示5条公告
				int count = 0;
				if (slist.size() > 5) {
					count = 5;
				} else {
					count = slist.size();
				}

				// Five or more items hide hiddenLayout and fewer show it: seven items give count 5
				// and GONE, three give count 3 and VISIBLE.
				if (count >= 5) {
					fragment.hiddenLayout.setVisibility(View.GONE);
				} else {
					fragment.hiddenLayout.setVisibility(View.VISIBLE);
				}

				// The readable database stays open for the per-row read-status lookups, and the
				// finally block closes it even when a row throws.
				GongGaoDao dao = new GongGaoDao(fragment.getActivity());
				dao.startReadableDatabase();
				try {
				for (int i = 0; i < count; i++) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", ((BusCompInfo) slist.get(i)).getID());
					map.put("newsTitle", ((BusCompInfo) slist.get(i))
							.getTitle());
					map.put("newDetial", ((BusCompInfo) slist.get(i))
							.getContentAbstract());
					// Only the first ten characters of a non-empty release time are kept; a
					// shorter string throws into the outer catch, which skips the adapter update
					// but still stamps the refresh time.
					if (((BusCompInfo) slist.get(i)).getRealeaseDateTime() != null
							&& !((BusCompInfo) slist.get(i))
									.getRealeaseDateTime().equals("")) {

						map.put(
								"newsTime",
								""
										+ (((BusCompInfo) slist.get(i))
												.getRealeaseDateTime()
												.substring(0, 10)));
					} else {
						map.put("newsTime", "");
					}

					map.put("newFaBu", ((BusCompInfo) slist.get(i))
							.getPublishby());

					map.put("newsContent", ((BusCompInfo) slist.get(i))
							.getContentHtml());

					// 查询本地已读状态
					List<GongGao> li = dao
							.queryList(
									"Title = ? and CardID = ?",
									new String[] {
											((BusCompInfo) slist.get(i)).getID(),
											fragment.app.cardId });
					// A row counts as read ("1") only when the first matching local record has
					// status 1, and no match or any other status gives "0". The lookup matches the
					// item's ID against the Title column together with the app's card ID.
					if (li.size() > 0) {
						if (li.get(0).getStatus() == 1) {
							map.put("newstatus", "1");
						} else {
							map.put("newstatus", "0");
						}
					} else {
						map.put("newstatus", "0");
					}

					data.add(map);

				}
				} finally {
					dao.closeDatabase();
				}
				// newsData and data are now the same list object.
				fragment.newsData = data;
				fragment.newsAdapter = new IndexPageAdapter(fragment.getActivity(),
						fragment.newsData);
				fragment.newsListView.setAdapter(fragment.newsAdapter);

			} else {
				// Returning here leaves the refresh time unchanged, while a parse error still updates
				// it.
				Toast.makeText(fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This is reached after a filled list or after a parse error, so the label records when
		// the last attempt finished.
		Date date = new Date();

		String mDateTime = fragment.dateFormat.format(date);

		fragment.newsTimeText.setText("上次刷新时间: " + mDateTime);
	}

}
