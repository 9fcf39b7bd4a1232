/*
 * Fragment that inflates displandetail_query, finds a timessquare CalendarView and a query button,
 * and attaches a date-selection listener and a click listener, each constructed with this
 * fragment. selectedDate is package-visible and starts empty; nothing in this class writes it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalmevik.hdbusoffice.R;
import com.squareup.timessquare.CalendarView;

public class DisplanDetailQueryActivity extends Fragment {
	
	private CalendarView calendarView;
	private Button queryButton;
	
	private View rootView = null; // 缓存Fragment view
	Activity activity = null;
	
	String selectedDate = "";
	
	private void bindViews() {
		calendarView = (CalendarView) rootView.findViewById(R.id.calendar);
		queryButton = (Button) rootView.findViewById(R.id.bt_query);
		
	}
	
	private void bindListeners() {
		calendarView.setOnDateSelectedListener(new DateSelectListener(this));
		
		queryButton.setOnClickListener(new QueryClickListener2(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		
		rootView = inflater.inflate(R.layout.displandetail_query, container,
				false); // 加载布局
		// Must run before bindListeners, which dereferences both views it finds.
		bindViews();
		bindListeners();
		return rootView;
	}
	
}
