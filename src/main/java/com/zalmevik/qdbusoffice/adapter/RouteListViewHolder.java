/*
 * Caches a route row's number and name views for RouteListAdapter.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class RouteListViewHolder {
	TextView numberView;
	TextView routeNameView;
}
