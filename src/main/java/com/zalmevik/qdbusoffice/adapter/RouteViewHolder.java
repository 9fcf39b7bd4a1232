/*
 * Keeps the three text views of a route spinner item for reuse.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class RouteViewHolder {
	public TextView routeIdText;
	public TextView routeNameText;
	public TextView orgIdText;
}
