/*
 * Shows a maintenance summary for one organisation, route and bus over a date range supplied by
 * the Intent that starts this screen. onCreate loads the layout and then calls three methods in
 * order. initViews finds the widgets, builds the slide animations and copies the query values out
 * of the Intent. bindListeners attaches the list and summary-toggle handlers, and requestData
 * builds the query URL and passes the response to ShengChanListHttpListener. dispatchTouchEvent
 * feeds every touch into a VelocityTracker and closes the screen on a fast swipe to the right.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.MaintainSum;
import com.zalmevik.qdbusoffice.model.MaintainSumInfo;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ShengChanListActivity extends AbActivity {
	/** ListView控件 **/
	ListView opListView;
	TextView bzNameText;
	TextView byjhsText;
	TextView byjxsText;
	TextView bywgsText;
	TextView bybyzText;
	TextView bxcsText;
	TextView wxjxsText;
	TextView wxwgsText;
	TextView wxwxzText;
	private Button upButton, downButton, switchButton,allButton;
	private RelativeLayout hejiLayout;
	TableLayout hejiTable;
	TextView hejiText;

	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;
	private MyApplication app;
	/** 初始滑动值 **/
	private float downX = (float) 0.0, downY = (float) 0.0;
	boolean enabled = true;

	private String label = "";

	/** 机构ID **/
	private String orgId = "";
	/** 机构类型 **/
	private String orgType = "";
	/** 线路ID **/
	private String routeId = "";
	/** 开始时间 **/
	String startTime = "";
	/** 结束时间 **/
	String endTime = "";
	/** 上一次开始时间 **/
	private String lastStartTime = "";
	/** 上一次结束时间 **/
	private String lastEndTime = "";


	/** 维保统计 **/
	MaintainSum maintainSum = null;
	/** 日期格式 **/
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/** 运营统计信息 **/
	List<MaintainSumInfo> infos = new ArrayList<MaintainSumInfo>();
	/** 金额格式 **/
	private DecimalFormat moneyFormat = new DecimalFormat("######0.00");
	
	private String busId="";
	
	
	private String lineName = "";
	/** 方向 **/
	private String direction = "上行";
	
	/**
	 * Obtained lazily in trackTouch and released in recycleTracker on ACTION_UP, so each gesture
	 * starts with a fresh tracker.
	 */
	private VelocityTracker velocityTracker;// 记录触屏事件
	
	private AbHttpUtil httpUtil = null;

	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float h = dm.heightPixels;
		// 180 dp converted to pixels for this display; both animations travel this distance.
		float height = DensityUtil.dpToPx(ShengChanListActivity.this, 180) ;

		opListView = (ListView) findViewById(R.id.op_list_view);
		bzNameText = (TextView) findViewById(R.id.txt_bz_name);
		byjhsText = (TextView) findViewById(R.id.txt_byjhs);
		byjxsText = (TextView) findViewById(R.id.txt_byjxs);
		bywgsText = (TextView) findViewById(R.id.txt_bywgs);
		bybyzText = (TextView) findViewById(R.id.txt_bybyz);
		bxcsText = (TextView) findViewById(R.id.txt_bxcs);
		wxjxsText = (TextView) findViewById(R.id.txt_wxjxs);
		wxwgsText = (TextView) findViewById(R.id.txt_wxwgs);
		wxwxzText = (TextView) findViewById(R.id.txt_wxwxz);
		hejiLayout= (RelativeLayout) findViewById(R.id.heji_btn);
		hejiTable = (TableLayout) findViewById(R.id.ll_heji_table);
		hejiText = (TextView) findViewById(R.id.ll_heji);
		hejiText.setText("展开统计信息");
		/**切换按钮**/
		upButton = (Button) findViewById(R.id.bt_shang);
		downButton = (Button) findViewById(R.id.bt_xia);
		switchButton = (Button) findViewById(R.id.bt_huan);
		allButton = (Button) findViewById(R.id.bt_all);

		// Animation
		showAnimation = new TranslateAnimation(0, 0, height, 0);
		// showAnimation slides a view up from height pixels below its place, and hideAnimation
		// moves it down by the same amount, each over 1000 ms.
		showAnimation.setDuration(1000);
		hideAnimation = new TranslateAnimation(0, 0, 0, height);
		hideAnimation.setDuration(1000);

		// 初始获取默认查询参数
		Intent intent = getIntent();
		// getStringExtra returns null for a missing key, which replaces the "" default; later
		// string concatenation then writes "null" into the URL.
		this.orgId = intent.getStringExtra("orgid");
		this.orgType = intent.getStringExtra("orgType");
		this.routeId = intent.getStringExtra("routeid");
		this.startTime = intent.getStringExtra("StartTime");
		this.endTime = intent.getStringExtra("EndTime");
		this.busId = intent.getStringExtra("busid");
		
		// Keeps a copy of the range that the screen opened with.
		this.lastStartTime = this.startTime;
		this.lastEndTime = this.endTime;
	}

	/**
	 * Monitor touch event
	 * 
	 * @param ev
	 */
	private void trackTouch(MotionEvent ev) {
		// The tracker is created on the first event after a recycle, so a gesture that begins
		// mid-stream still gets one.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(ev);
	}

	/**
	 * 获取统计信息列表
	 */
	private void requestData() {
		try {
			
			// Reads the range from the Intent again rather than from startTime. URLEncoder.encode
			// throws NullPointerException on a null extra, the catch below takes it, and no
			// request is sent.
			String start = getIntent().getStringExtra("StartTime");
			start = URLEncoder.encode(start, "UTF-8");
	
			String end = getIntent().getStringExtra("EndTime");
			end =  URLEncoder.encode(end, "UTF-8");
			// Only the two times are URL-encoded; orgId, orgType, routeId, busId and the user id
			// go into the query as they are.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_GetMaintainSumInfo/?orgid="
					+ this.orgId + "&orgtype="
					+ this.orgType + "&routeid="
					+ this.routeId + "&busid=" + this.busId + "&startTime=" + start + "&endTime="
					+ end + "&userid=" + app.userId;
			
			System.out.println("运营计划领导端的url:::::::"+url);
			// The response is handled by ShengChanListHttpListener, which receives this activity.
			httpUtil.get(url,new ShengChanListHttpListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bind Listener
	 */
	private void bindListeners() {
		// click to see detail information in single operation info
		opListView.setOnItemClickListener(new ShengChanListItemClickListener(this));
		
		// ListView详细信息
		hejiLayout.setOnClickListener(new ShengChanListToggleStatsClickListener(this));
	}

	/**
	 * 回收速率调度器
	 */
	private void recycleTracker() {
		// After recycle the tracker must not be used again; nulling it makes trackTouch obtain a
		// new one on the next event.
		velocityTracker.recycle();
		velocityTracker = null;
	}

	private int getVelocity() {
		// A unit of 1000 gives pixels per second; the absolute value drops the direction, which is
		// checked separately against downX.
		velocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) velocityTracker.getXVelocity());
	}

	/**
	 * 触屏回调方法
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Recorded before the event reaches any child view, so the tracker sees every event even
		// when a child consumes it.
		trackTouch(ev);// 记录滑动事件

		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// Child views get the event first; the swipe check below runs afterwards and does not
		// change the value returned.
		boolean ret = super.dispatchTouchEvent(ev);
		EventLogger.logEvent(ret, "Activity", "dispatchTouchEvent");

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			/**
			 * Reset variables
			 */
			downX = ev.getRawX();
			downY = ev.getRawY();
			break;
		}

		case MotionEvent.ACTION_UP:

			// Ends the gesture's tracking; the next ACTION_DOWN goes through trackTouch, which
			// creates a new tracker.
			recycleTracker();// 释放速度调度器资源

			break;
		case MotionEvent.ACTION_MOVE: {
			// The tracker is non-null here because trackTouch added this same event above.
			int v = getVelocity();
			//向右滑
			if ((ev.getRawX() - downX) > 220 && v > 10000)//从左边往右滑
			{
				// Closes when the finger is more than 220 px right of its down point and moving
				// faster than 10000 px/s horizontally. For example, with downX 100 and rawX 350
				// the distance is 250, which is over 220, so at 12000 px/s the screen finishes.
				this.finish();
			}

			break;
		}
		}

		return ret;
	}

	// Back button click event
	public void ib_left_OnClick(View v) {
		// The public method with a single View parameter has the form that an android:onClick
		// layout attribute requires.
		try {
			// 退出Activity
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Menu button click event
	public void ib_right_OnClick(View v) {
		try {
			// 退出Activity
			this.finish();
			
			// 跳到首页菜单
			Intent intent = new Intent();
			// finish() does not end this method, so MainActivity is still started after this
			// screen is marked to close.
			intent.setClass(ShengChanListActivity.this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shengchan_list);
		
		// Must be set before requestData, which reads app.userId.
		app= (MyApplication) getApplication();

		// Created before requestData, which calls get on it.
		httpUtil = AbHttpUtil.getInstance(this);
		
		// Init Views
		initViews();

		// Bind Listeners
		bindListeners();

		// Request data
		requestData();
	}
}
