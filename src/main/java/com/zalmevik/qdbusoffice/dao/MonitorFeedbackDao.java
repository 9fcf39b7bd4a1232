package com.zalmevik.qdbusoffice.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.MonitorFeedbackModel;
import com.zalmevik.qdbusoffice.service.BlockingQuery;

import java.util.ArrayList;
import java.util.List;

public class MonitorFeedbackDao {

	/** From the server: the monitoring feedbacks, newest first; an empty list on failure. */
	public List<MonitorFeedbackModel> getFeedbackList() {
		try {
			List<MonitorFeedbackModel> list = new Gson().fromJson(BlockingQuery.get(BlockingQuery.BASE
					+ "Query_MonitorFeedback/"), new TypeToken<List<MonitorFeedbackModel>>() {
					}.getType());
			if (list != null)
				return list;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return new ArrayList<MonitorFeedbackModel>();
	}
}
