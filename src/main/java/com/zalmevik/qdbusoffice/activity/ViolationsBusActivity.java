/*
 * Lists daily revenue rows and closes itself on a fast rightward swipe. onCreate copies the
 * company, team and route filters from the Intent into filterParams. initViews then queries
 * RevenueDataService with those filters, turns each RevenueDailyInfo into a key/value map, and
 * gives the list to ViolationsBusAdapter along with showDetail. dispatchTouchEvent feeds every
 * touch event to one VelocityTracker field, which is obtained on demand and recycled when the
 * finger lifts.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.ViolationsBusAdapter;
import com.zalmevik.qdbusoffice.service.RevenueDataService;
import com.zalmevik.qdbusoffice.model.RevenueDailyInfo;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViolationsBusActivity extends AbActivity {

	/** 显示数据列表的view */
	private ListView listView;
	/** 查询服务 */
	private RevenueDataService dataService = new RevenueDataService();
	/** 显示的数据列表 */
	private List<Map<String, Object>> dataList = null;
	/** 启动本界面的Intent */
	private Intent launchIntent;
	/** 按钮 */
	private RelativeLayout sumButton;
	/** 保存查询条件 */
	private HashMap<String, String> filterParams = null;
	/** 是否显示详情 */
	private boolean showDetail;
	/** 手指第一个落点的横坐标 */
	private float touchStartX = 0;
	private ViolationsBusAdapter adapter;
	TableLayout sumTable;
	ImageButton iconButton;

	/**
	 * 获取activity间传值, spincompany --- spinteam --- spinroad --- hasXiangxi|是否需要显示详细
	 */
	private void readIntentExtras() {
		// All three extras must be present: getStringExtra returns null for a missing key, and the
		// toString call then throws an exception that nothing in onCreate catches.
		filterParams.put("spincompany", launchIntent.getStringExtra(
				"spincompany").toString());
		filterParams.put("spinteam", launchIntent.getStringExtra("spinteam")
				.toString());
		filterParams.put("spinroad", launchIntent.getStringExtra("spinroad")
				.toString());
		// showDetail is false when the extra is absent.
		showDetail = launchIntent.getBooleanExtra("hasXiangxi", false);
	}

	/** 用于计算手指滑动的速度 */
	private VelocityTracker velocityTracker;

	/** 创建一个VelocityTracker对象，并将触摸界面的滑动事件加入到VelocityTracker当中 */
	private void trackVelocity(MotionEvent event) {
		if (velocityTracker == null) {
			// A tracker is obtained only when none is held, so a single tracker collects every
			// event from finger down to finger up.
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	/** 初始化控件 */
	private void initViews() {
		listView = (ListView) this.findViewById(R.id.op_list_view);
		// readIntentExtras must already have run, because the query uses filterParams and the
		// adapter takes showDetail.
		dataList = loadRevenueList();
		adapter = new ViolationsBusAdapter(this, dataList, showDetail);
		listView.setAdapter(adapter);
		sumButton = (RelativeLayout) findViewById(R.id.heji_btn);
		sumTable = (TableLayout) this.findViewById(R.id.ll_heji_table);
		iconButton = (ImageButton) this.findViewById(R.id.img_btn_icon);
	}

	private void bindListeners() {
		sumButton.setOnClickListener(new ViolationsBusToggleClickListener(this));
	}

	/** 按查询条件获取数据并转换为列表 */
	private List<Map<String, Object>> loadRevenueList() {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		try {
			List<RevenueDailyInfo> daily = dataService.queryRevenueDailyList(filterParams);
			for (int i = 0; i < daily.size(); i++) {
				RevenueDailyInfo info = daily.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", info.getId());
				map.put("op_jb", info.getOpjb());
				map.put("re_income", info.getRe_income());
				map.put("re_yl", info.getRe_yl());
				map.put("re_icsr", info.getRe_icsr());
				map.put("re_cgl", info.getRe_cgl());
				map.put("re_dkylbl", info.getRe_dkylbl());
				map.put("re_xjsrbl", info.getRe_xjsrbl());
				map.put("re_yrspxj", info.getRe_yrspxj());
				map.put("re_yrspyl", info.getRe_yrspyl());
				map.put("re_wrspxj", info.getRe_wrspxj());
				result.add(map);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// If the query or a conversion throws, the rows added before the failure are still
			// returned, so the list may be empty or partial; the toast warns of this.
			Toast.makeText(this, "数据查询失败，显示的数据可能不完整", Toast.LENGTH_LONG).show();
		}
		return result;
	}

	/** 在滑动结束后，调用此方法回收VelocityTracker对象 */
	private void recycleVelocityTracker() {
		velocityTracker.recycle();
		// Clearing the field makes the next trackVelocity call obtain a fresh tracker.
		velocityTracker = null;
	}

	/** 获取手指在横向滑动的速度 */
	private int getVelocityX() {

		// The argument of 1000 gives the velocity in pixels per second. Math.abs drops the sign,
		// so the direction of the swipe is judged only by the distance check in
		// dispatchTouchEvent.
		velocityTracker.computeCurrentVelocity(1000);
		int xVelocity = (int) velocityTracker.getXVelocity();
		xVelocity = Math.abs(xVelocity);

		return xVelocity;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// 每当屏幕有滑动时，都将数据加入到velocityTracker当中
		trackVelocity(ev);
		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// super runs first, so child views still receive every event. The swipe logic only
		// observes the event and returns the children's result unchanged.
		boolean result = super.dispatchTouchEvent(ev);
		EventLogger.logEvent(result, "Activity", "dispatchTouchEvent");
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// getRawX is in screen coordinates, so the start point does not depend on which view
			// was touched.
			touchStartX = ev.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			int xVelocity = getVelocityX();

			float touchMovingX = ev.getRawX();
			float xDistance = touchMovingX - touchStartX;

			// A finger 250 px right of its start, moving at 2500 px/s, closes the screen. At 1500
			// px/s, or at 200 px, it does not. A leftward move gives a negative distance and never
			// passes.
			if ((xDistance > 220) && (xVelocity > 2000)) {
				this.finish();
			}
			break;
		case MotionEvent.ACTION_UP:

			// 手指抬起时，recycle VelocityTracker
			recycleVelocityTracker();
			break;
		default:
			break;
		}
		return result;
	}

	/** 关闭按钮 */
	public void ib_left_OnClick(View v) {
		try {
			finish();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** 返回主界面 */
	public void ib_right_OnClick(View v) {
		try {
			// finish takes effect after this handler returns, so startActivity below still runs
			// with this as its Context.
			finish();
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
		setContentView(R.layout.violationsbus_select);

		launchIntent = getIntent();
		filterParams = new HashMap<String, String>();
		readIntentExtras();
		initViews();
		bindListeners();
	}

}
