/*
 * Lets the user pick a start date and an end date, each with three NumberPickers for year, month
 * and day, all starting at today's date. onCreateView inflates the layout, initToday splits
 * today's date into year, month and day, and initPickers sets each picker's range and value from
 * them. The day pickers' upper bound follows the current month: 31 for months in longMonths, 30
 * for months in shortMonths, and for February 29 or 28 depending on AbDateUtil.isLeapYear.
 * bindListeners then attaches value-change listeners, built with this fragment, to the year and
 * month pickers, and a click listener to the query button.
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

public   class RevenueDailySelFragment extends  Fragment {
 
		private   View  view = null;
		private  Activity  activity =  null;
		  
		/**
		 * Month numbers as strings without leading zeros, matched against String.valueOf(month).
		 * February is in neither list, which sends it to the leap-year branch.
		 */
		String[]  longMonths = {"1","3","5","7","8","10","12"};
		  String[] shortMonths = {"4","6","9","11"};
		  
		  List<String> longMonths1;
		  List<String> shortMonths1;
		 
		  
				 private  MyApplication  app;
				 String  startDate; //开始时间
				 String  endDate;//结束时间
				 int  year,month;//当前年月日
				 private  int  day;
			     
			     //pickers
			    NumberPicker startYearPicker;
			    NumberPicker endYearPicker;
			    
			    NumberPicker startMonthPicker;
			    NumberPicker endMonthPicker;
			    
			    NumberPicker startDayPicker;
			    NumberPicker endDayPicker;
			    
			    //button
			    private  Button  queryButton;
			    
		
			   
	private  void  initPickers(){
	           
	           // List views over the arrays so that contains can be used; they are rebuilt on each
	           // initPickers call.
	           longMonths1 = Arrays.asList(longMonths);
	   		   shortMonths1  = Arrays.asList(shortMonths);
	           
	           //年
	           startYearPicker = (NumberPicker)view.findViewById(R.id.op_numberPicker_year);  //开始时间中的年
	           endYearPicker = (NumberPicker)view.findViewById(R.id.opend_numberPicker_year);      //结束时间中的年
	           // Years run from 20 below to 20 above the current year, 41 values in all, and start
	           // at the current year.
	           startYearPicker.setMaxValue(year+20);
	           startYearPicker.setMinValue(year-20);
	           startYearPicker.setFocusable(true);
	           startYearPicker.setFocusableInTouchMode(true);
	           startYearPicker.setValue(year);
	           
	           endYearPicker.setMaxValue(year+20);
	           endYearPicker.setMinValue(year-20);
	           endYearPicker.setFocusable(true);
	           endYearPicker.setFocusableInTouchMode(true);
	           endYearPicker.setValue(year);
	           
	           //月
	          
	           startMonthPicker = (NumberPicker)view.findViewById(R.id.op_numberPicker_month);//开始时间中的月
	           endMonthPicker = (NumberPicker)view.findViewById(R.id.opend_numberPicker_month);     //结束时间中的月
	           startMonthPicker.setMaxValue(12);
	           startMonthPicker.setMinValue(1);
	           startMonthPicker.setFocusable(true);
	           startMonthPicker.setFocusableInTouchMode(true);
	           startMonthPicker.setValue(month);
	           
	           endMonthPicker.setMaxValue(12);
	           endMonthPicker.setMinValue(1);
	           endMonthPicker.setFocusable(true);
	           endMonthPicker.setFocusableInTouchMode(true);
	           endMonthPicker.setValue(month);
	           
	          //日
	           
	           startDayPicker = (NumberPicker)view.findViewById(R.id.op_numberPicker_day);  //开始时间中的日
	           endDayPicker = (NumberPicker)view.findViewById(R.id.opend_numberPicker_day);       //结束时间中的日
	           
	           // Worked case: a month parsed from "09" is 9, String.valueOf gives "9", which is
	           // found in shortMonths, so the maximum is 30. Month 2 matches neither list, so
	           // isLeapYear chooses 29 or 28.
	           if(longMonths1.contains(String.valueOf(month))){
	        	   startDayPicker.setMaxValue(31);
	        	   startDayPicker.setMinValue(1);
	           }else if(shortMonths1.contains(String.valueOf(month))){
	        	   startDayPicker.setMaxValue(30);
	        	   startDayPicker.setMinValue(1);
	           }else{
	        	   if(AbDateUtil.isLeapYear(year)){
	        		   startDayPicker.setMaxValue(29);
	        		   startDayPicker.setMinValue(1);
	        	   }else{
	        		   startDayPicker.setMaxValue(28);
	        		   startDayPicker.setMinValue(1);
	        	   }
	           }
	           startDayPicker.setFocusable(true);
	           startDayPicker.setFocusableInTouchMode(true);
	           // The value is set after the range so it stays inside it; today's day is within the
	           // length of today's month.
	           startDayPicker.setValue(day);
	           
	           
	           // The end day picker follows the same month-length rule, also based on today's
	           // month and year rather than on the end pickers' values.
	           if(longMonths1.contains(String.valueOf(month))){
	        	   endDayPicker.setMaxValue(31);
	        	   endDayPicker.setMinValue(1);
	           }else if(shortMonths1.contains(String.valueOf(month))){
	        	   endDayPicker.setMaxValue(30);
	        	   endDayPicker.setMinValue(1);
	           }else{
	        	   if(AbDateUtil.isLeapYear(year)){
	        		   endDayPicker.setMaxValue(29);
	        		   endDayPicker.setMinValue(1);
	        	   }else{
	        		   endDayPicker.setMaxValue(28);
	        		   endDayPicker.setMinValue(1);
	        	   }
	           }
	           
	           endDayPicker.setFocusable(true);
	           endDayPicker.setFocusableInTouchMode(true);
	           endDayPicker.setValue(day);
	          
	          
	           
	         //button
	         queryButton = (Button)view.findViewById(R.id.bt_query);
	         
	         
	}
		
		/**
		 * Must run after initPickers, because it uses the picker and button fields that
		 * initPickers assigns.
		 */
		private  void   bindListeners(){
			
			startYearPicker.setOnValueChangedListener(new DayRangeOnMonthChangeListener(this));
			 
			endYearPicker.setOnValueChangedListener(new DayRangeOnEndMonthChangeListener(this));
			startMonthPicker.setOnValueChangedListener(new DayRangeOnYearChangeListener(this));
			  
			endMonthPicker.setOnValueChangedListener(new DayRangeOnEndYearChangeListener(this));
			  
			queryButton.setOnClickListener(new QueryButtonClickListener(this));
			
		}
				 
		  
		private void  initToday(){
			  Date date = new Date();  
			  // Formatting and then splitting on '-' gives three numeric parts. parseInt drops
			  // leading zeros, so "03" becomes 3, the form that longMonths and shortMonths expect.
			  SimpleDateFormat sdf = new  SimpleDateFormat("yyyy-MM-dd");  
			  String today = sdf.format(date);	
			  
			  String[]  dateStrings = today.split("-");
			  
			  year  = Integer.parseInt(dateStrings[0]);
			  month  = Integer.parseInt(dateStrings[1]);
			  day  = Integer.parseInt(dateStrings[2]);
			  
		 }
		
	  @Override  
	  public   View  onCreateView(LayoutInflater  inflater,ViewGroup  container, Bundle  savedInstanceState ){   
			   super.onCreate(savedInstanceState);
			   activity =  getActivity();
			   // attachToRoot is false because the fragment system adds the returned view to the
			   // container itself.
			   view = inflater.inflate(R.layout.revenue_dailysel_layout,container,false); 
			   
			   app =  (MyApplication) getActivity().getApplication();
			   // Order matters: initPickers reads the year, month and day set by initToday, and
			   // bindListeners needs the pickers that initPickers finds.
			   initToday();//初始化今天的日期
			   initPickers(); //初始化年月日选择器
			 
			   
			   bindListeners();
			  
			   
			    return   view;  
	  } 
	 	 
	

	
}
