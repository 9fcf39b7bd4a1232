/*
 * Shows a plan list for an organization, route or bus, filtered by travel direction through four
 * tab buttons. onCreate sets the layout, gets the shared application object and HTTP helper, and
 * reads the query parameters from the launching intent in initViews. It then picks the starting
 * tab from the "_DataType" extra. Each tab method stores a direction, highlights its button,
 * clears the list and calls fetchData, which builds a GET query and hands the reply to
 * DisplanInfoResponseListener. dispatchTouchEvent also watches every touch, so a fast rightward
 * swipe closes the screen.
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
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class YYJHActivity extends AbActivity {

	ListView opListView;

	TextView milePlanSumView;
	TextView seqPlanSumView;
	TextView mileFinishSumView;
	TextView seqFinishSumView;
	TextView nonSeqMileFinishSumView;
	TextView operatingTripView;
	TextView nonOperatingTripView;
	TextView trainCompletionRateView;
	TextView earlyPeakTripView;
	TextView latePeakTripView;

	/**
	 * Raw screen coordinates from the last ACTION_DOWN; dispatchTouchEvent measures the horizontal
	 * swipe distance from downX.
	 */
	private float downX = 0;
	private float downY = 0;

	private Button upButton;
	private Button downButton;
	private Button loopButton;

	private Button allButton;

	/**
	 * Obtained lazily on the first event of a gesture and released on ACTION_UP, so it is null
	 * between gestures.
	 */
	private VelocityTracker velocityTracker;

	/**
	 * Both are built in initViews. They move only vertically, by the same distance, over 1000 ms:
	 * slide-in runs from below into place and slide-out the reverse.
	 */
	TranslateAnimation slideOutAnimation;
	TranslateAnimation slideInAnimation;
	TextView totalText;
	private RelativeLayout totalBtnLayout;
	TableLayout totalTable;


	private MyApplication app;

	TextView vehicleNumberView;

	boolean enabled = true;

	private String orgId = "", orgType = "", routeId = "";

	String startTime = "";
	String endTime = "";
	// 查询时的查询条件开始日期
	private String queryStartTime = "";
	// 查询时的查询条件结束日期
	private String queryEndTime = "";
	DisplanInfoModel selectedInfo = null;

	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	// 路线的基本信息
	List<DisplanInfoModel> infoList = null;

	/**
	 * The pattern keeps at least one integer digit and exactly two decimals, so 3.14159 formats as
	 * "3.14" and 0.5 as "0.50".
	 */
	java.text.DecimalFormat df = new java.text.DecimalFormat("######0.00");

	/**
	 * 全部显示
	 */
	final void showAll() {
		// An empty direction means no direction filter; the dispatch in onCreate also maps "" to
		// this tab.
		direction = "";
		allButton.setBackgroundResource(R.drawable.tab_selected_holo);
		upButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		// Removing the adapter empties the list at once, so rows for the previous direction are
		// not left on screen while the new request is pending.
		opListView.setAdapter(null);
		this.loadAllData();

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Every event is added to the tracker before dispatch, even one a child view consumes, so
		// a velocity is ready when ACTION_MOVE arrives.
		trackVelocity(ev);
		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// The event goes to the views first and their result is returned unchanged, so the swipe
		// check below never stops normal touch handling.
		boolean handled = super.dispatchTouchEvent(ev);
		EventLogger.logEvent(handled, "Activity",
				"dispatchTouchEvent");

		int currentVelocity = 0;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:

			// Both tests must pass: the finger is more than 220 px right of its down point and the
			// horizontal speed is above 10000 px/s. Down at x=100 and now at x=350 at 12000 px/s
			// finishes the activity; the same distance at 8000 px/s does not.
			currentVelocity = getAbsXVelocity();

			// 快速向右滑动时关闭页面
			if (ev.getRawX() - downX > 220) {
				if (currentVelocity > 10000) {
					this.finish();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Each gesture's tracker is released here; the next ACTION_DOWN gets a fresh one
			// through trackVelocity.
			this.recycleVelocityTracker();
			break;
		}
		
		return handled;
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(ev);
	}

	private void recycleVelocityTracker() {
		velocityTracker.recycle();
		velocityTracker = null;
	}

	/**
	 * A unit of 1000 gives pixels per second. The value is cut to int before taking its magnitude,
	 * so only the distance test decides direction. trackVelocity must already have run in the
	 * current gesture, or the tracker is null.
	 */
	private int getAbsXVelocity() {
		velocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) velocityTracker.getXVelocity());
	}

	/**
	 * 与上行相关联的列表
	 */
	final void showUp() {
		direction = "上行";

		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton.setBackgroundResource(R.drawable.tab_selected_holo);
		downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		opListView.setAdapter(null);
		this.loadUpData();
	}

	/**
	 * 显示与下相关的列表
	 */
	final void showDown() {
		direction = "下行";

		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton.setBackgroundResource(R.drawable.tab_selected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		opListView.setAdapter(null);
		this.loadDownData();
	}

	/**
	 * The direction filter shared by the tab methods and fetchData; initViews seeds it from the
	 * "_DataType" extra.
	 */
	String direction = "";

	final void showLoop() {
		direction = "环行";

		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		this.upButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		this.downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_selected_holo);

		opListView.setAdapter(null);
		this.loadLoopData();

	}

	private AbHttpUtil mAbHttpUtil = null;
	private String bus_id = "";
	private String bus_fid = "";

	/**
	 * The four load methods are identical: what makes each request differ is the direction field
	 * set just before the call.
	 */
	private void loadAllData() {
		fetchData();
	}

	private void loadUpData() {
		fetchData();
	}

	private void loadDownData() {
		fetchData();
	}

	private void loadLoopData() {
		fetchData();
	}

	/**
	 * 初始化View
	 */
	private void initViews() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float rowHeight = dm.heightPixels;
		float slideDistance = DensityUtil.dpToPx(this, 180);

		opListView = (ListView) findViewById(R.id.op_list_view);

		nonOperatingTripView = (TextView) this
				.findViewById(R.id.txt_feiyingyuncheci);
		operatingTripView = (TextView) this.findViewById(R.id.txt_yingyuncheci);
		trainCompletionRateView = (TextView) this
				.findViewById(R.id.txt_checiwanchenglv);
		earlyPeakTripView = (TextView) this
				.findViewById(R.id.txt_zaogaofengchuche);
		latePeakTripView = (TextView) this.findViewById(R.id.txt_wangaofengchuche);

		this.milePlanSumView = (TextView) this
				.findViewById(R.id.txt_MilePlanSum);
		this.seqPlanSumView = (TextView) this.findViewById(R.id.txt_SeqPlanSum);
		mileFinishSumView = (TextView) this
				.findViewById(R.id.txt_MileFinishSum);
		seqFinishSumView = (TextView) this
				.findViewById(R.id.txt_SeqFinishSum);
		nonSeqMileFinishSumView = (TextView) this
				.findViewById(R.id.txt_NonSeqMileFinishSum);
		this.vehicleNumberView = (TextView) this
				.findViewById(R.id.txt_vehicleNumber);

		totalBtnLayout = (RelativeLayout) this.findViewById(R.id.heji_btn);
		totalTable = (TableLayout) this.findViewById(R.id.ll_heji_table);
		totalText = (TextView) this.findViewById(R.id.ll_heji);
		totalText.setText("展开统计信息");

		this.upButton = (Button) this.findViewById(R.id.bt_shang);
		this.downButton = (Button) this.findViewById(R.id.bt_xia);
		this.loopButton = (Button) this.findViewById(R.id.bt_huan);
		this.allButton = (Button) this.findViewById(R.id.bt_all);

		slideInAnimation = new TranslateAnimation(0, 0, slideDistance, 0);
		slideInAnimation.setDuration(1000);
		slideOutAnimation = new TranslateAnimation(0, 0, 0, slideDistance);
		slideOutAnimation.setDuration(1000);

		// All query parameters come from the launching intent; a missing extra leaves its field
		// null.
		Intent data = getIntent();

		orgId = data.getStringExtra("orgid");
		orgType = data.getStringExtra("orgType");
		routeId = data.getStringExtra("routeid");

		startTime = data.getStringExtra("StartTime");
		endTime = data.getStringExtra("EndTime");
		this.queryStartTime = startTime;
		this.queryEndTime = endTime;

		String _dataType = data.getStringExtra("_DataType");
		bus_id = data.getStringExtra("busid");

		// This value picks the starting tab in onCreate.
		direction = _dataType;

		allButton.setOnClickListener(new YYJHFirstButtonListener(this));

		upButton.setOnClickListener(new YYJHSecondButtonListener(this));

		downButton.setOnClickListener(new YYJHThirdButtonListener(this));

		loopButton.setOnClickListener(new YYJHFourthButtonListener(this));
	}

	/**
	 * 获取数据
	 */
	private void fetchData() {
		try {

			// The dates are read again from the intent instead of the fields. If StartTime or
			// EndTime is absent, URLEncoder.encode throws on null, the catch prints the trace and
			// no request is sent.
			Intent data = getIntent();

			// orgid=&orgType=&routeid=&busid=&direction=&RunDateFrom=&RunDateTo=&userid=
			String startTime = URLEncoder.encode(data.getStringExtra("StartTime"), "UTF-8");
			String endTime = URLEncoder.encode(data.getStringExtra("EndTime"), "UTF-8");

			// The dates were encoded just above and every other value goes through encodeParam.
			// The parameters follow the order in the template comment.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_DisplanInfoByOrgid/?orgid="
					+ encodeParam(orgId) + "&orgType=" + encodeParam(orgType)
					+ "&routeid=" + encodeParam(routeId) + "&busid="
					+ encodeParam(bus_id) + "&direction=" + encodeParam(direction)
					+ "&RunDateFrom=" + startTime + "&RunDateTo=" + endTime
					+ "&userid=" + encodeParam(app.userId);
			System.out.println("运营计划领导端的url:::::::" + url);
			mAbHttpUtil.get(url,
					new DisplanInfoResponseListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * String.valueOf turns null into the text "null", so a missing value is sent as "null" instead
	 * of failing. A space becomes "+" and non-ASCII text is percent-encoded from its UTF-8 bytes.
	 */
	private static String encodeParam(Object value)
			throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	/**
	 * Must run after initViews, because both views are looked up there.
	 */
	private void setListeners() {
		opListView.setOnItemClickListener(new DisplanItemClickListener(this));
		totalBtnLayout.setOnClickListener(new StatsToggleClickListener3(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yyjh_list);

		// app and mAbHttpUtil must be set before initViews and the tab choice below, because the
		// first tab method reaches fetchData, which uses both.
		app = (MyApplication) this.getApplication();
		mAbHttpUtil = AbHttpUtil.getInstance(this);

		this.initViews();

		// A direction matching none of the four values selects no tab and sends no request.
		if (direction.equals("")) {
			showAll();
		} else if (direction.equals("上行")) {
			showUp();
		} else if (direction.equals("下行")) {
			showDown();
		} else if (direction.equals("环行")) {
			showLoop();
		}

		this.setListeners();
	}

	/**
	 * Closes only this screen and leaves the task's earlier screens in place.
	 */
	public void ib_left_OnClick(View v) {
		try {
			YYJHActivity.this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finishes this screen and then opens MainActivity as a new screen.
	 */
	public void ib_right_OnClick(View v) {
		try {
			YYJHActivity.this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
