/*
 * Copies a checkbox's state into the activity's shared defaultValue field, writing "1" when
 * checked and "0" when unchecked, so the activity reads the choice later as a string flag rather
 * than a boolean.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.CompoundButton;

class AllCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	  
	AllCheckedChangeListener(AlertCalendarActivity alertCalendarActivity) {
		this.alertCalendarActivity = alertCalendarActivity;
	}
	
	final AlertCalendarActivity alertCalendarActivity;

	@Override  
	      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {  
	          if(isChecked){
	        	  alertCalendarActivity.defaultValue = "1" ;
	        	}else{
	        		alertCalendarActivity.defaultValue = "0" ;
	        	}
	          System.out.println("chkisall的值是"+alertCalendarActivity.defaultValue);
	      }  
	}
