package com.zalmevik.qdbusoffice.service;

import com.zalmevik.qdbusoffice.model.OperatingDetalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Local query of the shift rows of the unreached RevenueDailyDetailActivity, the pair of
 * RevenueDataService; the app keeps no such rows on the device, so the list is empty.
 */
public class RevenueDataService2 {
	public List<OperatingDetalModel> getDetailList() {
		return new ArrayList<OperatingDetalModel>();
	}
}
