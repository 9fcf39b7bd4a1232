/*
 * A dialog that picks a year, month and day up to today and is built for two ClearableTextView
 * targets. onCreate closes it when the start target is absent. onCreateView inflates the layout,
 * reads today's date, looks up the buttons, radio controls and pickers and sets their ranges, then
 * binds listeners that receive this fragment. A radio group with month and day options gets its
 * own listener. Package-visible fields let those classes read the pickers, the radio state and the
 * targets.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.util.ClearableTextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.simonvt.numberpicker.NumberPicker;

/**
 * Silences lint's fragment-constructor check. The two ClearableTextViews come only through the
 * two-view constructor.
 */
@SuppressLint("ValidFragment")
public class MyOrginDialogFrament extends DialogFragment {
	int year;
	int month;
	/**
	 * The default of 1 is replaced by readCurrentDate before setupPickers uses it.
	 */
	private int day = 1;
	NumberPicker yearPicker;
	NumberPicker monthPicker;
	private RadioGroup radioGroup;
	private RadioButton monthRadio;
	private RadioButton dayRadio;
	NumberPicker dayPicker;
	TextView monthTextView;
	TextView dayTextView;
	private Button cancelButton;
	private Button okButton;
	/**
	 * Stays null until onCreateView inflates the layout.
	 */
	View dialogView = null;
	List<String> longMonthList;
	List<String> shortMonthList;
	String[] longMonths = new String[] { "1", "3", "5", "7", "8", "10", "12" };
	String[] shortMonths = new String[] { "4", "6", "9", "11" };
	int selectionMode = 2;

	/**
	 * The dialog's targets. Only startTextView is checked in onCreate, so a null endTextView does
	 * not close the dialog.
	 */
	ClearableTextView startTextView;
	ClearableTextView endTextView;

	public MyOrginDialogFrament(ClearableTextView start,
			ClearableTextView endSearch) {
		this.startTextView = start;
		this.endTextView = endSearch;
	}

	/**
	 * The framework rebuilds the dialog with this after a rotation. The views it wrote to are
	 * gone then, so the rebuilt dialog closes.
	 */
	public MyOrginDialogFrament() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (startTextView == null) {
			dismiss();
		}
	}

	/**
	 * Looks up the buttons, radio controls and month and day labels before the pickers, so
	 * bindListeners can use all of them.
	 */
	private void setupPickers() {
		cancelButton = (Button) dialogView.findViewById(R.id.cancelBtn);
		okButton = (Button) dialogView.findViewById(R.id.okBtn);
		longMonthList = Arrays.asList(longMonths);
		shortMonthList = Arrays.asList(shortMonths);
		monthTextView = (TextView) dialogView.findViewById(R.id.txt_month4);
		dayTextView = (TextView) dialogView.findViewById(R.id.txt_day4);
		radioGroup = (RadioGroup) dialogView.findViewById(R.id.radioGroup22);
		monthRadio = (RadioButton) dialogView.findViewById(R.id.radio_month);
		dayRadio = (RadioButton) dialogView.findViewById(R.id.radio_day);
		yearPicker = (NumberPicker) dialogView
				.findViewById(R.id.op_numberPicker_year);
		// Unlike the other date dialogs, the range ends at the current year: for a current year Y
		// it is Y-10 to Y, 11 values, with no later years.
		yearPicker.setMaxValue(year);
		yearPicker.setMinValue(year - 10);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setValue(year);

		monthPicker = (NumberPicker) dialogView
				.findViewById(R.id.op_numberPicker_month);
		Date curDate = new Date();
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(true);
		monthPicker.setValue(month);

		dayPicker = (NumberPicker) dialogView
				.findViewById(R.id.op_numberPicker_day4);

		// Day maximum by month: 31 for longMonths and 30 for shortMonths. February is in neither,
		// so it gets 29 or 28 depending on AbDateUtil.isLeapYear(year).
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
		// Set after the range, and today's day always lies within today's month.
		dayPicker.setValue(day);

	}

	/**
	 * Needs every view assigned in setupPickers. The radio group gets OriginDialogTypeListener,
	 * while the day picker gets no listener.
	 */
	private void bindListeners() {
		cancelButton.setOnClickListener(new OriginDialogCancelListener(this));
		okButton.setOnClickListener(new OriginDialogConfirmListener(this));
		radioGroup.setOnCheckedChangeListener(new OriginDialogTypeListener(this));
		yearPicker.setOnValueChangedListener(new OriginDialogYearChangeListener(this));
		monthPicker.setOnValueChangedListener(new OriginDialogMonthChangeListener(this));
	}

	/**
	 * Splits today's "yyyy-MM-dd" string into year, month and day. Here day replaces its default
	 * of 1.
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
	 * Must inflate before reading the date and setting up views, and must set up the views before
	 * binding, since each step uses what the one before it assigns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogView = inflater.inflate(R.layout.date_org_layout, container,
				false);
		readCurrentDate();
		setupPickers();
		bindListeners();
		return dialogView;
	}

}
