/*
 * Detail version of the operating-plan query for a route or a single bus. The same date range and
 * direction tabs drive requests to the same remote query, and replies go to
 * DetailResponseListener. onCreate inflates the layout, reads the intent extras and sets the
 * title, then selects the tab matching the incoming direction, which sends the first request, and
 * only then attaches listeners. The tab methods and the date text watchers all meet in
 * requestData, which reads the dates back from the text views. A summary table can be slid open or
 * shut, and a fast rightward swipe closes the screen; no list item click handling is set here.
 */
package com.zalmevik.qdbusoffice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.zalmevik.qdbusoffice.util.DatePickerUtil;
import com.zalmevik.qdbusoffice.util.DensityUtil;
import com.zalmevik.qdbusoffice.util.EventLogger;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class YYJHSelDetailActivity extends AbActivity {
	private MyApplication app;
	DisplanInfoModel selectedInfo = null;
	// 日期文本
	TextView startTimeText, endTimeText;
	// 列表
	ListView listView;
	// 和计按钮
	private RelativeLayout hejiButton;
	// 和计表格
	TableLayout hejiTable;
	// 和计按钮文本
	TextView hejiText;
	// 按下时的坐标
	private float downX = 0.0f;
	private float downY = 0.0f;
	/**
	 * Gate for the date pickers: tapping either date text opens a picker only while this is true.
	 */
	boolean enabled = true;
	// 幻灯片动画
	TranslateAnimation slideIn, slideOut;
	// 汇总的用文本框
	TextView planSumMile, planSumSeq, finishSumMile, finishSumSeq,
			nonSeqFinishSumMile, vehicleNumberText, completionRateText,
			earlyPeakText, latePeakText, operatingTripText, nonOperatingTripText;
	// 对话框
	MyDialogFragment dialog;
	// 传递过来的参数
	private String orgId = "", orgType = "", routeId = "", startDate = "",
			endDate = "";
	/**
	 * routeName only feeds the title, and only when no bus fid was passed.
	 */
	private String initialStartDate = "", initialEndDate = "",routeName="";
	private String busId = "";
	/**
	 * Vehicle identifier shown in the title; it takes precedence over routeName.
	 */
	private String busFid = "";
	/**
	 * Direction sent to the service: empty for all, or 上行, 下行 or 环行. Set by the tab methods and
	 * read by requestData.
	 */
	private String direction = "";
	// 用于取速度
	private VelocityTracker velocityTracker;
	/**
	 * The pattern keeps two decimals and at least one integer digit, so 12 formats as 12.00 and
	 * 0.125 as 0.12.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("######0.00");

	private TextView titleText;
	List<DisplanDetail> detailList = null;
	private Button upButton;
	private Button downButton;
	private Button loopButton;
	private Button allButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revenue_daily__sel_detail2_item);
		
		app = (MyApplication) getApplication();

		initViews();

		// initViews has already read direction from the intent. Choosing the tab also sends the
		// first request; any other value leaves every tab unselected and sends nothing.
		if (direction.equals(""))
			selectAllTab();
		else if (direction.equals("上行"))
			selectUpTab();
		else if (direction.equals("下行"))
			selectDownTab();
		else if (direction.equals("环行"))
			selectLoopTab();
		// Attached after initViews has filled the date texts, so that initial setText does not
		// fire the text watchers and repeat the request.
		bindListeners();
	}

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private void initViews() {

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float height = displayMetrics.heightPixels;
		// 180 dp in pixels, the distance the summary table travels when it slides in.
		float YValue = DensityUtil.dpToPx(this, 180);

		listView = (ListView) this.findViewById(R.id.op_list_view);

		titleText = (TextView) this.findViewById(R.id.tv_title);
		nonOperatingTripText = (TextView) this.findViewById(R.id.txt_feiyingyuncheci);
		operatingTripText = (TextView)this.findViewById(R.id.txt_yingyuncheci);
		startTimeText = (TextView) this.findViewById(R.id.change_time_start);
		endTimeText = (TextView) this.findViewById(R.id.change_time_end);
		planSumMile = (TextView) this.findViewById(R.id.txt_MilePlanSum);
		planSumSeq = (TextView) this.findViewById(R.id.txt_SeqPlanSum);
		finishSumMile = (TextView) this.findViewById(R.id.txt_MileFinishSum);
		finishSumSeq = (TextView) this.findViewById(R.id.txt_SeqFinishSum);
		nonSeqFinishSumMile = (TextView) this.findViewById(R.id.txt_NonSeqMileFinishSum);
		vehicleNumberText = (TextView) this.findViewById(R.id.txt_vehicleNumber);
		completionRateText = (TextView) this.findViewById(R.id.txt_checiwanchenglv);
		earlyPeakText = (TextView) this.findViewById(R.id.txt_zaogaofengchuche);
		latePeakText = (TextView) this.findViewById(R.id.txt_wangaofengchuche);
		hejiButton = (RelativeLayout) this.findViewById(R.id.heji_btn);
		hejiTable = (TableLayout) this.findViewById(R.id.ll_heji_table);
		hejiText = (TextView) this.findViewById(R.id.ll_heji);
		
		upButton = (Button)this.findViewById(R.id.bt_shang);
		downButton = (Button)this.findViewById(R.id.bt_xia);
		loopButton =  (Button)this.findViewById(R.id.bt_huan);
		allButton = (Button)this.findViewById(R.id.bt_all);
		
		hejiText.setText("展开统计信息");

		// Starts YValue pixels below and ends at rest over one second.
		slideIn = new TranslateAnimation(0, 0, YValue, 0);
		slideIn.setDuration(1000);
		slideOut = new TranslateAnimation(0, 0, 0, YValue);
		slideOut.setDuration(1000);

		Intent intent = getIntent();
		// 获得传递过来的参数
		orgId = intent.getStringExtra("orgid");
		orgType = intent.getStringExtra("orgType");
		routeId = intent.getStringExtra("routeid");
		startDate = intent.getStringExtra("querydatestart");
		endDate = intent.getStringExtra("querydateend");
		routeName = intent.getStringExtra("routeName");
		busId = intent.getStringExtra("busid");
		busFid = intent.getStringExtra("busfid");
		direction = intent.getStringExtra("_DataType");

		// 当前运营实际年月日显示
		startTimeText.setText(startDate);
		endTimeText.setText(endDate);

		// 记录初始日期
		initialStartDate = startDate;
		initialEndDate = endDate;
		
		// A non-empty bus fid wins. With both a fid and a route name present the title names the
		// vehicle; with neither, the title text is not set here.
		if (busFid != null && !busFid.equals("")) {
			this.titleText.setText("营运生产综合查询 - 车辆:" + busFid );
		} else if ( routeName!= null && !routeName.equals("")) {
			this.titleText.setText("营运生产综合查询 - " + routeName );
		}

		// Each tab changes only direction and reloads; the ids and the dates stay as they are.
		allButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				selectAllTab();
			}
		});

		upButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				selectUpTab();
			}
		});

		downButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				selectDownTab();
			}
		});

		loopButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				selectLoopTab();
			}
		});
	}

	/**
	 * 跟踪运动对象
	 */
	private void trackMotion(MotionEvent e) {
		// Created lazily because releaseVelocityTracker nulls it after each gesture.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(e);
	}

	/**
	 * 全部标签处理函数
	 */
	final void selectAllTab() {
		direction = "";
		allButton
				.setBackgroundResource(R.drawable.tab_selected_holo);
		upButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		// Removing the adapter empties the list at once, so rows for the previous direction do not
		// stay visible while the new request is pending.
		listView.setAdapter(null);
		loadAllData();
	}

	/**
	 * 上行标签处理函数
	 */
	final void selectUpTab() {
		direction = "上行";
		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton
				.setBackgroundResource(R.drawable.tab_selected_holo);
		downButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		listView.setAdapter(null);
		loadUpData();
	}

	/**
	 * 下行标签处理函数
	 */
	final void selectDownTab() {
		direction = "下行";
		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton
				.setBackgroundResource(R.drawable.tab_selected_holo);
		loopButton
				.setBackgroundResource(R.drawable.tab_unselected_holo);
		listView.setAdapter(null);
		loadDownData();
	}

	/**
	 * 环行标签处理函数
	 */
	final void selectLoopTab() {
		direction = "环行";
		allButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		upButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		downButton.setBackgroundResource(R.drawable.tab_unselected_holo);
		loopButton
				.setBackgroundResource(R.drawable.tab_selected_holo);
		listView.setAdapter(null);
		loadLoopData();
	}

	private void loadAllData() {
		// 加载数据
		requestData();
	}

	private void loadUpData() {
		requestData();
	}

	private void loadDownData() {
		requestData();
	}

	private void loadLoopData() {
		requestData();
	}

	/**
	 * Same query as the list screen, but AbHttpUtil is fetched on every call and the reply goes to
	 * DetailResponseListener bound to this activity. Any exception while building or sending the
	 * request is printed and otherwise ignored.
	 */
	final void requestData() {
		try {
			// 设置当前值
			startDate = startTimeText.getText().toString().trim();
			endDate = endTimeText.getText().toString().trim();

			String uri = "http://203.0.113.10:1002/OfficeServiceQ/Query_DisplanInfoByOrgid/?orgid="
					+ orgId
					+ "&orgType="
					+ orgType
					+ "&routeid="
					+ routeId
					+ "&busid="
					+ busId
					+ "&direction="+direction+"&RunDateFrom="
					+ startDate
					+ "&RunDateTo="
					+ endDate
					+ "&userid=-1";
			System.out.println("运营计划领导端的url:::::::" + uri);
			AbHttpUtil httpUtil = AbHttpUtil.getInstance(this);
			httpUtil.get(uri, new DetailResponseListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		// Both date texts open DatePickerUtil on the tapped view. Any later change to either text
		// triggers requestData through the watchers below.
		startTimeText.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (enabled) {
					DatePickerUtil.show(YYJHSelDetailActivity.this,
							startTimeText);
				}
			}
		});

		endTimeText.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (enabled) {
					DatePickerUtil.show(YYJHSelDetailActivity.this,
							endTimeText);
				}
			}
		});

		startTimeText.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Fires on every change to the start date text, so each edit sends a fresh request
			// with the current tab's direction.
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				requestData();
			}
		});

		endTimeText.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				requestData();
			}
		});

		// 和计的事件
		hejiButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// GONE means collapsed: play slideIn while making the table visible and relabel
				// the bar. Otherwise attach the slide_out animation, hide the table and restore
				// the expand label.
				if (hejiTable.getVisibility() == View.GONE) {

					hejiTable.startAnimation(slideIn);
					hejiTable.setVisibility(View.VISIBLE);
					hejiText.setText("合计");
				} else {

					Animation animation = AnimationUtils.loadAnimation(
							YYJHSelDetailActivity.this, R.anim.slide_out);
					hejiTable.setAnimation(animation);
					hejiTable.setVisibility(View.GONE);
					hejiText.setText("展开统计信息");
				}

			}
		});

	}

	/**
	 * 释放速度追踪器
	 */
	private void releaseVelocityTracker() {
		// Called on ACTION_UP; the next touch event obtains a fresh tracker in trackMotion.
		velocityTracker.recycle();
		velocityTracker = null;
	}

	/**
	 * 获取X方向速度
	 * 
	 * @return 绝对值
	 */
	private int getHorizontalVelocity() {
		// Units of 1000 give pixels per second, and the absolute value drops the direction of
		// travel.
		velocityTracker.computeCurrentVelocity(1000);
		int xVelocity = Math.abs((int) velocityTracker.getXVelocity());
		return xVelocity;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each event is added before dispatch, so the tracker already holds the current point when
		// velocity is read below.
		trackMotion(ev);
		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// Normal dispatch happens first, so child views still receive the touch and their result
		// is what this method returns.
		boolean result = super.dispatchTouchEvent(ev);
		EventLogger.logEvent(result, "Activity", "dispatchTouchEvent");
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = ev.getRawX();
			downY = ev.getRawY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// 向右快速滑动时关闭页面
			int velocityX = getHorizontalVelocity();
			float currentX = ev.getRawX();
			// Direction comes from the raw X offset. With a down at 40 and a move at 300 the
			// offset is 260, which is over 220; if the speed is also above 10000 px/s, the screen
			// closes.
			if (currentX - downX > 220 && velocityX > 10000) {
				YYJHSelDetailActivity.this.finish();
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			releaseVelocityTracker();
			break;
		}
		}
		return result;
	}

	/**
	 * 左按钮事件
	 */
	public void ib_left_OnClick(View v) {
		// Public with a View parameter, the form Android uses for onClick handlers named in a
		// layout.
		try {
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 右按钮事件
	 */
	public void ib_right_OnClick(View v) {
		try {
			// 关闭当前Activity
			this.finish();
			// 转到主菜单的Activity中去
			Intent it = new Intent();
			// finish only schedules this activity's close, so startActivity still runs from this
			// context and MainActivity opens in its place.
			it.setClass(this, MainActivity.class);
			startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
