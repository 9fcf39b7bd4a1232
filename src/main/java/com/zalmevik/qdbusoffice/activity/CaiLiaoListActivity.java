/*
 * Shows a list of material totals for one organisation. onCreate inflates the layout, copies the
 * query parameters from the launching Intent into fields, attaches the list-item and
 * statistics-toggle listeners, then sends one HTTP GET whose reply goes to an
 * OrgSumResponseListener built with this activity. The listener objects all receive the activity
 * itself, so they can reach its package-visible views and fields. Separately, dispatchTouchEvent
 * feeds every touch into a VelocityTracker and closes the screen on a fast rightward swipe.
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
import com.zalmevik.qdbusoffice.model.StockbillOrgSum;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CaiLiaoListActivity extends AbActivity {
	// 表格数据
	ListView opListView;
	TextView clNameView;
	TextView clTotalView;
	private Button upButton;
	private Button downButton;
	private Button swapButton;
	private Button allButton;
	private MyApplication app;
	TableLayout sumTable;

	private RelativeLayout totalBtnLayout;
	TextView sumToggleView;

	TranslateAnimation slideInAnim;
	TranslateAnimation slideOutAnim;

	// 快速滑动返回
	private float touchStartX = 0;    // 触屏时的横坐标
	private float touchStartY = 0;    // 触屏时的纵坐标
	private VelocityTracker velocityTracker;

	boolean enabled = true;

	private String pendingText = "";

	// 需要传递的参数
	private String orgId = "";
	private String orgType = "";
	private String routeId = "";
	String startTime = "";
	String endTime = "";
	private String lastStartTime = "";
	private String lastEndTime = "";

	StockbillOrgSum selectedOrgSum = null;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	List<StockbillOrgSum> orgSumList = new ArrayList<StockbillOrgSum>();
	/**
	 * Always renders two decimals with no grouping, for example 1234.5 becomes "1234.50" and 3.456
	 * becomes "3.46".
	 */
	DecimalFormat amountFormat = new DecimalFormat("######0.00");

	private String busId = ""; // 当前选择的公交
	private String busLabel = "";
	private String upLabel = "上行";
	private AbHttpUtil httpUtil = null;

	//仓库查询
	String  wareHouseId  = "";

	/**
	 * Must run after setContentView, otherwise findViewById has no layout to search. It also has
	 * to run before requestOrgSum, because that method reads the fields filled from the Intent
	 * extras here.
	 */
	private void initViews() {
		//获取屏幕高度
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float screenHeight = metrics.heightPixels;
		// 计算出行距顶部位置
		final float fromYDelta = DensityUtil.dpToPx(this, 180);

		opListView = (ListView) findViewById(R.id.op_list_view); //获取ListView对象
		clNameView = (TextView) findViewById(R.id.txt_cl_name);
		clTotalView = (TextView) findViewById(R.id.txt_cl_ze);
		totalBtnLayout = (RelativeLayout) findViewById(R.id.heji_btn);
		sumTable = (TableLayout) findViewById(R.id.ll_heji_table);

		sumToggleView = (TextView) findViewById(R.id.ll_heji);
		sumToggleView.setText("展开统计信息");

		upButton = (Button) findViewById(R.id.bt_shang);
		downButton = (Button) findViewById(R.id.bt_xia);
		swapButton = (Button) findViewById(R.id.bt_huan);
		allButton = (Button) findViewById(R.id.bt_all);


		// 加载动画
		slideInAnim = new TranslateAnimation(0, 0, fromYDelta, 0);
		slideInAnim.setDuration(1000);
		slideOutAnim = new TranslateAnimation(0, 0, 0, fromYDelta);
		slideOutAnim.setDuration(1000);

		// 接收传递的参数
		Intent intent = getIntent();
		// A key missing from the Intent leaves its field null, and string concatenation in
		// requestOrgSum then writes the text "null" into the query.
		orgId = intent.getStringExtra("orgid");
		orgType = intent.getStringExtra("orgType");
		routeId = intent.getStringExtra("routeid");
		startTime = intent.getStringExtra("StartTime");
		endTime = intent.getStringExtra("EndTime");
		busId = intent.getStringExtra("busid");
		wareHouseId = intent.getStringExtra("wareHouseId");
		// Keeps the range the screen opened with, separate from startTime and endTime.
		lastStartTime = startTime;
		lastEndTime = endTime;
	}

	/***
	 * 计算速率
	 */
	private void trackVelocity(MotionEvent motionEvent) {
		// The tracker is created lazily and reused across one gesture. releaseTracker clears it on
		// ACTION_UP, so the next ACTION_DOWN starts a new tracker.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(motionEvent);
	}

	private void requestOrgSum() {

		try {
			// Each parameter is appended as it stands, without encoding. app.userId requires app
			// to be assigned first, which onCreate does before calling this method.
			String url =
					"http://203.0.113.1:1002/OfficeServiceQ/Query_GetStockbillOrgSum/?orgid=" + orgId + "&orgtype=" +
							orgType + "&routeid=" + routeId + "&busid=" + busId + "&wareHouseId="+wareHouseId+"&startTime=" +
							startTime + "&endTime=" + endTime + "&userid=" + app.userId;
			System.out.println("运营计划领导端的url:::::::" + url);

			// Handling of the reply belongs to OrgSumResponseListener; this method only builds the
			// URL and starts the request.
			httpUtil.get(url, new OrgSumResponseListener(this));
		}catch(Exception xe){

			xe.printStackTrace();
		}
	}



	private void bindListeners() {
		opListView.setOnItemClickListener(new OrgSumItemClickListener(this));
		// 展开收起统计信息
		totalBtnLayout.setOnClickListener(new StatsToggleClickListener(this));
	}

	// 结束速度追踪，将速度变量置为初始状态
	private void releaseTracker()
	{
		// Nulling after recycle is what lets trackVelocity obtain a new tracker for the next
		// gesture.
		velocityTracker.recycle();
		velocityTracker = null;
	}

	// 获取水平方向滚动速度
	private int currentXVelocity()
	{
		// The argument 1000 gives velocity in pixels per second, the unit the 10000 threshold in
		// dispatchTouchEvent is compared against.
		velocityTracker.computeCurrentVelocity(1000);    // 该方法必须首先调用
		int xVelocity = (int) velocityTracker.getXVelocity();
		// Direction is discarded here and comes instead from the sign of dX in dispatchTouchEvent.
		return Math.abs(xVelocity);    // 获取绝对速度
	}

	// 屏幕事件监听，触屏右滑返回
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Recording happens before super, so even events that a child view consumes still count
		// toward the swipe speed.
		trackVelocity(ev);
		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// Child views handle the event first, and the activity returns their result unchanged; the
		// swipe check only adds finish() on top of that.
		boolean res = super.dispatchTouchEvent(ev);
		EventLogger.logEvent(res, "Activity", "dispatchTouchEvent");
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				touchStartX = ev.getRawX();
				touchStartY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int xVelocity = currentXVelocity();
				float dX = ev.getRawX() - touchStartX;
				// For example, a finger 250 px right of its start moving at 12000 px/s finishes
				// the activity. At 8000 px/s nothing happens, and a leftward swipe never triggers
				// because dX is negative.
				if ((dX > 220) && (xVelocity > 10000))
				{
					finish();
				}
				break;
			case MotionEvent.ACTION_UP:
				releaseTracker();
				break;
		}

		return res;
	}

	//此方法为 识别XML布局中“ib_left(返回按钮)”而触发,相当于OnClickListener()代理对象的onclick(v)回调方法
	public void ib_left_OnClick(View view) {
		try {
			this.finish();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}
	//此方法为 识别XML布局中 ib_right(主菜单按钮)”而触发,相当于OnClickListener()代理对象的onclick(v)回调方法
	public void ib_right_OnClick(View view) {
		try {

			// Closes this screen and opens MainActivity in its place rather than stacking on top
			// of it.
			this.finish();
			Intent intent1 = new Intent();
			intent1.setClass(this, MainActivity.class);
			startActivity(intent1);
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}
	/**
	 * Order matters here: layout first for the view lookups, then app and httpUtil so that
	 * requestOrgSum has a user id and a client, and listeners are bound before the request starts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cailiao_list);
		app = (MyApplication) getApplication();
		httpUtil = AbHttpUtil.getInstance(this);
		initViews();
		bindListeners();
		requestOrgSum();
	}
}
