/*
 * A dialog for picking a date and a time to the second, started at the current moment.
 * onCreateView inflates the layout, readCurrentDate fills the year through second fields from the
 * clock, setupPickers sets each picker's range and starting value from those fields, and
 * bindListeners attaches handlers that each receive this fragment. The pickers and the year and
 * month fields have package visibility, so classes in this package can read and change them. Only
 * the year and month pickers and the two buttons get listeners.
 */
package com.zalmevik.qdbusoffice.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.simonvt.numberpicker.NumberPicker;

@SuppressLint("ValidFragment")
public class MyDialogDateFragment extends DialogFragment {
	int year;
	int month;
	private int day;
	private int hour, minute, second;
	List<String> longMonthList;
	List<String> shortMonthList;
	/**
	 * Months with 31 days, kept as strings because the day-range check compares them with
	 * String.valueOf(month).
	 */
	String[] longMonths = new String[] { "1", "3", "5", "7", "8", "10", "12" };
	/**
	 * Months with 30 days. February is in neither list, so it falls through to the leap-year
	 * branch.
	 */
	String[] shortMonths = new String[] { "4", "6", "9", "11" };
	NumberPicker yearPicker;
	NumberPicker monthPicker;
	NumberPicker dayPicker;
	private Button cancelButton;
	private Button okButton;
	NumberPicker hourPicker;
	NumberPicker minutePicker;
	NumberPicker secondPicker;
	TextView titleTextView;

	private View dialogView;

	/**
	 * Needs dialogView already inflated and readCurrentDate already run. For a current year Y the
	 * year picker spans Y-20 to Y+20, which is 41 values.
	 */
	private void setupPickers() {
		longMonthList = Arrays.asList(longMonths);
		shortMonthList = Arrays.asList(shortMonths);
		yearPicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_year);
		yearPicker.setMaxValue(year + 20);
		yearPicker.setMinValue(year - 20);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setValue(year);

		monthPicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_month);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(true);
		monthPicker.setValue(month);

		dayPicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_day);
		// The day maximum comes from the month: month 4 gives "4", found in shortMonthList, so 30;
		// month 2 is in neither list, so 29 in a leap year by AbDateUtil.isLeapYear and 28
		// otherwise.
		if (longMonthList.contains(String.valueOf(month))) {
			dayPicker.setMaxValue(31);
			dayPicker.setMinValue(1);
		} else if (shortMonthList.contains(String.valueOf(month))) {
			dayPicker.setMaxValue(30);
			dayPicker.setMinValue(1);
		} else {
			if (AbDateUtil.isLeapYear(year)) {
				dayPicker.setMaxValue(29);
				dayPicker.setMinValue(1);
			} else {
				dayPicker.setMaxValue(28);
				dayPicker.setMinValue(1);
			}
		}
		dayPicker.setFocusable(true);
		dayPicker.setFocusableInTouchMode(true);
		// The range is set before the value, and today's day always fits today's month, so the
		// starting day is never outside the range.
		dayPicker.setValue(day);

		hourPicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_hours);
		hourPicker.setMaxValue(23);
		hourPicker.setMinValue(0);
		hourPicker.setFocusable(true);
		hourPicker.setFocusableInTouchMode(true);
		hourPicker.setValue(hour);

		minutePicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_minite);
		minutePicker.setMaxValue(59);
		minutePicker.setMinValue(0);
		minutePicker.setFocusable(true);
		minutePicker.setFocusableInTouchMode(true);
		minutePicker.setValue(minute);

		secondPicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_seconds);
		secondPicker.setMaxValue(59);
		secondPicker.setMinValue(0);
		secondPicker.setFocusable(true);
		secondPicker.setFocusableInTouchMode(true);
		secondPicker.setValue(second);

		// The buttons are looked up here so that bindListeners, which runs next, can attach their
		// click handlers.
		cancelButton = (Button) dialogView.findViewById(R.id.cancelBtn);
		okButton = (Button) dialogView.findViewById(R.id.okBtn);
	}

	/**
	 * Must run after setupPickers, because every picker and button reference used here is assigned
	 * there.
	 */
	private void bindListeners() {
		yearPicker.setOnValueChangedListener(new DateTimeYearChangedListener(this));
		monthPicker.setOnValueChangedListener(new DateTimeMonthChangedListener(this));
		cancelButton.setOnClickListener(new DateTimeCancelClickListener(this));
		okButton.setOnClickListener(new DateTimeOkClickListener(this));
	}

	/**
	 * The current moment is formatted as "yyyy-MM-dd HH:mm:ss". Splitting on "-" gives year, month
	 * and "dd HH:mm:ss". That last part is split on a space into day and time, and the time is
	 * split on ":". For example "...-07-05 09:03:02" gives month 7, day 5, hour 9, minute 3 and
	 * second 2, since parseInt drops the leading zeros.
	 */
	private void readCurrentDate() {
		Date curDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String dateString = formatter.format(curDate);
		String dateArrary[] = dateString.split("-");
		year = Integer.parseInt(dateArrary[0]);
		month = Integer.parseInt(dateArrary[1]);
		String mDay[] = dateArrary[2].split(" ");
		day = Integer.parseInt(mDay[0]);
		String mTimeArray[] = mDay[1].split(":");
		hour = Integer.parseInt(mTimeArray[0]);
		minute = Integer.parseInt(mTimeArray[1]);
		second = Integer.parseInt(mTimeArray[2]);
	}

	/**
	 * The order matters: the view must exist before pickers are looked up, the fields must be read
	 * before they are used as picker values, and the pickers must exist before listeners are
	 * bound.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The title bar is removed before the fragment's view becomes the dialog's content, since
		// a window feature cannot be requested after that.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogView = inflater
				.inflate(R.layout.date_dialog, container, false);
		readCurrentDate();
		setupPickers();
		bindListeners();
		return dialogView;
	}

}
