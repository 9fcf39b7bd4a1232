/*
 * Shows the current employee's riding records in a list. onCreate sets the layout and calls
 * initViews, which takes the application object, finds the list view and starts loadRecords.
 * loadRecords passes the GET response to RidingRecordResponseListener together with this activity.
 * The two header buttons finish the screen or go back to MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.RidingRecordAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;

public   class RidingRecordListActivity  extends  AbActivity  {
 
	ListView  recordList;
	RidingRecordAdapter   adapter;
	ProgressDialog progressDialog ;
	private  MyApplication  app; //全局
	
	private void initViews(){
		app =  (MyApplication) getApplication();
		recordList  = (ListView)findViewById(R.id.list_view);
		loadRecords();
	}
	
	
	private  void loadRecords(){
		
		// The employee id comes from the application object, so initViews must assign app before
		// this runs.
		String url =  "http://203.0.113.1:1002/OfficeServiceQ/Query_RidingRecode/?EmpID="+app.empId;
		System.out.println("乘车记录url"+url);
		AbHttpUtil httpUtil = AbHttpUtil.getInstance(this);
		httpUtil.get(url,new RidingRecordResponseListener(this));
		
	}
	
	
	public void ib_left_OnClick(View v) {
	try {
	   finish();
	   } catch (Exception e) {
		e.printStackTrace();
	   }
 }


public void ib_right_OnClick(View v) {
		try {
			finish();
			Intent it = new Intent();
			it.setClass(this, MainActivity.class);
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
  }
	
	@Override  
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.ridingrecord_list); 
		initViews();
		
	} 
	
	 
	
}
