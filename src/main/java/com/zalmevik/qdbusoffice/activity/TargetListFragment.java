/*
 * Provides the fragment where the user picks an indicator type, year, month, day and organisation
 * for a report query. onCreateView seeds today's date, sets up the number pickers and controls,
 * attaches listener objects that receive this fragment, and requests the list of report types for
 * the current user. Choosing an organisation returns through onActivityResult with code 1002,
 * which stores the org id and name and shows the name.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.util.AbDateUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.adapter.CompanyAdapter;
import com.zalmevik.qdbusoffice.adapter.OrgInfoAdapter;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.adapter.TargetTypeAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.BusEx;
import com.zalmevik.qdbusoffice.model.OrgInfo;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;
import com.zalmevik.qdbusoffice.model.TargetTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.simonvt.numberpicker.NumberPicker;

import org.json.JSONObject;

public class TargetListFragment extends Fragment {
	View rootView = null;
	NumberPicker yearPicker, monthPicker,dayPicker;
	int year, month;
	Spinner typeSpinner;
	/**
	 * February is in neither array, so it falls to the leap-year branch in initViews.
	 */
	String[] longMonthArray = new String[] { "1", "3", "5", "7", "8", "10",
			"12" };
	String[] shortMonthArray = new String[] { "4", "6", "9", "11" };
	List<String> longMonths, shortMonths;
	TextView dayText;
	Activity activity = null;
	private RadioGroup radioGroup;
	private RadioButton monthRadio, dayRadio;
	/**
	 * 日
	 */
	private int day = 1;
	private TextView orgText;
	String reportTypeId = "";
	ProgressDialog progressDialog = null;
	private List<OrgInfo> orgList = null;
	private List<OrgInfo> orgs = new ArrayList<OrgInfo>();
	private List<OrgInfo> orgChoices = new ArrayList<OrgInfo>();
	private CompanyAdapter orgLoader = null;
	private OrgInfoAdapter reportLoader = null;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private int pickerOffset = 0;
	private int dayOffset = 0;
	private RouteSpinnerAdapter busAdapter = null;
	private List<RouteInfoManager> routeList = new ArrayList<RouteInfoManager>();
	private List<BusEx> busList = new ArrayList<BusEx>();
	private List<RouteInfoManager> routeFilter = null;
	private List<BusEx> busFilter = null;
	private String queryStart = "", queryEnd = "", queryOrg = "",
			queryType = "", queryUser = "";
	String selectedDate = "";
	private String queryYear = "", queryMonth = "", queryDay = "";
	private int queryCount = 0;

	private BusAdapter typeLoader = null;

	private Button materialButton;
	MyApplication app;
	// 查询类型名称
	private String reportTypeText = "";
	// 查询月份
	private String reportMonthText = "";
	// 查询年份
	private String reportYearText = "";

	String selectedYear = "";
	private String selectedMonth = "";
	private String selectedDay = "";
	private String selectedUser = "";
	String selectedOrgId = "";
	private String selectedOrgName = "";

	List<TargetTypeBean> typeList;
	List<TargetTypeBean> typeChoices = new ArrayList<TargetTypeBean>();
	TargetTypeAdapter spinnerAdapter;
	String selectedTypeName = "";
	int selectedTypeIndex = 0;

	/**
	 * 查询指标类型列表
	 */
	private void loadReportTypes() {

		try {
			Map<String, String> paraMap = new HashMap<String, String>();
			paraMap.put("userid", app.userId);
			JSONObject paraObject = new JSONObject(paraMap);
			String paraString = paraObject.toString();
			System.out.println(paraString);

			AbRequestParams params = new AbRequestParams();
			params.put("command", "GetReportTypeList@");
			params.put("paraList", paraString);
			progressDialog = ProgressDialog.show(getActivity(), "提示", "查询中...");
			AbHttpUtil.getInstance(getActivity()).post(
					"http://203.0.113.10:9846/EDASWebService.asmx/ExcuteCommand_String",
					params, new TargetListTypeLoadHandler(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initDate() {
		Date date = new java.util.Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// The yyyy-MM-dd parts parse to plain ints, and parseInt drops leading zeros, so a month
		// of "07" becomes 7. This matters later, when the month is looked up as "7" in longMonths.
		String[] all = dateFormat.format(date).split("-");

		year = Integer.parseInt(all[0]);
		month = Integer.parseInt(all[1]);
		day = Integer.parseInt(all[2]);
	}

	/**
	 * Must run after initViews, because materialButton and the pickers are only assigned there.
	 */
	private void bindListeners() {
		/**
		 * 查询类型监听
		 */
		typeSpinner.setOnItemSelectedListener(new TargetKindSelectListener(this));
		yearPicker.setOnValueChangedListener(new MonthPickerListener(this));
		monthPicker.setOnValueChangedListener(new YearPickerListener(this));
		materialButton.setOnClickListener(new QueryClickListener5(this));
		
		
	}

	private void initViews() {
		orgText = (TextView) rootView.findViewById(R.id.tv_org);
		typeSpinner = (Spinner) rootView.findViewById(R.id.spintype);
		longMonths = Arrays.asList(longMonthArray);
		shortMonths = Arrays.asList(shortMonthArray);
		dayText = (TextView) rootView.findViewById(R.id.txt_day4);
		radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup22);
		monthRadio = (RadioButton) rootView.findViewById(R.id.radio_month);
		dayRadio = (RadioButton) rootView.findViewById(R.id.radio_day);
		yearPicker = (NumberPicker) rootView.findViewById(R.id.op_numberPicker_year);
		yearPicker.setMaxValue(year);
		// The year picker covers the eleven years from ten years back up to the current year,
		// starting at the current one.
		yearPicker.setMinValue(year - 10);
		yearPicker.setFocusable(true);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setValue(year);

		monthPicker = (NumberPicker) rootView.findViewById(R.id.op_numberPicker_month);
		Date date = new Date();
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(1);
		monthPicker.setFocusable(true);
		monthPicker.setFocusableInTouchMode(true);
		monthPicker.setValue(month);
		
		dayPicker = (NumberPicker) rootView.findViewById(R.id.op_numberPicker_day4);
		// Sets the day range for the current month only. For example, month 4 is found in
		// shortMonths and gets 1 to 30, and month 2 gets 29 or 28 depending on
		// AbDateUtil.isLeapYear(year).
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
		// Today's day always fits the range just set, since it belongs to the same month.
		dayPicker.setValue(day);
		
		
		orgText.setOnClickListener(new OrgSelectClickListener(this));
		
		radioGroup
				.setOnCheckedChangeListener(new QueryTypeCheckListener(this));
		materialButton = (Button) rootView
				.findViewById(R.id.seamaterial_button);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// RESULT_CANCELED is ignored entirely, including the super call. Any other code reads
		// data.getExtras(), so data must then be non-null.
		if (resultCode != Activity.RESULT_CANCELED) {
			Bundle bundle2 = data.getExtras();
			switch (resultCode) {
			// 组织选择返回
			case 1002:
				selectedOrgId = bundle2.getString("orgid");
				selectedOrgName = bundle2.getString("orgname");
				orgText.setText(selectedOrgName);
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = this.getActivity();
		app = (MyApplication) getActivity().getApplicationContext();
		// Inflating with a null parent means layout parameters on the XML root are not applied.
		rootView = inflater.inflate(R.layout.target_list_layout, null);
		// Order matters: initDate fills year, month and day for the pickers, initViews creates the
		// views that bindListeners uses, and loadReportTypes runs last because it needs app and
		// shows a dialog over the finished view.
		initDate();
		initViews();
		bindListeners();
		loadReportTypes();
		return rootView;
	}

}
