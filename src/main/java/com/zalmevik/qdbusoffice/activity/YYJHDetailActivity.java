/*
 * Shows plan detail rows for a route or a single vehicle, filtered by direction through four tab
 * buttons. The title names the vehicle or the route. onCreate sets the layout and application
 * object, initViews binds the views and copies intent extras into fields, and the "_DataType"
 * extra then picks the first tab. Each tab method stores a direction, marks its button, empties
 * the list and calls fetchData, whose GET query is answered through DetailPlanResponseListener. A
 * fast rightward swipe seen in dispatchTouchEvent finishes the screen.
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
import com.zalmevik.qdbusoffice.model.DisplanDetail;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 领导端运营计划详情
 * 
 */
public class YYJHDetailActivity extends AbActivity {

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
	 * Where the current gesture went down, in raw screen pixels; the swipe test measures its
	 * rightward distance from downX.
	 */
	private float downX = 0;
	private float downY = 0;

	private Button upButton;
	private Button downButton;
	private Button loopButton;

	private Button allButton;

	/**
	 * Exists only during a gesture: it is created on the first event and recycled and nulled on
	 * ACTION_UP.
	 */
	private VelocityTracker velocityTracker;

	/**
	 * Set up in initViews as vertical moves of one shared distance over 1000 ms, in opposite
	 * directions.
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

	private String startTime = "";
	private String endTime = "";

	// 查询时的查询条件开始日期
	private String queryStartTime = "";
	// 查询时的查询条件结束日期
	private String queryEndTime = "";
	DisplanInfoModel selectedInfo = null;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	List<DisplanDetail> detailList = null;

	private String routeName = "";
	private TextView titleView;

	/**
	 * At least one integer digit and exactly two decimals, so 12.345 prints as "12.35" or "12.34"
	 * by the format's default half-even rounding of the stored double, and 7 prints as "7.00".
	 */
	java.text.DecimalFormat df = new DecimalFormat("######0.00");

	/**
	 * 全部显示
	 */
	final void showAll() {
		// The empty string means no direction filter; onCreate also sends "" here.
		direction = "";
		allButton.setBackgroundResource(R.drawable.tab_selected_holo);
		upButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		// Dropping the adapter clears the old rows before the new request is sent.
		opListView.setAdapter(null);
		this.loadAllData();

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Each event is recorded before dispatch, whether or not a child consumes it, so the
		// tracker holds the full gesture.
		trackVelocity(ev);
		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// The views handle the event first and their result is returned as is; closing the screen
		// is a side effect on top of that.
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

			// The screen closes only when the finger is over 220 px right of where it went down
			// and the X speed tops 10000 px/s. A move from x=50 to x=300 at 11000 px/s closes it;
			// a move to x=260 (210 px) does not, at any speed.
			currentVelocity = getAbsXVelocity();

			// 快速向右滑动时关闭页面
			if (ev.getRawX() - downX > 220) {
				if (currentVelocity > 10000) {
					this.finish();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// The release happens here at gesture end; trackVelocity obtains a new tracker on the
			// next event.
			this.recycleVelocityTracker();
			break;
		}
		return handled;
	}

	/**
	 * Velocity is in pixels per second because of the unit 1000. The value is truncated to int,
	 * then made positive, so a leftward fling scores the same as a rightward one. trackVelocity
	 * must already have run in the current gesture.
	 */
	private int getAbsXVelocity() {
		velocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) velocityTracker.getXVelocity());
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

	final void showUp() {
		// This exact string is what fetchData sends, after URL encoding.
		direction = "上行";
		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton.setBackgroundResource(R.drawable.tab_selected_holo);
		downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		opListView.setAdapter(null);
		this.loadUpData();

	}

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
	 * Read by fetchData for the query; initViews first fills it from "_DataType", and each tab
	 * method overwrites it.
	 */
	private String direction = "";

	final void showLoop() {
		direction = "环行";
		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton.setBackgroundResource(R.drawable.tab_selected_holo);

		opListView.setAdapter(null);
		this.loadLoopData();

	}

