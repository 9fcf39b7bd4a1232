package com.zalmevik.qdbusoffice.service;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusPositon;

import java.util.List;

public class BusPositionService {

	/** From the server: where the route's buses are (all buses for an empty name); an empty list on failure. */
	public List<BusPositon> getBusPositions(String routeName) {
		return BlockingQuery.list(BlockingQuery.BASE + "Query_BusPosition/?RouteName=" + BlockingQuery.encode(routeName),
				new TypeToken<List<BusPositon>>() {
				});
	}
}
