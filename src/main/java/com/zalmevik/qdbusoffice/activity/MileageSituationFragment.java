/*
 * Builds the mileage query form: year, month and day pickers set to today, a choice between all
 * drivers and personal, and a query button. Ranges and starting values are set here once. Later
 * changes go through the listeners, each given this fragment so they can reach its year, month,
 * pickers and radio buttons. The year picker offers this year and the ten before it.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;

import net.simonvt.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

//（驾驶员）里程情况：按月或按日，查询个人或所有驾驶员的里程
public class MileageSituationFragment extends Fragment {
	View rootView = null;
	Context context = null;
	/**
	 * Month numbers are stored as text without leading zeros and matched against
	 * String.valueOf(month). A month in neither list is treated as February.
	 */
	List<String> thirtyOneDayMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
	List<String> thirtyDayMonths = Arrays.asList("4", "6", "9", "11");
	int year;
	int month;
	NumberPicker yearPicker;
	NumberPicker monthPicker;
	NumberPicker dayPicker;
	View dayLabel;
	RadioButton allButton;
	RadioButton personalButton;
	String queryDate = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		rootView = inflater.inflate(R.layout.mileagesituation_query, container, false);
		// Today's date is split into year, month and day. A month "03" parses to 3, which then
		// matches the list entry "3".
		String[] today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).split("-");
		year = Integer.parseInt(today[0]);
		month = Integer.parseInt(today[1]);
		yearPicker = initPicker(R.id.op_numberPicker_year, year - 10, year, year);
		monthPicker = initPicker(R.id.op_numberPicker_month, 1, 12, month);
		// Length of the current month comes from the lists, or for February is 29 in a leap year
		// and 28 otherwise. For example, month 4 gives 30.
		int days = thirtyOneDayMonths.contains(String.valueOf(month)) ? 31
				: thirtyDayMonths.contains(String.valueOf(month)) ? 30 : AbDateUtil.isLeapYear(year) ? 29 : 28;
		// The day picker's maximum is this month's length, so today's day always lies within its
		// range.
		dayPicker = initPicker(R.id.op_numberPicker_day4, 1, days, Integer.parseInt(today[2]));
		dayLabel = rootView.findViewById(R.id.txt_day4);
		allButton = (RadioButton) rootView.findViewById(R.id.radio_all);
		personalButton = (RadioButton) rootView.findViewById(R.id.radio_personal);
		yearPicker.setOnValueChangedListener(new MileageYearPickerListener(this));
		monthPicker.setOnValueChangedListener(new MileageMonthPickerListener(this));
		((RadioGroup) rootView.findViewById(R.id.radioGroup22))
				.setOnCheckedChangeListener(new MileageQueryTypeListener(this));
		rootView.findViewById(R.id.bt_query).setOnClickListener(new MileageQueryClickListener(this));
		return rootView;
	}

	/**
	 * Must run after rootView is inflated, because the picker is looked up in it.
	 */
	private NumberPicker initPicker(int id, int min, int max, int value) {
		NumberPicker picker = (NumberPicker) rootView.findViewById(id);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		return picker;
	}
}
