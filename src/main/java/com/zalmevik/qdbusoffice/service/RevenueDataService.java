package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.model.RevenueDailyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local query of the daily revenue rows for a company, team and route (keys spincompany, spinteam,
 * spinroad). Only the unreached ViolationsBusActivity calls it; the app keeps no such rows on the
 * device, so the list is empty.
 */
public class RevenueDataService {
	public List<RevenueDailyInfo> queryRevenueDailyList(HashMap<String, String> params) {
		return new ArrayList<RevenueDailyInfo>();
	}
}
