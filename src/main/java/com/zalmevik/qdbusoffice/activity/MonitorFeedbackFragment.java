/*
 * Lists monitoring feedback records inside a support Fragment. onCreateView inflates the layout,
 * and initView fills a ListView from MonitorFeedbackDao. Each MonitorFeedbackModel becomes a map
 * keyed "id", "mon_tvname", "mon_time" and "imageurl", the same names
 * MonitorFeedbackDetailActivity reads from its Intent extras. Row clicks go to
 * MonitorFeedbackItemClickListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.MonitorFeedbackAdapter;
import com.zalmevik.qdbusoffice.dao.MonitorFeedbackDao;
import com.zalmevik.qdbusoffice.model.MonitorFeedbackModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorFeedbackFragment extends Fragment{
	private View rootView = null;
	Activity activity = null;
	
	private ImageView imageView = null;
	private ProgressDialog progressDialog = null;
	
	private ListView listView = null;
	private MonitorFeedbackAdapter adapter = null;
	List<Map<String, Object>> dataList = null;// 加载数据列表
	
	private MonitorFeedbackDao model = new MonitorFeedbackDao();//数据访问类
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		// attachToRoot is false because the fragment's container adds the returned view itself.
		rootView = inflater.inflate(R.layout.monitorfeedback_layout, container, false);
		initView();
		return rootView;
	}
	
	private void initView() {
		listView = (ListView) rootView.findViewById(R.id.mon_list_view);
		// The data is fetched synchronously while the view is being created, before the adapter
		// exists.
		dataList = loadFeedbackData();
		
		adapter = new MonitorFeedbackAdapter(activity, dataList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MonitorFeedbackItemClickListener(this));
		
	}
	
	// 加载反馈数据列表
	private List<Map<String, Object>> loadFeedbackData() {
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		// Any exception from the DAO or a getter is printed, and the maps built so far are
		// returned, so a failure gives a shorter or empty list instead of a crash.
		try{
			List<MonitorFeedbackModel> feedbacks=model.getFeedbackList();
			for (int i = 0; i < feedbacks.size(); i++) {
				MonitorFeedbackModel feedback = feedbacks.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				
				map.put("id", feedback.getId());
				map.put("mon_tvname", feedback.getMon_tvname());
				map.put("mon_time", feedback.getMon_time());
				map.put("imageurl", feedback.getImageurl());
				dataList.add(map);
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return dataList;
	}

}
