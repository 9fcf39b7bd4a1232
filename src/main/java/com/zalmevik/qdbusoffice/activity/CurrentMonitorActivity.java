/*
 * Fragment that lists routes. onCreateView inflates route_list and caches the host activity.
 * initListView then asks RouteInfoService for routes, turns each one into a map with "id" and
 * "routeName" keys for RouteListAdapter, and attaches an item click listener built with this
 * fragment.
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
import com.zalmevik.qdbusoffice.adapter.RouteListAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.RouteInfo;
import com.zalmevik.qdbusoffice.service.RouteInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运营监控
 * 
 * 
 */

public class CurrentMonitorActivity extends Fragment
{
	private ListView listView;
	RouteListAdapter adapter;
	
	RouteInfoService routeInfoService = new RouteInfoService();
	
	private List<Map<String, Object>> routeList;
	/**
	 * Passed as the query argument to getRouteInfos. Nothing in this class assigns it, so it is
	 * null when the query runs.
	 */
	private RouteInfo routeInfo;
	
	private View rootView = null; // 缓存Fragment view
	Activity activity = null;
	
	private MyApplication app;
	
	@SuppressWarnings("unchecked")
	private void initListView()
	{
		listView = (ListView) rootView.findViewById(R.id.h_list_view);
		routeList = loadRoutes();
		adapter = new RouteListAdapter(activity, this.routeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MonitorItemClickListener(this));
	}
	
	/**
	 * Never returns null: if the service or the loop throws, a toast is shown and whatever was
	 * collected so far is returned, possibly an empty list.
	 */
	private List<Map<String, Object>> loadRoutes()
	{
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		try
		{
			List<RouteInfo> routes = routeInfoService
					.getRouteInfos(routeInfo);
			for (int i = 0; i < routes.size(); i++)
			{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", routes.get(i).getId());
				map.put("routeName", routes.get(i).getRouteName());
				list.add(map);
			}
			return list;
		} catch (Exception e)
		{
			Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
		}
		
		return list;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Cached before initListView, which needs it for the adapter and the toast.
		activity = this.getActivity();
		
		rootView = inflater.inflate(R.layout.route_list, container, false); // 加载布局
		app = (MyApplication) activity.getApplicationContext();
		initListView();
		return rootView;
	}
	
}
