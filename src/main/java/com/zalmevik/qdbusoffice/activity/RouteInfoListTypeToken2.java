/*
 * Carries the generic type List<RouteInfoManager> so Gson can parse the route-list JSON in
 * YingShouManagerRouteListListener.
 */
package com.zalmevik.qdbusoffice.activity;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

class RouteInfoListTypeToken2 extends
		TypeToken<List<RouteInfoManager>> {
	final YingShouManagerRouteListListener loader;

	RouteInfoListTypeToken2(YingShouManagerRouteListListener loader) {
		this.loader=loader;
	}

}
