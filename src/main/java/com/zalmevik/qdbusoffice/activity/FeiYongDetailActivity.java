/*
 * Detail screen for one order and bus. bindViews reads the "orderno" and "Busselfid" intent
 * extras, puts the bus id in the title and wires the back button. loadStockbills then requests
 * stockbill records for that order, that bus and the employee id from MyApplication, and passes
 * the reply to StockbillHttpCallback along with this activity. bindViews must run first because
 * the URL is built from the extras it stores.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.StockbillInfo;

import java.util.ArrayList;
import java.util.List;

public class FeiYongDetailActivity extends AbActivity
{
	private TextView titleText;
	private ImageButton leftButton;
	private String orderNo;
	ListView listView;
	
	private MyApplication app;
	
	/**
	 * Starts empty and is replaced by the intent extra. If the extra is missing, the value becomes
	 * null and the title shows "null".
	 */
	private String busSelfId = "";
	
	List<StockbillInfo> stockbills;
	/**
	 * stockbillList starts as an empty list, while stockbills stays null until something assigns
	 * it.
	 */
	List<StockbillInfo> stockbillList = new ArrayList<StockbillInfo>();
	
	private void bindViews()
	{
		leftButton = (ImageButton) this.findViewById(R.id.ib_left);
		titleText = (TextView) this.findViewById(R.id.tv_title);
		listView = (ListView) this.findViewById(R.id.fy_list_view);
		
		orderNo = this.getIntent().getStringExtra("orderno");
		busSelfId = this.getIntent().getStringExtra("Busselfid");
		
		titleText.setText("费用详情(" + busSelfId + ")");
		
		System.out.println("得到的订单号" + orderNo);
		System.out.println("得到的车号" + busSelfId);
		
		leftButton.setOnClickListener(new BackClickListener2(this));
		
	}
	
	private void loadStockbills()
	{
		try
		{
			// The order number, bus id and employee id are concatenated without URL encoding.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_StockbillInfoByOrder" + "/?orderno=" + orderNo
					+ "&Busselfid=" + busSelfId + "&userid=" + app.empId;
			System.out.println("运营计划领导端的url:::::::" + url);
			// Asynchronous: the callback runs after onCreate has returned. Only exceptions thrown
			// while starting the request are caught here.
			AbHttpUtil.getInstance(this).get(
					url,
					new StockbillHttpCallback(this));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.feiyong_detail);
		app = (MyApplication) getApplicationContext();
		
		bindViews();
		loadStockbills();
		
	}
	
}
