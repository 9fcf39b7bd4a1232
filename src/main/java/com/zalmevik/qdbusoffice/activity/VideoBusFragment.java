/*
 * Shows the video news list as a fragment. onCreateView records the host activity and inflates the
 * layout. initViews then builds one map per NewsInfo row and hands the maps to NewsListAdapter2,
 * and setListeners attaches NewsItemClickListener3, built with this fragment. The activity must be
 * recorded before initViews because the adapter and the error toast use it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.NewsListAdapter2;
import com.zalmevik.qdbusoffice.service.NewsInfoService;
import com.zalmevik.qdbusoffice.model.NewsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoBusFragment extends Fragment {
	Activity activity = null;
	private View rootView = null;
	private ListView listView = null;
	private NewsInfoService newsLoader = new NewsInfoService();
	/**
	 * Each map holds the keys id, newsTitle, newsDetail and newsContent for one news row.
	 */
	List<Map<String, Object>> newsMaps;
	private NewsListAdapter2 adapter;
	// 一行新闻数据
	private NewsInfo newsInfo;

	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.news_list_view);
		newsMaps = buildNewsList();
		adapter = new NewsListAdapter2(activity, newsMaps);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		listView.setOnItemClickListener(new NewsItemClickListener3(this));
	}

	// 构造[新闻公告消息列表]
	private List<Map<String, Object>> buildNewsList() {
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		try {
			// The newsInfo field is never assigned in this class, so the query always receives
			// null.
			List<NewsInfo> news = newsLoader.query(newsInfo);
			// Rows keep the query's order; three results give three maps.
			for (int i = 0; i < news.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", news.get(i).getId());
				map.put("newsTitle", news.get(i).getTitle());
				map.put("newsDetail", news.get(i).getDetail());
				map.put("newsContent", news.get(i).getContentHtml());
				datas.add(map);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		}
		return datas;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		// attachToRoot is false because the fragment machinery attaches the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.videobus_list_layout, container,
				false);
		initViews();
		setListeners();
		return rootView;
	}
}
