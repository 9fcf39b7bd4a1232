/*
 * A fragment for querying vehicle violations: the user picks a date on three number pickers,
 * chooses an operating type from a spinner and enters a card number. onCreateView first computes
 * today into year, month and day. It then builds the views from those values, requests the type
 * list from the server and binds the picker and query listeners. The order matters: initViews
 * needs the date fields for picker ranges and starting values, and bindListeners needs the pickers
 * that initViews looks up. The listener classes receive this fragment and share its
 * package-visible fields, such as the pickers, month lists, selectedValue, typeEntries and
 * cardText.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.Typeentry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.simonvt.numberpicker.NumberPicker;

/**
 * 车辆违规查询窗口
 * 
 * */

public class AlertCalendarActivity extends Fragment {
	NumberPicker yearPicker, monthPicker, dayPicker;
	private Button queryButton;
	Spinner yingyunSpinner;
	MyApplication app;
	private View rootView = null;
	Activity activity = null;

	ProgressDialog progressDialog;
	private CheckBox checkBox;
	// 当前月份是否为长月标示
	List<String> longMonths, shortMonths;
	/**
	 * Months with 31 days. shortMonthsArray holds the 30-day months, and month 2 is the one that
	 * matches neither list.
	 */
	String[] longMonthsArray = new String[] { "1", "3", "5", "7", "8", "10",
			"12" };
	String[] shortMonthsArray = new String[] { "4", "6", "9", "11" };

	// 当前选中年份，月份，日
	int year, month;
	private int day;

	String selectedValue = "";
	List<Typeentry> typeEntries = new ArrayList<Typeentry>();
	EditText cardText;
	String text = "";
	String defaultValue = "0";

	/**
	 * 显示日期
	 */
	private void initViews() {

		// 注册checkbox选中响应事件

		checkBox = (CheckBox) rootView.findViewById(R.id.cb);
		yingyunSpinner = (Spinner) rootView.findViewById(R.id.spin_yingyun);

		// The arrays are wrapped as lists so that contains can test the month's string form; for
		// example, month 9 becomes "9" and matches the short list.
		longMonths = Arrays.asList(longMonthsArray);
		shortMonths = Arrays.asList(shortMonthsArray);
		checkBox.setOnCheckedChangeListener(new AllCheckedChangeListener(this));
		yingyunSpinner
				.setOnItemSelectedListener(new YingyunSelectedListener(this));

		yearPicker = (NumberPicker) rootView
				.findViewById(R.id.op_numberPicker_year);
		// The year range runs 20 years either side of the current year Y, from Y-20 to Y+20.
		yearPicker.setMaxValue(year + 20);
		yearPicker.setMinValue(year - 20);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setValue(year);

		monthPicker = (NumberPicker) rootView
				.findViewById(R.id.op_numberPicker_month);
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(true);
		monthPicker.setValue(month);

		dayPicker = (NumberPicker) rootView
				.findViewById(R.id.op_numberPicker_day);
		// Sets the day range for the starting month only. For example, month 2 gets 1 to 29 in a
		// leap year and 1 to 28 otherwise, and month 4 gets 1 to 30.
		if (longMonths.contains(String.valueOf(month))) {
			dayPicker.setMaxValue(31);
			dayPicker.setMinValue(1);
		} else if (shortMonths.contains(String.valueOf(month))) {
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
		dayPicker.setValue(day);

		queryButton = (Button) rootView.findViewById(R.id.bt_query);
		cardText = (EditText) rootView.findViewById(R.id.card_text);

		// The stored value "kong" is treated as no saved card, so the field stays empty; any other
		// value is filled in.
		String cardValue = app.getCardText();
		if (!cardValue.equals("kong")) {
			cardText.setText(cardValue);
		}

	}

	/**
	 * 加载营运类型
	 */
	private void loadYunyingTypes() {
		// key, value and parentid are sent empty. The response goes to TypeentryOwner, which is
		// handed this fragment.
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_GetTypeEntry/?typeName=SERVICETYPE&key="
				+ "" + "&value=" + "" + "&parentid=" + "";
		System.out.println("司机端车辆违规的营运类型url:::::::" + url);
		AbHttpUtil.getInstance(getActivity()).get(url, new TypeentryOwner(this));
	}

	/**
	 * 初始化日期
	 */
	private void initDate() {
		Date nowDate = new Date();
		// Formatting today as yyyy-MM-dd and splitting on "-" gives three numeric parts. The MM
		// part parses to 1 to 12, which matches monthPicker's range.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String nowDateStr = df.format(nowDate);
		String[] ymd = nowDateStr.split("-");
		year = Integer.parseInt(ymd[0]);
		month = Integer.parseInt(ymd[1]);
		day = Integer.parseInt(ymd[2]);

	}

	private void bindListeners() {
		yearPicker.setOnValueChangedListener(new YearChangedListener(this));
		monthPicker.setOnValueChangedListener(new MonthChangedListener(this));
		// 查询按钮绑定事件
		queryButton.setOnClickListener(new AlertQueryClickListener(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		activity = getActivity();
		app = (MyApplication) getActivity().getApplicationContext();
		rootView = inflater.inflate(R.layout.alert_calendar, container, false);

		initDate();
		initViews();
		loadYunyingTypes();
		bindListeners();

		return rootView;
	}

}
