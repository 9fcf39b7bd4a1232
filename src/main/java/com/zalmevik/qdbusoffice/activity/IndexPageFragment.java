/*
 * Builds a home page with two short lists, news and rules, each capped at two items and each with
 * its own "more" link. onCreateView records the host activity and inflates the layout. bindViews
 * then loads both lists on the calling thread through NewsInfoService and RulesInfoService and
 * attaches IndexPageAdapter and IndexPageAdapter2. bindListeners then wires the item clicks and
 * the two links. Data is read once when the view is created; nothing in this class reloads it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.IndexPageAdapter;
import com.zalmevik.qdbusoffice.adapter.IndexPageAdapter2;
import com.zalmevik.qdbusoffice.model.NewsInfo;
import com.zalmevik.qdbusoffice.model.RulesInfo;
import com.zalmevik.qdbusoffice.service.NewsInfoService;
import com.zalmevik.qdbusoffice.service.RulesInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexPageFragment extends Fragment {

	// the object of listview
	private ListView newsListView;
	private ListView rulesListView;
	
	private List<Map<String,Object>> newsData;
	private List<Map<String,Object>> rulesData;

	IndexPageAdapter newsAdapter;
	IndexPageAdapter2 rulesAdapter;
	
	/**
	 * Passed as the argument to the service queries in loadNews and loadRules.
	 */
	private NewsInfo newsQuery;
	private RulesInfo rulesQuery;
	
	private TextView newsMoreText;
	private TextView rulesMoreText;
	
	private View rootView = null;
	
	Activity activity = null;
	
	private NewsInfoService newsService = new NewsInfoService();
	private RulesInfoService  rulesService = new RulesInfoService();

	private void bindViews() {
		newsListView = (ListView) rootView.findViewById(R.id.index_news_lv);
		rulesListView = (ListView) rootView.findViewById(R.id.index_rules_lv);

		// The service calls finish before each adapter is built, since loading happens inline
		// here. activity must already be set, because both adapters and the error toasts use it.
		newsData = loadNews();
		newsAdapter = new IndexPageAdapter(activity, newsData);
		newsListView.setAdapter(newsAdapter);
		
		rulesData = loadRules();
		rulesAdapter = new IndexPageAdapter2(activity, rulesData);
		rulesListView.setAdapter(rulesAdapter);

		// Looked up here, before bindListeners runs, because bindListeners attaches click
		// listeners to both links.
		newsMoreText = (TextView) rootView.findViewById(R.id.news_more);
		rulesMoreText = (TextView) rootView.findViewById(R.id.rules_more);
		
		
	}

	private void bindListeners() {
		// news click event
		newsListView
				.setOnItemClickListener(new IndexNewsItemClickListener(this));
		// rules click event
		rulesListView
				.setOnItemClickListener(new IndexRulesItemClickListener(this));
		// news more  click event
		newsMoreText.setOnClickListener(new IndexNewsListClickListener(this));
		// rules more  click event
		rulesMoreText.setOnClickListener(new IndexRulesListClickListener(this));
		
	}

	/**
	 * Builds at most two news rows, keyed "id", "newsTitle", "newsDetail" and "newsContent", plus the
	 * "newstatus", "newDetial" and "newsTime" that IndexPageAdapter shows. On
	 * any exception it shows a toast and returns the rows built so far, possibly none.
	 */
	private List<Map<String, Object>> loadNews() {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		try {
			List<NewsInfo> queryResult = newsService.query(newsQuery);

			// Caps the rows at two: a result of 5 items gives count 2, a result of 1 gives 1, and
			// an empty result leaves the list empty.
			int count = queryResult.size() > 2 ? 2 : queryResult.size();
			for (int i = 0; i < count ; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", queryResult.get(i).getId());
				map.put("newsTitle", queryResult.get(i).getTitle());
				map.put("newsDetail", queryResult.get(i).getDetail());
				map.put("newsContent", queryResult.get(i).getContentHtml());
				// Fixed values: status "0", the detail repeated under the adapter's own key
				// spelling, and an empty time string.
				map.put("newstatus", "0");
				map.put("newDetial", queryResult.get(i).getDetail());
				map.put("newsTime", "");
				data.add(map);
			}

		} catch (Exception e) {
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		}
		return data;
	}
	
	/**
	 * Same pattern as loadNews, but only the four rules keys are filled, with no extra display
	 * fields. It also returns at most two rows, and on any exception it shows a toast and returns
	 * the rows built so far.
	 */
	private List<Map<String, Object>> loadRules() {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		try {
			List<RulesInfo> queryResult = rulesService.query(rulesQuery);

			int count = queryResult.size() > 2 ? 2 : queryResult.size();
			for (int i = 0; i < count ; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", queryResult.get(i).getId());
				map.put("rulesTitle", queryResult.get(i).getTitle());
				map.put("rulesDetail", queryResult.get(i).getDetail());
				map.put("rulesContent", queryResult.get(i).getContentHtml());
				data.add(map);
			}

		} catch (Exception e) {
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		}
		return data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = getActivity();
		
		// bindViews needs rootView, and bindListeners needs the views bindViews finds, so the
		// three steps must run in this order.
		rootView = inflater.inflate(R.layout.index_page_layout, container, false);
		
		bindViews();
		bindListeners();
		
		return rootView;
	}
	
}
