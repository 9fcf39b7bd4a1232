package com.zalmevik.qdbusoffice.activity;

import com.squareup.timessquare.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps the day picked on the calendar of DisplanDetailQueryActivity as yyyy-MM-dd.
 */
class DateSelectListener implements CalendarView.OnDateSelectedListener {
	final DisplanDetailQueryActivity fragment;

	DateSelectListener(DisplanDetailQueryActivity fragment) {
		this.fragment = fragment;
	}

	public void onDateSelected(Date date) {
		fragment.selectedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
