package com.zalmevik.qdbusoffice.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.BusPositon;

import java.util.ArrayList;
import java.util.List;

public class BusPositionService {

	/** From the server: where the route's buses are (all buses for an empty name); an empty list on failure. */
	public List<BusPositon> getBusPositions(String routeName) {
		try {
			List<BusPositon> list = new Gson().fromJson(BlockingQuery.get(BlockingQuery.BASE + "Query_BusPosition/?RouteName="
					+ BlockingQuery.encode(routeName)), new TypeToken<List<BusPositon>>() {
					}.getType());
			if (list != null)
				return list;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return new ArrayList<BusPositon>();
	}
}
