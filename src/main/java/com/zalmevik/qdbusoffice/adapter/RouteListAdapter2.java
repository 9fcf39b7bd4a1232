/*
 * Lists AllRoute items, each row showing route name and route ID, and supports filtering by name
 * through RouteFilter. routes holds the list currently shown. On the first filter pass RouteFilter
 * copies it into allRoutes as the full set, and it then replaces routes with each list of matches.
 * getCount, getItem and getView all read routes, so they always reflect the latest filter result.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.AllRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据线路名查找线路
 * 
 * 
 */
public class RouteListAdapter2 extends BaseAdapter implements Filterable {

	Context context = null;

	/**
	 * Both lists are package-private because RouteFilter reads allRoutes and swaps routes
	 * directly.
	 */
	List<AllRoute> routes;
	ArrayList<AllRoute> allRoutes;

	public RouteListAdapter2(Context context, List<AllRoute> routes) {
		this.routes = routes;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	private LayoutInflater inflater;
	private RouteFilter filter;

	public int getCount() {
		return routes.size();
	}

	public Filter getFilter() {
		// The filter is created lazily, once per adapter, and then reused.
		if (filter == null) {
			filter = new RouteFilter(this);
		}
		return filter;
	}

	public Object getItem(int position) {
		return routes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		// 加载布局为一个视图
		// holder，先从缓存中读取到视图中的组件，减少代码复杂度，防止重复加载
		RouteViewHolder2 holder = null;
		// The item is read from routes, so after filtering the position refers to the filtered
		// list, not the full one.
		AllRoute indexable = routes.get(position);
		if (convertView == null) {
			v = inflater.inflate(R.layout.antu_text_item, null);
			holder = new RouteViewHolder2();
			holder.nameView = (TextView) v.findViewById(R.id.name);
			holder.routeIdView = (TextView) v.findViewById(R.id.portId);

			v.setTag(holder);
		} else {
			holder = (RouteViewHolder2) convertView.getTag();
		}
		holder.nameView.setText(indexable.getRouteName());
		// The ID is turned into text by concatenation, so setText never treats a numeric ID as a
		// resource ID.
		holder.routeIdView.setText(indexable.getRouteId() + "");

		return v;
	}

}
