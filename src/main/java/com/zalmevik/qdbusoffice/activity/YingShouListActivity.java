/*
 * Shows a revenue summary for the organisation, route and date range passed in the launching
 * Intent. onCreate inflates the layout, gets the shared MyApplication and the AbHttpUtil helper,
 * and then calls three methods in order. initViews finds the views, builds two slide animations
 * and copies the Intent extras into fields. bindListeners attaches the list-item and stats-toggle
 * listeners. requestSummary sends the query and hands the response to YingShouListSummaryListener.
 * dispatchTouchEvent watches every touch and closes the screen on a fast rightward swipe, using
 * one VelocityTracker shared with three small helper methods.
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
import com.zalmevik.qdbusoffice.model.DssticketreceiptOrgSum;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields without private access are package-visible, so classes in this package, such as the
 * listeners constructed with this activity, can reach them.
 */
public class YingShouListActivity extends AbActivity {
	/**主界面显示列表信息控件*/
	ListView opListView;
	
	/**主界面统计数据文本框定义*/
	TextView srNameView;	
	TextView mileageView;
	TextView incomeView;
	TextView freightView;
	TextView vehicleMileageView;
	TextView icCardAmountView;
	TextView cashView;
	TextView passengerCashView;
	TextView passengerFreightView;
	TextView nonPassengerCashView;
	TextView icCardIncomeView;
	TextView totalMileageView;
	TextView totalIncomeView;
	
	/**详细统计按钮及相关控件*/
	private RelativeLayout hejiLayout;
	TableLayout hejiTable;
	TextView hejiText;
	
	/**滑动速度追踪对象*/
	private VelocityTracker velocityTracker;
	
	/**动画*/
	TranslateAnimation slideInAnimation;
	TranslateAnimation slideOutAnimation;
	
	/**应用程序对像*/
	private MyApplication app;
	
	/**按钮控件*/
	private Button upButton,downButton,switchButton,allButton;
	
	/**
	 * Raw screen position of the most recent ACTION_DOWN; dispatchTouchEvent measures swipe
	 * distance from startX.
	 */
	private float startX = 0;
	private float startY = 0;
	
	boolean enabled = true;
	
	private String unusedText = "";
	
	/**查询参数，由Intent传入*/
	private String orgId = "";
	
	private String orgType = "";
	private String routeId = "";
	String startTime = "";
	String endTime = "";
	
	/**开始时间与结束时间的副本*/
	private String startTimeCopy = "";
	private String endTimeCopy = "";
	
	DssticketreceiptOrgSum selectedSummary = null;
	
	/**日期格式化*/
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	List<DssticketreceiptOrgSum> summaries = new ArrayList<DssticketreceiptOrgSum>();
	
	/**
	 * The pattern always prints two decimals and at least one integer digit: 1234.5 prints as
	 * 1234.50, and 0.456 rounds to 0.46.
	 */
	DecimalFormat moneyFormat = new DecimalFormat("######0.00");
	
	private String pendingOrgId = "";
	private String pendingRouteId = "";
	private String direction = "上行";
	
	/**
	 * Stays null until onCreate fetches it, so requestSummary must not run before that assignment.
	 */
	private AbHttpUtil httpUtil = null;
	
	/**营收概要总统计初始化*/
	private void initViews() {
		//获取屏幕高度
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float mHeightPixels = dm.heightPixels;
        // Holds the value DensityUtil.dpToPx returns for 180 dp; both slide animations travel this
        // distance.
        float mHeightDp = DensityUtil.dpToPx(this, 180f);
		
        opListView = (ListView)findViewById(R.id.op_list_view);
		
		srNameView = (TextView)findViewById(R.id.txt_srname);
		
		mileageView = (TextView)findViewById(R.id.txt_licheng);
		
		incomeView = (TextView)findViewById(R.id.txt_shouru);
		
		freightView = (TextView)findViewById(R.id.txt_yunliang);
		
		vehicleMileageView = (TextView)findViewById(R.id.txt_chegongli);
		
		icCardAmountView = (TextView)findViewById(R.id.txt_icka);		
		
		cashView = (TextView)findViewById(R.id.txt_xianjin);
		
		passengerCashView = (TextView)findViewById(R.id.txt_yourenxianjin);
		
		passengerFreightView = (TextView)findViewById(R.id.txt_yourenyunliang);
		
		nonPassengerCashView = (TextView)findViewById(R.id.txt_wurenxianjin);
		
		icCardIncomeView = (TextView)findViewById(R.id.txt_ickashouru);
		
		totalMileageView = (TextView)findViewById(R.id.txt_leijilicheng);
		
		totalIncomeView = (TextView)findViewById(R.id.txt_leijishouru);
		
		hejiLayout = (RelativeLayout)findViewById(R.id.heji_btn);
		
		hejiTable = (TableLayout)findViewById(R.id.ll_heji_table);
		
		hejiText = (TextView)findViewById(R.id.ll_heji);
		// The table's label starts as the expand text when the screen opens.
		hejiText.setText("展开统计信息");
		
		upButton  = (Button)findViewById(R.id.bt_shang);
		
		downButton  = (Button)findViewById(R.id.bt_xia);
		
		switchButton  = (Button)findViewById(R.id.bt_huan);
		
		allButton  = (Button)findViewById(R.id.bt_all);
		
		/**定义展开与收起动画*/
		slideInAnimation = new TranslateAnimation(0.0f, 0.0f, mHeightDp, 0.0f);
		slideInAnimation.setDuration(1000);
		slideOutAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, mHeightDp);
		slideOutAnimation.setDuration(1000);
		
