/*
 * Runs a query for alert totals and shows the results as a slide-in sum table. initViews reads the
 * filters from the launching Intent and builds the table's show and hide animations. loadAlertSums
 * then puts those filters and the user id from MyApplication into a GET URL and passes it to
 * AbHttpUtil with an AlertInfoResponseListener bound to this activity. addSumRow appends one
 * type-and-count row to the table.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.AlertSumAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.AlertReturnInfo;
import com.zalmevik.qdbusoffice.model.AlertSum;
import com.zalmevik.qdbusoffice.model.AlertTypeSumInfo;
import com.zalmevik.qdbusoffice.util.DensityUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViolationBusListActivity extends AbActivity {
	ListView listView = null;
	TextView noDataView = null;
	LinearLayout sumTableLayout;
	TextView sumLabel;
	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;
	private RelativeLayout sumButton;
	private MyApplication app;
	private List<Map<String, Object>> dataList = null;

	private float offsetY = 0;// 动画的y偏移量
	private String orgId = "";// 运营机构id
	private String orgType = "";// 机构类型
	private String routeId = "";// 线路id
	private String startTime = "";
	private String endTime = "";
	String displayStartTime = "";
	String displayEndTime = "";
	// 汇总里面的数据
	List<AlertSum> alertSums = new ArrayList<AlertSum>();
	AlertSumAdapter alertAdapter = null;
	// 网络请求工具类
	AbHttpUtil httpUtil = null;

	// 表示初次点击显示统计信息
	boolean visible = true;

	AlertReturnInfo alertReturnInfo = null;
	// 表示统计的信息
	List<AlertTypeSumInfo> alertTypeSums = null;
	private String alertType = "";
	String checkAll = "";
	String sequenceType = "";

	/**
	 * 加载汇总信息
	 */
	private void loadAlertSums() {
		// startTime and endTime are overwritten here with their URL-encoded form. If either Intent
		// extra was absent, encode throws on the null, the catch below prints the trace, and no
		// request is made.
		try {
			startTime = URLEncoder.encode(startTime, "UTF-8");
			endTime = URLEncoder.encode(endTime, "UTF-8");
			// app.userId is read here, so onCreate must assign app before this method runs.
			String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_AlertSUMByOrgid/"
					+ "?orgid=" + orgId + "&orgType=" + orgType + "&routeid="
					+ routeId + "&AlertType=" + alertType + "&SequenceType="
					+ sequenceType + "&chkIsAll=" + checkAll + "&StartTime="
					+ startTime + "&EndTime=" + endTime + "&userid=" + app.userId;
			System.out.println("违规领导端的url:::::::" + url);
			// The response is handled by the listener, which is given this activity.
			httpUtil.get(url, new AlertInfoResponseListener(
					ViolationBusListActivity.this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 动态添加汇总行
	 * 
	 * @param typeSum
	 */
	final void addSumRow(AlertTypeSumInfo typeSum, int i) {
		// 线性布局
		LinearLayout tempLayout = null;
		// Each call appends one row to the end of sumTableLayout, so rows appear in call order.
		// The row's view id is set to i.
		tempLayout = new LinearLayout(this);
		tempLayout.setId(i);
		tempLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		tempLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		tempLayout.setOrientation(LinearLayout.HORIZONTAL);

		// 使用LayoutParams 设置布局参数
		LinearLayout.LayoutParams llParms = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		// 设置innerMargin
		llParms.setMargins(7, 0, 5, 0);

		// 文本框2
		TextView text2 = new TextView(ViolationBusListActivity.this);
		text2.setText("违规类型: " + typeSum.getAlertType());
		text2.setTextSize(16);
		// Both TextViews share llParms, whose zero width and weight of 1 split the row into two
		// equal halves. The margins of 7 and 5 are pixels, as setMargins takes.
		tempLayout.addView(text2, llParms);

		// 文本框3
		TextView text3 = new TextView(ViolationBusListActivity.this);
		text3.setText("违规次数: " + typeSum.getSumValue() + "次");
		text3.setTextSize(16);
		tempLayout.addView(text3, llParms);
		sumTableLayout.addView((View) tempLayout);

	}

	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float height = dm.heightPixels;// 屏幕真实高度
		float tableHeight = DensityUtil.dpToPx(this, 180);// 统计表的高度
		sumButton = (RelativeLayout) findViewById(R.id.heji_btn);
		sumTableLayout = (LinearLayout) findViewById(R.id.ll_heji_table);
		sumLabel = (TextView) findViewById(R.id.ll_heji);
		sumLabel.setText("展开统计信息");
		// The table is 180 dp in pixels. showAnimation slides it up from that offset to its
		// laid-out place over 1000 ms, and hideAnimation slides it down by the same amount.
		showAnimation = new TranslateAnimation(0, 0, tableHeight, 0);
		showAnimation.setDuration(1000);

		hideAnimation = new TranslateAnimation(0, 0, 0, tableHeight);
		hideAnimation.setDuration(1000);

		Intent intent = getIntent();
		orgId = intent.getStringExtra("orgid");
		orgType = intent.getStringExtra("orgType");
		routeId = intent.getStringExtra("routeid");
		startTime = intent.getStringExtra("StartTime");
		endTime = intent.getStringExtra("EndTime");
		alertType = intent.getStringExtra("AlertType");
		checkAll = intent.getStringExtra("chkIsAll");
		sequenceType = intent.getStringExtra("SequenceType");
		listView = (ListView) this.findViewById(R.id.h_list_view);
		noDataView = (TextView) this.findViewById(R.id.txt_nodata);
		// These copies are taken before loadAlertSums replaces startTime and endTime with encoded
		// text, so they keep the raw values.
		displayStartTime = startTime;
		displayEndTime = endTime;
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new BusListItemClickListener(this));
		sumButton.setOnClickListener(new StatsToggleClickListener2(this));
	}

	/** 关闭按钮 */
	public void ib_left_OnClick(View v) {
		try {
			// The public void method taking a View matches the form Android uses for
			// android:onClick handlers.
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** 返回主界面 */
	public void ib_right_OnClick(View v) {
		try {
			// 跳转到主界面
			this.finish();
			// finish only marks the activity to close once this handler returns, so this is still
			// valid as the Context for starting MainActivity.
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建Activity时触发
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violationbus_list);
		app = (MyApplication) getApplication();
		// 初始化网络请求工具类
		httpUtil = AbHttpUtil.getInstance(this);
		// 初始化控件
		initViews();
		// This runs after initViews because it needs the Intent values, app and httpUtil that are
		// set above.
		loadAlertSums();
		bindListeners();
	}

}
