/*
 * A year, month and day picker dialog that starts at today's date and is built for a TextView
 * target given in its constructor. onCreate closes the dialog when no target is present.
 * onCreateView inflates the layout, reads today's date into fields, sets each picker's range and
 * value, and binds listeners that receive this fragment. The target view, pickers and date fields
 * have package visibility, so classes in this package can reach them.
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
 * Silences lint's fragment-constructor check. The framework's recreation path cannot pass the
 * TextView this constructor takes.
 */
@SuppressLint("ValidFragment")
public class MyDialogFragment extends DialogFragment {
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
	 * Set only by the one-argument constructor. While it is null, onCreate dismisses the dialog.
	 */
	TextView dateTextView;
	private Button cancelButton;
	private Button okButton;
	private View dialogView;


	public MyDialogFragment(TextView tView) {
		this.dateTextView = tView;
	}

	/**
	 * The framework rebuilds the dialog with this after a rotation. The view it wrote to is gone
	 * then, so the rebuilt dialog closes.
	 */
	public MyDialogFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (dateTextView == null) {
			dismiss();
		}
	}

	/**
	 * Passes a null target, so a dialog made here is dismissed in onCreate.
	 */
	public static MyDialogFragment newInstance() {
		return new MyDialogFragment(null);
	}

	private void setupPickers() {
		longMonthList = Arrays.asList(longMonths);
		shortMonthList = Arrays.asList(shortMonths);
		yearPicker = (NumberPicker) dialogView
				.findViewById(R.id.numberPicker_year);
		// For a current year Y the range is Y-20 to Y+20.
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
		// Chooses the day maximum: 31 for months in longMonths, 30 for months in shortMonths, and
		// 29 or 28 for February depending on AbDateUtil.isLeapYear(year).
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
		// Today's day always lies within the range just set for today's month.
		dayPicker.setValue(day);
		cancelButton = (Button) dialogView.findViewById(R.id.cancelBtn);
		okButton = (Button) dialogView.findViewById(R.id.okBtn);
		
	}

	/**
	 * Each listener gets this fragment. The day picker gets none, so only year and month changes
	 * trigger handling.
	 */
	private void bindListeners() {
		yearPicker.setOnValueChangedListener(new YearChangedListener(this));
		monthPicker.setOnValueChangedListener(new DialogMonthChangeListener(this));
		cancelButton.setOnClickListener(new DialogCancelListener(this));
		okButton.setOnClickListener(new DialogConfirmListener(this));
	}

	/**
	 * "yyyy-MM-dd" split on "-" gives exactly three parts. For example "...-03-09" gives month 3
	 * and day 9 after parseInt.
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
	 * Inflation comes first, then the date is read, then the pickers are set up from it, then the
	 * listeners are attached. setupPickers would fail on a null dialogView, and bindListeners
	 * would fail on null pickers.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogView = inflater.inflate(R.layout.date_dialogfragment_layout,
				container, false);
		readCurrentDate();
		setupPickers();
		bindListeners();
		return dialogView;
	}

}