	/**
	 * The four loaders all call fetchData; only the direction stored just before differs.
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

		this.operatingTripView = (TextView) this
				.findViewById(R.id.txt_yingyuncheci);
		this.nonOperatingTripView = (TextView) this
				.findViewById(R.id.txt_feiyingyuncheci);
		opListView = (ListView) findViewById(R.id.op_list_view);
		titleView = (TextView)this.findViewById(R.id.tv_title);
		this.allButton = (Button) findViewById(R.id.bt_all);
		this.milePlanSumView = (TextView) this
				.findViewById(R.id.txt_MilePlanSum);
		this.seqPlanSumView = (TextView) this.findViewById(R.id.txt_SeqPlanSum);
		this.mileFinishSumView = (TextView) this
				.findViewById(R.id.txt_MileFinishSum);
		this.seqFinishSumView = (TextView) this
				.findViewById(R.id.txt_SeqFinishSum);
		this.nonSeqMileFinishSumView = (TextView) this
				.findViewById(R.id.txt_NonSeqMileFinishSum);
		this.vehicleNumberView = (TextView) this
				.findViewById(R.id.txt_vehicleNumber);

		this.trainCompletionRateView = (TextView) this
				.findViewById(R.id.txt_checiwanchenglv);
		this.earlyPeakTripView = (TextView) this
				.findViewById(R.id.txt_zaogaofengchuche);
		this.latePeakTripView = (TextView) this
				.findViewById(R.id.txt_wangaofengchuche);
		totalBtnLayout = (RelativeLayout) this.findViewById(R.id.heji_btn);
		totalTable = (TableLayout) this.findViewById(R.id.ll_heji_table);
		totalText = (TextView) this.findViewById(R.id.ll_heji);
		this.upButton = (Button) this.findViewById(R.id.bt_shang);
		this.downButton = (Button) this.findViewById(R.id.bt_xia);
		this.loopButton = (Button) this.findViewById(R.id.bt_huan);

		totalText.setText("展开统计信息");

		slideInAnimation = new TranslateAnimation(0, 0, slideDistance, 0);
		slideInAnimation.setDuration(1000);
		slideOutAnimation = new TranslateAnimation(0, 0, 0, slideDistance);
		slideOutAnimation.setDuration(1000);

		// Every query field is copied from the launching intent; an absent extra leaves that field
		// null.
		Intent data = getIntent();

		orgId = data.getStringExtra("orgid");
		orgType = data.getStringExtra("orgType");
		routeId = data.getStringExtra("routeid");

		startTime = data.getStringExtra("StartTime");
		endTime = data.getStringExtra("EndTime");

		this.queryStartTime = startTime;
		this.queryEndTime = endTime;
		routeName = data.getStringExtra("routeName");
		bus_id = data.getStringExtra("busid");
		bus_fid = data.getStringExtra("busfid");
		String _dataType = data.getStringExtra("_DataType");

		// This picks the first tab in onCreate.
		direction = _dataType;

		// A vehicle id takes precedence over the route name. If both are null or empty, the title
		// set in the layout stays.
		if (bus_fid != null && !bus_fid.equals("")) {
			this.titleView.setText("营运生产 - 车辆:" + bus_fid);
		} else if (routeName != null && !routeName.equals("")) {
			this.titleView.setText("营运生产 - " + routeName);
		}

		allButton.setOnClickListener(new YYJHDetailFirstButtonListener(this));

		upButton.setOnClickListener(new YYJHDetailSecondButtonListener(this));

		downButton.setOnClickListener(new YYJHDetailThirdButtonListener(this));

		loopButton.setOnClickListener(new YYJHDetailFourthButtonListener(this));

	}

	/**
	 * bus_id is sent as the busid filter, while bus_fid only chooses the title.
	 */
	private String bus_id = "";
	private String bus_fid = "";

	/**
	 * 获取数据
	 */
	private void fetchData() {
		try {

			// The dates are taken again from the intent here. A missing StartTime or EndTime makes
			// URLEncoder.encode throw, the catch prints it and nothing is requested.
			Intent data = getIntent();

			// orgid=&orgType=&routeid=&busid=&direction=&RunDateFrom=&RunDateTo=&userid=
			String startTime = URLEncoder.encode(data.getStringExtra("StartTime"), "UTF-8");
			String endTime = URLEncoder.encode(data.getStringExtra("EndTime"), "UTF-8");

			// The dates were already encoded above; every other value goes through encodeParam.
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_DisplanInfoByOrgid/?orgid="
					+ encodeParam(orgId) + "&orgType=" + encodeParam(orgType)
					+ "&routeid=" + encodeParam(routeId) + "&busid="
					+ encodeParam(bus_id) + "&direction=" + encodeParam(direction)
					+ "&RunDateFrom=" + startTime + "&RunDateTo=" + endTime
					+ "&userid=" + encodeParam(app.userId);
			System.out.println("运营计划领导端的url:::::::" + url);
			// The helper is fetched from this activity on each request instead of being kept in a
			// field.
			AbHttpUtil.getInstance(this).get(url,
					new DetailPlanResponseListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null value becomes the text "null" through String.valueOf. Spaces become "+" and non-ASCII
	 * characters are percent-encoded as UTF-8 bytes.
	 */
	private static String encodeParam(Object value)
			throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	/**
	 * Only the statistics toggle gets a listener here; the list has no item click handler.
	 */
	private void setListeners() {
		totalBtnLayout.setOnClickListener(new DetailStatsToggleListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews looks up its ids in this layout, so it must be set first.
		setContentView(R.layout.revenue_daily_detail2_item);
		// app must be set before the first tab method runs, because fetchData reads app.userId.
		app = (MyApplication) this.getApplication();

		this.initViews();

		// If direction matches none of these four, no tab is highlighted and no data is fetched.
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
	 * Closes only this screen.
	 */
	public void ib_left_OnClick(View v) {
		try {
			YYJHDetailActivity.this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finishes this screen and starts MainActivity.
	 */
	public void ib_right_OnClick(View v) {
		try {
			YYJHDetailActivity.this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
