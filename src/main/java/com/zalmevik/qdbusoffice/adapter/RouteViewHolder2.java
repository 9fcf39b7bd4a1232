/*
 * Caches the name and ID TextViews of one route row for reuse.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * 线路 listview视图组件，防止重复加载
 * 
 * 
 */
class RouteViewHolder2 {

	TextView nameView;
	/**
	 * 线路id
	 */
	TextView routeIdView;

}
