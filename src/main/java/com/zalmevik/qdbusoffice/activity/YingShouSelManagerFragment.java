/*
 * Builds the revenue query form with two sets of year, month and day pickers, all starting at
 * today. Year pickers span twenty years either side, months run 1 to 12, and days run from 1 to
 * the length of the current month. Value listeners on the year and month pickers and a click
 * listener on the query button do the rest, reading the pickers and the year and month fields
 * shared on this fragment.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;

import net.simonvt.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

//（经理工作台）营收查询：选择开始与结束的年月日，查询全公司的营收
public class YingShouSelManagerFragment extends Fragment {
	private View rootView = null;
	NumberPicker startYearPicker;
	NumberPicker startMonthPicker;
	NumberPicker startDayPicker;
	NumberPicker endYearPicker;
	NumberPicker endMonthPicker;
	NumberPicker endDayPicker;
	private Button queryButton;

	String startDate;
	String endDate;

	int year;
	int month;
	private int day;

	List<String> bigMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
	List<String> smallMonths = Arrays.asList("4", "6", "9", "11");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated first, because initPicker looks up each picker inside rootView.
		rootView = inflater.inflate(R.layout.yingshousel_layout, container, false);
		// Today is formatted as yyyy-MM-dd and split on dashes; parseInt drops leading zeros, so
		// 03 becomes 3.
		String[] today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).split("-");
		year = Integer.parseInt(today[0]);
		month = Integer.parseInt(today[1]);
		day = Integer.parseInt(today[2]);
		startYearPicker = initPicker(R.id.op_numberPicker_year, year - 20, year + 20, year);
		startMonthPicker = initPicker(R.id.op_numberPicker_month, 1, 12, month);
		// monthDays reads the year and month fields, so they must be set before this call.
		startDayPicker = initPicker(R.id.op_numberPicker_day, 1, monthDays(), day);
		endYearPicker = initPicker(R.id.opend_numberPicker_year, year - 20, year + 20, year);
		endMonthPicker = initPicker(R.id.opend_numberPicker_month, 1, 12, month);
		endDayPicker = initPicker(R.id.opend_numberPicker_day, 1, monthDays(), day);
		queryButton = (Button) rootView.findViewById(R.id.bt_query);
		// 年份选择器上是 *Month* 监听器，月份选择器上是 *Year* 监听器
		startYearPicker.setOnValueChangedListener(new MonthValueChangeListener(this));
		startMonthPicker.setOnValueChangedListener(new YearValueChangeListener(this));
		endYearPicker.setOnValueChangedListener(new EndMonthValueChangeListener(this));
		endMonthPicker.setOnValueChangedListener(new EndYearValueChangeListener(this));
		queryButton.setOnClickListener(new SearchClickListener4(this));
		return rootView;
	}

	private NumberPicker initPicker(int id, int min, int max, int value) {
		NumberPicker picker = (NumberPicker) rootView.findViewById(id);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		return picker;
	}

	/** 当前月份的天数 */
	private int monthDays() {
		// Months are compared as strings without leading zeros: month 3 gives "3", which is in
		// bigMonths, so the result is 31.
		if (bigMonths.contains(String.valueOf(month)))
			return 31;
		if (smallMonths.contains(String.valueOf(month)))
			return 30;
		// Only February reaches here; a leap year gives 29, and any other year gives 28.
		return AbDateUtil.isLeapYear(year) ? 29 : 28;
	}
}
