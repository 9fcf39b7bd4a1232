package com.zalmevik.qdbusoffice.dao;

import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.model.MonitorFeedbackModel;
import com.zalmevik.qdbusoffice.service.BlockingQuery;

import java.util.List;

public class MonitorFeedbackDao {

	/** From the server: the monitoring feedbacks, newest first; an empty list on failure. */
	public List<MonitorFeedbackModel> getFeedbackList() {
		return BlockingQuery.list(BlockingQuery.BASE + "Query_MonitorFeedback/",
				new TypeToken<List<MonitorFeedbackModel>>() {
				});
	}
}
