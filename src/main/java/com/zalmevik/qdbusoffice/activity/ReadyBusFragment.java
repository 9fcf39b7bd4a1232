/*
 * Embeds the same arrangement list layout as ReadyBusDetailActivity, but always for tomorrow's
 * date. onCreateView inflates the layout, hides its title bar, works out tomorrow's date and sends
 * the GET request, leaving the reply to ReadyBusResponseListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.view.pullview.AbPullToRefreshView;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReadyBusFragment extends Fragment {

	private View rootView = null;
	private MyApplication app;
	Activity activity = null;
	private AbPullToRefreshView pullToRefreshView = null;
	private int pageNumber = 1;
	private String queryDate = "";
	TextView noDataView;
	ProgressDialog progressDialog;
	ListView listView;
	ArrangeAdapter readyBusAdapter;
	String tomorrowDate = "";

	private void bindViews() {

		noDataView = (TextView) rootView.findViewById(R.id.txt_nodatadf);
		listView = (ListView) rootView.findViewById(R.id.h_list_view);
		// the layout's title bar belongs to ReadyBusDetailActivity; MainActivity has its own
		rootView.findViewById(R.id.title_bar).setVisibility(View.GONE);

	}

	/**
	 * Formatting today and parsing it back drops the time of day, then Calendar.add moves one day
	 * forward, carrying into the next month or year at their ends. The result is stored in both
	 * queryDate and tomorrowDate.
	 */
	private void loadTomorrowSchedule() {
		// Any exception, such as a parse failure, is swallowed, so no request is sent.
		try {
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String currentDate = dateFormat.format(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateFormat.parse(currentDate));
			cal.add(Calendar.DAY_OF_YEAR, 1);
			queryDate = dateFormat.format(cal.getTime());
			tomorrowDate = queryDate;

			String url = "http://203.0.113.20:1002/OfficeServiceQ/Query_Arrange/?EmpID=" + app.empId
					+ "&RunDate=" + queryDate;
			System.out.println("明天计划 也就是配车排班的url:::" + url);
			AbHttpUtil instance = AbHttpUtil.getInstance(getActivity());
			instance.get(url, new ReadyBusResponseListener(this));
		} catch (Exception ex) {

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		app = (MyApplication) getActivity().getApplicationContext();
		// Inflated against the container without attaching, since the fragment manager adds the
		// view itself.
		rootView = inflater.inflate(R.layout.ready_bus_detail_layout, container, false);
		bindViews();
		this.loadTomorrowSchedule();
		return rootView;
	}


}
