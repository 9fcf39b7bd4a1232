package com.zalmevik.qdbusoffice.service;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteStation;

import java.util.List;

public class RouteStationService {

	/** From the server: the stops of the route, in order; an empty list on failure. */
	public List<RouteStation> getRouteStations(String routeName) {
		return BlockingQuery.list(BlockingQuery.BASE + "Query_RouteStation/?RouteName=" + BlockingQuery.encode(routeName),
				new TypeToken<List<RouteStation>>() {
				});
	}
}
