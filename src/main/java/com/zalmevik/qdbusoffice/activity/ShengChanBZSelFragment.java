/*
 * A date-range form that picks a start and an end date with six NumberPickers (year, month, day
 * for each). onCreateView inflates shengchanbzsel_layout, then calls initCurrentDate, initPickers
 * and bindListeners in that order. initPickers needs today's year, month and day to set each
 * picker's range and starting value. Years span twenty either side of today and months run 1 to
 * 12. The day maximum is 31, 30, 29 or 28, chosen from the current month and, for February,
 * whether the year is a leap year. The query button is handled by QueryDateRangeClickListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.simonvt.numberpicker.NumberPicker;

//（经理工作台）生产编制（查询）按照线路查看生产编制
public class ShengChanBZSelFragment extends Fragment {
	private View rootView = null;
	private Activity activity = null;
	NumberPicker startYearPicker;
	NumberPicker endYearPicker;
	NumberPicker startMonthPicker;
	NumberPicker startDayPicker;
	NumberPicker endMonthPicker;
	NumberPicker endDayPicker;
	private Button queryButton;
	
	String startDate;
	String endDate;
	
	int currentYear;
	int currentMonth;
	private int currentDay;
	
	private MyApplication app;
	
	/**
	 * Months with 31 days, stored as strings because they are matched against
	 * String.valueOf(month).
	 */
	String[] longMonthArray = { "1", "3", "5", "7", "8", "10", "12" };
	List<String> longMonths;
	/**
	 * Months with 30 days; a month in neither list can only be 2, February.
	 */
	String[] shortMonthArray = { "4", "6", "9", "11" };
	List<String> shortMonths;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this.getActivity();
		//生产编制查询
		//shengchanbzsel_layout  布局代表的是查询时候的样子（选择年月日）
		rootView = inflater.inflate(R.layout.shengchanbzsel_layout,
				container, false);
		app = (MyApplication) this.getActivity().getApplication();
		//初始化当前时间
		initCurrentDate();
		initPickers();
		bindListeners();
		return rootView;
	}
	//初始化年月日pickers
	private void initPickers() {
		// Arrays.asList returns a fixed-size view over the arrays, used only for contains checks.
		longMonths = Arrays.asList(longMonthArray);
		shortMonths = Arrays.asList(shortMonthArray);
		startYearPicker = (NumberPicker) rootView
				.findViewById(R.id.op_numberPicker_year);
		endYearPicker = (NumberPicker) rootView
				.findViewById(R.id.opend_numberPicker_year);
		// For example, with currentYear 2015 both year pickers run from 1995 to 2035.
		startYearPicker.setMaxValue(currentYear + 20);
		startYearPicker.setMinValue(currentYear - 20);
		startYearPicker.setFocusable(true);
		startYearPicker.setFocusableInTouchMode(true);
		startYearPicker.setValue(currentYear);

		endYearPicker.setMaxValue(currentYear+ 20);
		endYearPicker.setMinValue(currentYear - 20);
		endYearPicker.setFocusable(true);
		endYearPicker.setFocusableInTouchMode(true);
		endYearPicker.setValue(currentYear);

		startMonthPicker = (NumberPicker) rootView
				.findViewById(R.id.op_numberPicker_month);
		endMonthPicker = (NumberPicker) rootView
				.findViewById(R.id.opend_numberPicker_month);
		startMonthPicker.setMaxValue(12);
		startMonthPicker.setMinValue(1);
		startMonthPicker.setFocusable(true);
		startMonthPicker.setFocusableInTouchMode(true);
		startMonthPicker.setValue(currentMonth);

		endMonthPicker.setMaxValue(12);
		endMonthPicker.setMinValue(1);
		endMonthPicker.setFocusable(true);
		endMonthPicker.setFocusableInTouchMode(true);
		endMonthPicker.setValue(currentMonth);

		startDayPicker = (NumberPicker) rootView
				.findViewById(R.id.op_numberPicker_day);
		endDayPicker = (NumberPicker) rootView
				.findViewById(R.id.opend_numberPicker_day);
		// For example, month 6 gives 30 days, month 2 in 2016 gives 29, and month 2 in 2015 gives
		// 28.
		if (longMonths.contains(String.valueOf(currentMonth))) {
			startDayPicker.setMaxValue(31);
			startDayPicker.setMinValue(1);
		} else {
			if (shortMonths.contains(String.valueOf(currentMonth))) {

				startDayPicker.setMaxValue(30);
				startDayPicker.setMinValue(1);
			} else {
				if (AbDateUtil.isLeapYear(currentYear)) {
					startDayPicker.setMaxValue(29);
					startDayPicker.setMinValue(1);
				} else {
					startDayPicker.setMaxValue(28);
					startDayPicker.setMinValue(1);
				}
			}
		}
		startDayPicker.setFocusable(true);
		startDayPicker.setFocusableInTouchMode(true);
		// The value is set after the bounds, and today's day always fits the current month's
		// range.
		startDayPicker.setValue(currentDay);

		// The end day picker uses the same current month and year as the start day picker.
		if (longMonths.contains(String.valueOf(currentMonth))) {
			endDayPicker.setMaxValue(31);
			endDayPicker.setMinValue(1);
		} else {
			if (shortMonths.contains(String.valueOf(currentMonth))) {
				endDayPicker.setMaxValue(30);
				endDayPicker.setMinValue(1);
			} else {
				if (AbDateUtil.isLeapYear(currentYear)) {
					endDayPicker.setMaxValue(29);
					endDayPicker.setMinValue(1);
				} else {
					endDayPicker.setMaxValue(28);
					endDayPicker.setMinValue(1);
				}
			}
		}
		endDayPicker.setFocusable(true);
		endDayPicker.setFocusableInTouchMode(true);
		endDayPicker.setValue(currentDay);
		queryButton = (Button) rootView.findViewById(R.id.bt_query);
	}
	//绑定各种监听器
	private void bindListeners() {
		// Only the year and month pickers get value-change listeners; the day pickers get none
		// here.
		startYearPicker.setOnValueChangedListener(new StartMonthChangeListener(
				this));
		endYearPicker.setOnValueChangedListener(new EndMonthChangeListener(this));
		startMonthPicker.setOnValueChangedListener(new StartYearChangeListener(
				this));
		endMonthPicker.setOnValueChangedListener(new EndYearChangeListener(this));
		queryButton
				.setOnClickListener(new QueryDateRangeClickListener(this));
	}
	/**
	 * Formatting today as yyyy-MM-dd and splitting gives, for example, "2015-05-20" to 2015, 5 and
	 * 20. parseInt drops the leading zero, which the month-list lookups need, since they hold "5"
	 * and not "05".
	 */
	private void initCurrentDate() {
		Date date = new Date();
		String[] currentDateArray = new SimpleDateFormat("yyyy-MM-dd").format(
				date).split("-");
		currentYear = Integer.parseInt(currentDateArray[0]);
		currentMonth = Integer.parseInt(currentDateArray[1]);
		currentDay = Integer.parseInt(currentDateArray[2]);
	}
}
