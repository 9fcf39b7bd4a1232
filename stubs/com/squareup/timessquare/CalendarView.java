/*
 * Stand-in for the calendar view of the times-square library (the served times-square has no CalendarView):
 * hands on to android.widget.CalendarView and tells its OnDateSelectedListener the picked day as a Date.
 */
package com.squareup.timessquare;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.Date;

public class CalendarView extends android.widget.CalendarView {

	public interface OnDateSelectedListener {
		void onDateSelected(Date date);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDateSelectedListener(final OnDateSelectedListener listener) {
		setOnDateChangeListener(new OnDateChangeListener() {
			public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
				Calendar day = Calendar.getInstance();
				day.clear();
				day.set(year, month, dayOfMonth);
				listener.onDateSelected(day.getTime());
			}
		});
	}
}
