/*
 * Shows one employee's salary items for a single month. onCreate loads the salary_detail layout
 * and hides the base class title bar, then initDate, then querySalary; that order matters because
 * initDate fills queryMonth, which the request URL uses. initDate turns the "querydate" extra
 * (yyyy-MM) into a year/month caption and a yyyyMM query value. querySalary shows a progress
 * dialog and sends a GET with the employee id and month, passing the response to
 * SalaryDetailResponseListener. addItemRow appends one bordered row (line, item name, line,
 * amount, line) plus a divider below it to a given layout, reading the entry at index from the
 * given list.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.SalaryItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//查询工资详情
//布局文件是salary_detail.xml
public class SalaryDetailActivity extends AbActivity {
	private TextView dateText;
	TextView rmbText;
	LinearLayout listLayout;
	private String queryMonth = "";
	List<SalaryItem> salaryItems = new ArrayList<SalaryItem>();
	DecimalFormat moneyFormat = new DecimalFormat("0.00");
	
	private MyApplication myApp;
	private AbTitleBar titleBar;
	private LinearLayout rowLayout;
	//初始化日期控件
	private void initDate() {
		dateText = (TextView) findViewById(R.id.salary_date);
		rmbText = (TextView) findViewById(R.id.salary_rmb);
		listLayout = (LinearLayout) findViewById(R.id.lili);
		//获取传过来的时间格式为 2015-05
		String d = getIntent().getStringExtra("querydate");
		// Expects a value such as "2015-05", which splits into {"2015", "05"} and gives queryMonth
		// "201505". If the extra is missing, d is null and split throws. A value with no "-"
		// leaves ds with one element, so ds[1] throws.
		String[] ds = d.split("-");
		
		//显示2015年05月
		dateText.setText(ds[0] + "年" + ds[1] + "月");
		
		//查询时间为 201505
		queryMonth = ds[0] + ds[1];
		System.out.println("得到的薪资时间是::::" + queryMonth);
	}
	//主要作用就是布局动态添加的行文件的每一行样式
	final void addItemRow(LinearLayout layout,int index,List<SalaryItem> list) {
		//定义一个水平方向的LinearLayout
		rowLayout = new LinearLayout(this);
		//定义该layout的宽度为铺满全部父控件
		LinearLayout.LayoutParams pa0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//定义该layout的宽度为1像素,高度为铺满全部父控件
		LinearLayout.LayoutParams pa1 = new LinearLayout.LayoutParams(1,LinearLayout.LayoutParams.MATCH_PARENT);
		//定义行之间的分割线的宽度与高度，宽度为全部父控件，高度为2dp
		LinearLayout.LayoutParams pa2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,2.0f));
		// The divider uses the same 10dp side margins as the row, so it lines up with the row's
		// outer vertical lines.
		pa2.setMargins(com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,10.0f), 0, com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,10.0f), 0);	
		//定义文字区域的宽度与高度，宽度按权重平分，高度为40dp
		LinearLayout.LayoutParams pa3 = new LinearLayout.LayoutParams(0, com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,40.0f),1.0f);
		// The 1px margin on every side of each text cell leaves a thin gap next to the 1px
		// vertical lines.
		pa3.setMargins(1, 1, 1, 1);
		pa1.gravity = Gravity.CENTER_HORIZONTAL;
		//定义该行左右有10dp的外边距
		pa0.setMargins(com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,10.0f), 0, com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,10.0f), 0);
		pa1.gravity = Gravity.CENTER_HORIZONTAL;
		pa0.setMargins(com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,10.0f), 0, com.zalmevik.qdbusoffice.util.DensityUtil.dpToPx(this,10.0f), 0);

		//设置该layout容器的宽度，高度以及外边距
		rowLayout.setLayoutParams(pa0);
		// The row's children are three 1px-wide vertical lines and two equal-weight text cells, so
		// the name and amount columns each take half of the width left after the lines.
		rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		//将第一条竖线添加到容器中
		View vi=new View(this);
		vi.setBackgroundColor(getResources().getColor(R.color.viewcolor));
		rowLayout.addView(vi, pa1);
		
		//将显示数据项的textview添加到容器中
		TextView itemNameText = new TextView(this);
		// The leading spaces keep the name away from the left border line.
		itemNameText.setText("     "+list.get(index).getItemName());
		itemNameText.setGravity(Gravity.LEFT);
		itemNameText.setGravity(Gravity.CENTER_VERTICAL);
		rowLayout.addView(itemNameText, pa3);
		
		//将第二条竖线添加到容器中
		View vi2=new View(this);
		vi2.setBackgroundColor(getResources().getColor(R.color.viewcolor2));
		rowLayout.addView(vi2, pa1);
		
		//将显示数据数值的textview添加到容器中
		TextView itemValue = new TextView(this);
		// A zero amount is shown as a placeholder character, not as "0.00".
		if(list.get(index).getItemNum()==0){
			itemValue.setText("一     ");
		}else{
			// DecimalFormat "0.00" always prints two decimals; for example 1234.5 becomes
			// "1234.50" followed by five spaces, which keep the right-aligned number off the right
			// border line.
			itemValue.setText(String.valueOf(moneyFormat.format(list.get(index).getItemNum()))+"     ");
		}
		itemValue.setGravity(Gravity.RIGHT);
		rowLayout.addView(itemValue, pa3);
		
		//将第三条竖线添加到容器中
		View vi3=new View(this);
		vi3.setBackgroundColor(getResources().getColor(R.color.viewcolor));
		rowLayout.addView(vi3, pa1);
		
		//将分割线添加到容器中
		View vi1=new View(this);
		// This divider is added to the parent layout after the row, not inside it, so it sits
		// under the row at full width minus the margins.
		vi1.setBackgroundColor(getResources().getColor(R.color.viewcolor));
		
		//将该行容器添加到主容器中
		layout.addView(rowLayout);
		//将该行分割线添加到主容器中
		layout.addView(vi1,pa2);
	}
	//查询某个月的工资条目
	private void querySalary(){
		    //查询中，请稍后...
	    	this.showProgressDialog("查询中,请稍后...");
	    	//访问方式是get请求
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_Salary/?EmpID=" + myApp.empId+"&Month="+queryMonth;
			System.out.println("个人薪资---发送的请求地址是:::"+url);
			//AbHttpUtil是网络基础类
			AbHttpUtil.getInstance(SalaryDetailActivity.this).get(url, new SalaryDetailResponseListener(this));
	    }
		/**
		 * Closes this screen and returns to whatever started it.
		 */
		public void ib_left_OnClick(View v) {
			// 返回按钮响应事件
			try {
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		/**
		 * finish() only marks the activity to close, so the lines after it still run and
		 * MainActivity is opened in its place.
		 */
		public void ib_right_OnClick(View v) {
			try {
				finish();
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salary_detail);
		// The cast succeeds only when the application class is MyApplication, which supplies empId
		// for the query.
		myApp = (MyApplication)getApplicationContext();
		titleBar = this.getTitleBar();
		titleBar.setVisibility(View.GONE);
		initDate();
		querySalary();
	}
}