		/**从Intent接收查询参数*/
		Intent intent = getIntent();
		// getStringExtra returns null for a missing key, which replaces the empty default;
		// encodeQueryValue then sends the text null for that parameter.
		orgId = intent.getStringExtra("orgid");
		orgType = intent.getStringExtra("orgType");
		routeId = intent.getStringExtra("routeid");
		startTime = intent.getStringExtra("StartTime");
		endTime=  intent.getStringExtra("EndTime");
		startTimeCopy = startTime;
		endTimeCopy = endTime;
	}

	/**用于处理触摸事件*/
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every event, including ACTION_DOWN, goes to the tracker before dispatch, so the velocity
		// covers the whole gesture.
		trackVelocity(event);
			
			/**记录触摸事件日志*/
			EventLogger.logEvent(event,"Activity","dispatchTouchEvent");
			// The superclass dispatch runs first and its result is returned unchanged, so the
			// swipe check never consumes events that child views would receive.
			boolean result=super.dispatchTouchEvent(event);
			EventLogger.logEvent(result,"Activity","dispatchTouchEvent");
			
			switch(event.getAction()){
			
			case MotionEvent.ACTION_DOWN:		
				startX = event.getRawX();
				startY = event.getRawY();
				break;
				
			case MotionEvent.ACTION_MOVE:
				
				int velocity = computeXVelocity();
				/**返回操作*/
				if(event.getRawX() - startX > 220 &&  velocity > 10000){
					finish();
				}
				break;
				
			case MotionEvent.ACTION_UP:
				// The tracker is recycled here and recreated by trackVelocity on the next event.
				releaseVelocityTracker();
				break;
			}
			return result;
	}
	
	/**记录触摸事件以计算滑动速度*/
	private void trackVelocity(MotionEvent event) {
		// The tracker is obtained lazily, so the first event of each gesture creates a new one.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}
	
	/**释放追踪对象*/
	private void releaseVelocityTracker() {
		velocityTracker.recycle();
		velocityTracker = null;
	}
	
	/**计算滑动的X轴方向上的速度*/
	private int computeXVelocity() {
		// A unit of 1000 gives pixels per second. The value is truncated to int before Math.abs,
		// so -1234.9 becomes 1234.
		velocityTracker.computeCurrentVelocity(1000);
		int velocity = Math.abs((int)velocityTracker.getXVelocity());
		
		return velocity;
	}

	/**向服务端请求营收汇总信息*/
	private void requestSummary(){
		try {
			// Each query value is URL-encoded, and the user id is read from the shared
			// MyApplication set in onCreate.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_DssticketreceiptOrgSUM/?orgid="+encodeQueryValue(orgId)+"&orgType="+encodeQueryValue(orgType)+"&routeid="+encodeQueryValue(routeId)+"&startTime="+encodeQueryValue(startTime)+"&endTime="+encodeQueryValue(endTime)+"&userid="+encodeQueryValue(app.userId);
			System.out.println("运营计划领导端的url:::::::" + url);

			// 获取请求
			httpUtil.get(url,new YingShouListSummaryListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**对查询参数进行URL编码*/
	private static String encodeQueryValue(Object value) {
		try {
			// String.valueOf turns null into the text null. Encoding then turns spaces into + and
			// non-ASCII characters into UTF-8 percent escapes. Java requires UTF-8 support, so the
			// fallback to the raw text does not apply to that charset.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
	
	/**给控件注册监听器*/
	private void bindListeners(){		
		opListView.setOnItemClickListener(new YingShouListItemClickListener(this));
		
		/**统计信息隐藏与显示*/
		hejiLayout.setOnClickListener(new YingShouListStatsToggleListener(this));
	
	}

	/**
	 * Has the public void (View) shape that Android requires for a handler named in a layout's
	 * onClick attribute.
	 */
	public void ib_left_OnClick(View v){
		try{	
			finish();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * finish only marks this activity to close, so the code that follows still runs and starts
	 * MainActivity.
	 */
	public void ib_right_OnClick(View v){
		try{
			finish();
			Intent intent = new Intent();
			intent.setClass(YingShouListActivity.this,MainActivity.class);
			startActivity(intent);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**生命周期函数*/
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// setContentView must come before initViews, whose findViewById calls need the inflated
		// layout. app and httpUtil are set before requestSummary, which reads both.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yingshou_list);		
	    app = (MyApplication)getApplication();
	    httpUtil = AbHttpUtil.getInstance(this);
		initViews();
		
		bindListeners();

		requestSummary();
		
	}


}
