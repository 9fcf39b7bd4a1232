/*
 * Shows a paged news list fetched over HTTP, with pull-down refresh and pull-up loading. Page 1 is
 * requested by showAndLoad, which shows a progress dialog when the view is created, and again by
 * loadFirstPage on every onResume. loadNextPage advances pageIndex and requests the following
 * page. Each request hands its response to a callback object that receives this fragment.
 * buildNewsMaps turns the fetched BusCompInfo items into row maps and marks each row read or
 * unread from the local GongGao table.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.cyrobex.db.GongGaoDao;
import com.cyrobex.model.GongGao;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.NewsListAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.service.NewsInfoService;
import com.zalmevik.qdbusoffice.model.BusCompInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListFragment extends Fragment {
	List<Map<String, Object>> newsList;

	private View rootView = null;
	Activity activity = null;
	ListView listView = null;
	private MyApplication app;
	AbPullToRefreshView refreshView = null;// 上下刷新效果
	private NewsInfoService newsHelper = new NewsInfoService();
	/**
	 * One-based page number. The first-page loads reset it to 1, and loadNextPage increments it.
	 */
	private int pageIndex = 1;
	NewsListAdapter adapter;
	private List<Map<String, Object>> loadedItems = new ArrayList<Map<String, Object>>();
	ProgressDialog progressDialog;

	/**
	 * Builds one map per item with the keys id, newsTitle, newDetial, newsTime, newsContent and
	 * newstatus. A non-empty release time is cut to its first 10 characters, and a null or empty
	 * one becomes "".
	 */
	final List<Map<String, Object>> buildNewsMaps(List<BusCompInfo> newsInfos) {
		List<Map<String, Object>> newsData = new ArrayList<Map<String, Object>>();
		GongGaoDao dao = null;
		try {
			dao = new GongGaoDao(getActivity());
			dao.startReadableDatabase();
			for (int i = 0; i < newsInfos.size(); i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", newsInfos.get(i).getID());
				map.put("newsTitle", newsInfos.get(i).getTitle());
				map.put("newDetial", newsInfos.get(i).getPublishby());
				if (newsInfos.get(i).getRealeaseDateTime() != null
						&& !newsInfos.get(i).getRealeaseDateTime().equals("")) {
					map.put("newsTime",
							newsInfos.get(i).getRealeaseDateTime().substring(0, 10) + "");
				} else {
					map.put("newsTime", "");
				}
				map.put("newsContent", newsInfos.get(i).getContentHtml());
				// Looks up rows saved by NewsDetailActivity for this news id and card id.
				// newstatus is "1" only when the first matching row has status 1. No row, or any
				// other status, gives "0".
				List<GongGao> gongg = dao.queryList("Title = ? and CardID = ?",
						new String[] { newsInfos.get(i).getID(), app.cardId });
				if (gongg.size() > 0) {
					if (gongg.get(0).getStatus() == 1) {
						map.put("newstatus", "1");
					} else {
						map.put("newstatus", "0");
					}
				} else {
					map.put("newstatus", "0");
				}
				newsData.add(map);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		} finally {
			if (dao != null) {
				dao.closeDatabase();
			}
		}

		return newsData;
	}

	private void initRefreshView() {
		refreshView = (AbPullToRefreshView) rootView
				.findViewById(R.id.mPullRefreshView4);

		// 设置是否可以下拉刷新
		refreshView.setPullRefreshEnable(true);
		refreshView.setOnHeaderRefreshListener(new HeaderRefreshListener(this));
		refreshView.setOnFooterLoadListener(new FooterLoadListener(this));
		refreshView.getHeaderView()
				.setHeaderProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		refreshView.getFooterView()
				.setFooterProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));

		listView = (ListView) rootView.findViewById(R.id.news_list_view);
	}
	
	private void initListeners() {
		listView.setOnItemClickListener(new NewsItemClickListener2(this));
	}

	/**
	 * pageIndex is increased before the request is sent, so it already holds the page being
	 * fetched when NextPageCallback runs.
	 */
	public void loadNextPage() {
		pageIndex++;
		String url = "http://203.0.113.20:1002/OfficeServiceQ/Query_ByNewInfoPartNP/?EmpID="
				+ app.empId + "&Index=" + pageIndex;
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(this.getActivity());
		mAbHttpUtil.get(url, new NextPageCallback(this));

	}

	public void loadFirstPage() {
		pageIndex = 1;
		String url = "http://203.0.113.20:1002/OfficeServiceQ/Query_ByNewInfoPartNP/?EmpID="
				+ app.empId + "&Index=1";
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(this.getActivity());
		mAbHttpUtil.get(url, new RefreshCallback(this));
	}

	/**
	 * Unlike loadFirstPage, this shows a modal progress dialog and hands the response to
	 * InitialLoadCallback. That callback can reach the dialog through the package-visible
	 * progressDialog field.
	 */
	public void showAndLoad() {

		pageIndex = 1;

		progressDialog = ProgressDialog.show(getActivity(), "提示", "查询中,请稍后...");
		String url = "http://203.0.113.20:1002/OfficeServiceQ/Query_ByNewInfoPartNP/?EmpID="
				+ app.empId + "&Index=1";
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(this.getActivity());
		mAbHttpUtil.get(url, new InitialLoadCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		this.app = (MyApplication) getActivity().getApplicationContext();
		rootView = inflater.inflate(R.layout.news_list_layout, container, false);

		// Also finds listView, so it has to run before initListeners.
		initRefreshView();

		// When the fragment is first shown, this request and the one from onResume both fetch page
		// 1.
		this.showAndLoad();
		initListeners();

		return rootView;
	}

	/**
	 * Reloads page 1 each time the fragment resumes, for example after returning from a news
	 * detail screen, so the read marks are rebuilt.
	 */
	@Override
	public void onResume() {
		super.onResume();
		this.loadFirstPage();
	}
}
