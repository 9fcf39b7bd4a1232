/*
 * Shows attendance rows handed over by the launching screen and closes on a fast rightward swipe.
 * onCreate hides the title bar and calls initViews. initViews takes the serialized "listom" list
 * of string arrays and the "gs" value from the intent, turns the rows into maps through toMaps and
 * shows them with OperatingAdapter3. dispatchTouchEvent watches every touch on the screen. It
 * feeds a VelocityTracker, records the start x on down, finishes the activity when a move goes far
 * and fast enough, and releases the tracker on up.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.OperatingAdapter3;
import com.zalmevik.qdbusoffice.service.OperatingHelper;
import com.zalmevik.qdbusoffice.model.OperatingModel;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜单下出勤明细展示页面
 * 
 *
 */

public class AttendanceActivity extends AbActivity {

	private AbTitleBar titleBar;
	/** 下拉刷新控件 */
	private AbPullToRefreshView pullView = null;
	/** 数据列表 */
	private ListView listView = null;
	/** 数据 */
	private List<Map<String, Object>> dataList = null;
	/** 当前页 */
	private int page = 1;
	/** 自定义ListView数据的adapter */
	private OperatingAdapter3 adapter;

	/**
	 * Passed unchanged to OperatingAdapter3.
	 */
	private String gs = "";

	private TextView jbView;

	private OperatingHelper parser = new OperatingHelper();
	private int total = 0;
	private int pageSize = 20;
	private List<String[]> rawRows;
	private List<Map<String, Object>> rows;
	TableLayout table;
	private VelocityTracker velocityTracker;

	/**
	 * 将原始数据转换为列表数据
	 * 
	 * @param rawRows
	 * */
	private List<Map<String, Object>> toMaps(List<String[]> rawRows) {
		// Rows are parsed into models by OperatingHelper, and each model becomes one map with
		// fixed keys, in the parser's order. If anything throws, the exception is printed and the
		// maps built so far are returned, which may be an empty list.
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		try {
			List<OperatingModel> models = parser.parse(rawRows);

			for (int i = 0; i < models.size(); i++) {
				OperatingModel model = models.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", model.getId());
				map.put("op_jb", model.getOpjb());
				map.put("op_pc", model.getOppc());
				map.put("op_lc", model.getOplc());
				map.put("op_jh", model.getOpjh());
				map.put("op_wc", model.getOpwc());
				map.put("op_ys", model.getOpys());
				maps.add(map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return maps;
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		Intent intent = this.getIntent();
		// Unchecked cast: the extra must be a serializable List of String arrays. The adapter's
		// row list is filled only once, here.
		this.rawRows = (List<String[]>) intent.getSerializableExtra("listom");
		this.gs = intent.getStringExtra("gs");
		System.out.println("得到的initView里的gs是:"+gs);
		this.jbView = (TextView) this.findViewById(R.id.op_jbtv);
		this.table = (TableLayout) this
				.findViewById(R.id.op_table);
		jbView.setOnClickListener(new AttendanceToggleListener(this));
		listView = (ListView) this.findViewById(R.id.op_list_view);
		rows = new ArrayList<Map<String, Object>>();

		this.rows.addAll(this.toMaps(this.rawRows));
		adapter = new OperatingAdapter3(this, rows, gs);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.attendance_select);

		/** 设置标题栏 */
		titleBar = this.getTitleBar();
		titleBar.setVisibility(View.GONE);
		this.initViews();
	}

	/**
	 * A new tracker is obtained on the first event after a release, so each gesture starts with
	 * fresh samples.
	 */
	private void trackVelocity(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	private void releaseVelocityTracker() {
		// Runs only on ACTION_UP. Because trackVelocity runs earlier in dispatchTouchEvent, the
		// tracker is never null when this is reached.
		velocityTracker.recycle();
		velocityTracker = null;
	}

	private int computeXVelocity() {
		// Units of 1000 give pixels per second. The absolute value drops the sign, so direction
		// comes from the distance check alone.
		velocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) velocityTracker.getXVelocity());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float moveDistanceX = 0;
		trackVelocity(event);

		EventLogger.logEvent(event, "Activity", "dispatchTouchEvent");
		// Child views handle the event first, and their result is returned unchanged, so the swipe
		// check never blocks normal touch handling.
		boolean result = super.dispatchTouchEvent(event);
		EventLogger.logEvent(result, "Activity", "dispatchTouchEvent");
		// Swipe right quickly to close the page
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			int velocity = computeXVelocity();
			// Distance is measured in raw screen pixels from the down position. A move 250 px
			// right at 2500 px/s closes the page; 250 px at 1500 px/s, or 200 px at any speed,
			// does not. Leftward moves give a negative distance and never close it.
			moveDistanceX = event.getRawX() - downX;
			if (moveDistanceX > 220 && velocity > 2000) {
				this.finish();
			}
			break;

		case MotionEvent.ACTION_UP:
			releaseVelocityTracker();
			break;
		}
		return result;
	}

	/**
	 * 返回按钮图标
	 */
	public void ib_left_OnClick(View view) {
		try {
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 菜单图标
	 */
	public void ib_right_OnClick(View view) {
		try {
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set on each ACTION_DOWN and read on each ACTION_MOVE.
	 */
	private float downX = 0;
	private int position = 0;
	private static int swipeThreshold = 150;
}
