/*
 * Lets the user pick a year and month for a salary query. onCreate runs initDate, which reads the
 * current year and month, then initPickers, which sets the pickers' ranges and values from them
 * and finds the search button. Finally bindListeners attaches a SalaryQueryClickListener built
 * with this activity. The header buttons finish the screen or return to MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.simonvt.numberpicker.NumberPicker;

public  class SalaryActivity  extends  AbActivity  {
	
	private   int   currentYear;
	private  int   currentMonth;
	
	NumberPicker   yearPicker;
	NumberPicker   monthPicker;
	String  queryDate  ;
	 
	private  Button  searchButton;
	
	
	private  void   initPickers(){
		
		 yearPicker = (NumberPicker)findViewById(R.id.numberPicker_year); 

		 // Only past years and the current one can be chosen: the range runs from ten years before
		 // up to the current year, 11 values in all.
		 yearPicker.setMaxValue(currentYear);
         yearPicker.setMinValue(currentYear-10);
         yearPicker.setFocusable(true);
         yearPicker.setFocusableInTouchMode(true);
         yearPicker.setValue(currentYear);
            
             
         monthPicker = (NumberPicker)findViewById(R.id.numberPicker_month);
         monthPicker.setMaxValue(12);
         monthPicker.setMinValue(1);
         monthPicker.setFocusable(true);
         monthPicker.setFocusableInTouchMode(true);
         monthPicker.setValue(currentMonth);
             
             
          searchButton = (Button)findViewById(R.id.search_button);
         
	}
	
	private void  initDate(){
		   Date date = new Date();  
		   // The yyyy-MM pattern splits on '-' into two parts, and parseInt turns a month such as
		   // "07" into 7.
		   SimpleDateFormat sdf = new  SimpleDateFormat("yyyy-MM");  
		   String today = sdf.format(date);	
		   String[]  dateStrings = today.split("-");
			  
		   currentYear  = Integer.parseInt(dateStrings[0]);
		   currentMonth  = Integer.parseInt(dateStrings[1]);
	 }
	
	private  void   bindListeners(){
		
		 searchButton.setOnClickListener(new   SalaryQueryClickListener(this));
		
	}	
	
	
	public void ib_left_OnClick(View v) {
		try {
				   finish();
			} 
		catch (Exception e) {
			e.printStackTrace();
		   }
     }


	public void ib_right_OnClick(View v) {
				try {
					finish();
					Intent it = new Intent();
					it.setClass(this, MainActivity.class);
					startActivity(it);
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salary_query_layout);
		 
		// initDate must run first because initPickers reads currentYear and currentMonth, and
		// bindListeners needs the button that initPickers finds.
		initDate();
		initPickers();
		bindListeners();
	}
	
}
