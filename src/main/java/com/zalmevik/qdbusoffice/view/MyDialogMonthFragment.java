/*
 * A year, month and day picker dialog, built like the plain date dialog but with its own layout
 * and its own set of year, month, cancel and confirm listeners. A TextView target comes from the
 * constructor, and onCreate dismisses the dialog if it is absent. onCreateView inflates the
 * layout, reads today's date, sets the picker ranges and starting values, and binds the listeners
 * with this fragment. Fields with package visibility let classes in this package read the pickers
 * and the target.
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

/**
 * Silences lint's fragment-constructor check. This class is built with a TextView that
 * framework recreation cannot supply.
 */
@SuppressLint("ValidFragment")
public class MyDialogMonthFragment extends DialogFragment {
	int year;
	int month;
	private int day;
	List<String> longMonthList;
	List<String> shortMonthList;
	String[] longMonths = new String[] { "1", "3", "5", "7", "8", "10", "12" };
	String[] shortMonths = new String[] { "4", "6", "9", "11" };
	NumberPicker yearPicker;
	NumberPicker monthPicker;
	NumberPicker dayPicker;
	/**
	 * Set only through the one-argument constructor. A null value makes onCreate dismiss the
	 * dialog.
	 */
	TextView dateTextView;
	private Button cancelButton;
	private Button okButton;

	private View dialogView;

	public MyDialogMonthFragment(TextView tView) {
		this.dateTextView = tView;
	}

	/**
	 * The framework rebuilds the dialog with this after a rotation. The view it wrote to is gone
	 * then, so the rebuilt dialog closes.
	 */
	public MyDialogMonthFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (dateTextView == null) {
			dismiss();
		}
	}

	/**
	 * The year picker spans twenty years either side of the current one. The day picker is still
	 * set up here, even with the month layout.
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
		// Day maximum by month: for example month 9 is in shortMonths, giving 30, and month 2
		// gives 29 or 28 depending on AbDateUtil.isLeapYear(year).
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
		// The value is set after the range, and today's day always fits today's month.
		dayPicker.setValue(day);
		cancelButton = (Button) dialogView.findViewById(R.id.cancelBtn);
		okButton = (Button) dialogView.findViewById(R.id.okBtn);

	}

	/**
	 * Needs the picker and button references assigned in setupPickers. The day picker gets no
	 * listener.
	 */
	private void bindListeners() {
		yearPicker.setOnValueChangedListener(new MonthDialogYearChangeListener(this));
		monthPicker.setOnValueChangedListener(new MonthDialogMonthChangeListener(this));
		cancelButton.setOnClickListener(new MonthDialogCancelListener(this));
		okButton.setOnClickListener(new MonthDialogConfirmListener(this));
	}

	/**
	 * The three parts of "yyyy-MM-dd" become year, month and day, and parseInt drops leading
	 * zeros.
	 */
	private void readCurrentDate() {
		Date curDate = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateString = formatter.format(curDate);
		String dateArrary[] = dateString.split("-");
		year = Integer.parseInt(dateArrary[0]);
		month = Integer.parseInt(dateArrary[1]);
		day = Integer.parseInt(dateArrary[2]);
	}

	/**
	 * Inflation, date reading, picker setup and listener binding must keep this order, because
	 * each step uses what the one before it assigns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogView = inflater.inflate(R.layout.month_dialog_layout, container,
				false);
		readCurrentDate();
		setupPickers();
		bindListeners();
		return dialogView;
	}

}
