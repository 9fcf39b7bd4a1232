/*
 * Builds the maintenance search form: a text field prefilled from the application's stored text,
 * start and end date fields, and a search button. bindViews fills the fields and defaults the
 * range to the first and last day of the current month. bindListeners then attaches
 * StartTimeClickListener3, EndTimeClickListener3 and SearchClickListener2, each built with this
 * fragment.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 主页面-车辆维修
 */
public class MaintenancePlanFragment extends Fragment{
	
	MyApplication app;
	
	EditText baoyangEdit;
	
	TextView startTimeText;
	TextView endTimeText;
	
	private Button searchButton;
	
	private View rootView = null;
	
	MyDialogFragment dialogFragment;
	
	private void bindViews()
	{		
		baoyangEdit = (EditText) rootView.findViewById(R.id.txt_baoyang);
		
		String weixiuBaoyang = app.getBaoyangText();
		
		// "kong" marks that nothing is stored; the field then keeps whatever the layout gives it.
		if(!weixiuBaoyang.equals("kong")){
			baoyangEdit.setText(weixiuBaoyang);
		}
		
		
		startTimeText = (TextView) rootView.findViewById(R.id.txt_baoyangstart_time);
		endTimeText = (TextView) rootView.findViewById(R.id.txt_baoyangend_time);
		
		searchButton = (Button) rootView.findViewById(R.id.btn_searchbaoyang);

		//默认选择 本月1号到月底的时间
		String start = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Cuts today's yyyy-MM-dd string at the dashes and replaces the day with 01, so any day of
		// a month gives the first of that same month.
		String[] str = start.split("-");
		String month = str[0] + "-" + str[1] + "-" + "01";  //第一天时间拼接
				
		// getMonthEnd makes a February in a leap year end on the 29th and a 30-day month end on
		// the 30th.
		Date time = getMonthEnd(new Date());
		
		String end = (new SimpleDateFormat("yyyy-MM-dd")).format(time);
		
		startTimeText.setText(month);
		endTimeText.setText(end);
	}
	
	private void bindListeners()
	{
		startTimeText.setOnClickListener(new StartTimeClickListener3(this));
		endTimeText.setOnClickListener(new EndTimeClickListener3(this));
		searchButton.setOnClickListener(new SearchClickListener2(this));
	}
	
	//获取指定日期的月的最后一天
	public  Date getMonthEnd(Date date){ 
       // Uses the default time zone. Only the day field changes, so the input's time of day is
       // kept. getActualMaximum takes month length and leap years into account.
       Calendar calendar = Calendar.getInstance(); 
       calendar.setTime(date); 
       //获取某月最大天数 
       int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH); 
       //设置日历中月份的最大天数 
       calendar.set(Calendar.DAY_OF_MONTH, lastDay); 
       return calendar.getTime(); 
	} 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		rootView = inflater.inflate(R.layout.maintenanceplan, container, false);
		
		// Must be set before bindViews, which reads the stored text from it.
		app = (MyApplication) getActivity().getApplicationContext();
		
		bindViews();
		bindListeners();
		
		return rootView;
	}
	
}
