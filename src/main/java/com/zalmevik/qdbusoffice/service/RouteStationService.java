package com.zalmevik.qdbusoffice.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.RouteStation;

import java.util.ArrayList;
import java.util.List;

public class RouteStationService {

	/** From the server: the stops of the route, in order; an empty list on failure. */
	public List<RouteStation> getRouteStations(String routeName) {
		try {
			List<RouteStation> list = new Gson().fromJson(BlockingQuery.get(BlockingQuery.BASE + "Query_RouteStation/?RouteName="
					+ BlockingQuery.encode(routeName)), new TypeToken<List<RouteStation>>() {
					}.getType());
			if (list != null)
				return list;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return new ArrayList<RouteStation>();
	}
}
