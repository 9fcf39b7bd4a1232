/*
 * Lists operating rows passed in as string arrays through the "listom" intent extra.
 * OperatingHelper parses them into OperatingModel objects, which are flattened into maps for
 * OperatingAdapter2; the "gs" extra is passed to the adapter as well. Pulling the custom
 * PullToRefreshView posts a header-refresh or footer-load task to run after one second.
 * dispatchTouchEvent watches every touch and closes the screen on a fast rightward swipe.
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
import com.zalmevik.qdbusoffice.adapter.OperatingAdapter2;
import com.zalmevik.qdbusoffice.service.OperatingHelper;
import com.zalmevik.qdbusoffice.model.OperatingModel;
import com.zalmevik.qdbusoffice.util.EventLogger;
import com.zalmevik.qdbusoffice.view.PullToRefreshListener;
import com.zalmevik.qdbusoffice.view.PullToRefreshLoadListener;
import com.zalmevik.qdbusoffice.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperatingActivity extends AbActivity implements
		PullToRefreshListener, PullToRefreshLoadListener {
	private AbTitleBar titleBar;
	private List<String[]> rows;
	private ListView listView;
	private AbPullToRefreshView pullRefreshView = null;
	private List<Map<String, Object>> mapList = null;
	private List<Map<String, Object>> dataList;
	private OperatingAdapter2 adapter;
	private TextView jbTextView;
	TableLayout tableView;
	private int pageIndex = 1;
	private String gsValue = "";
	private OperatingHelper operatingHelper = new OperatingHelper();
	private int loadedCount = 0;
	private int pageSize = 20;
	private int visibleCount = 0;
	private float downX = 0;
	private VelocityTracker velocityTracker;
	PullToRefreshView refreshView;
	private static int swipeDistance = 150;

	/**
	 * Parses the raw rows and copies each model's fields into a map under the op_* keys. If an
	 * exception is thrown, it is printed and the maps built so far are returned, which is empty
	 * when the parse itself fails.
	 */
	private List<Map<String, Object>> toMapList(List<String[]> listToDeal) {
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		try {

			List<OperatingModel> orders = new ArrayList<OperatingModel>();
			orders = operatingHelper.parse(listToDeal);
			for (int i = 0; i < orders.size(); i++) {
				OperatingModel tempBus = orders.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", tempBus.getId());
				map.put("op_jb", tempBus.getOpjb());
				map.put("op_pc", tempBus.getOppc());
				map.put("op_lc", tempBus.getOplc());
				map.put("op_jh", tempBus.getOpjh());
				map.put("op_wc", tempBus.getOpwc());
				map.put("op_ys", tempBus.getOpys());
				mapList.add(map);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return mapList;
	}

	private void initView() {
		Intent intent = getIntent();
		// Unchecked cast of the serialized extra, which the sender must fill with a List of String
		// arrays.
		this.rows = (List<String[]>) intent.getSerializableExtra("listom");
		this.gsValue = intent.getStringExtra("gs");
		System.out.println("得到的initView里的gs是:" + gsValue);
		jbTextView = (TextView) findViewById(R.id.op_jbtv);
		tableView = (TableLayout) findViewById(R.id.op_table);

		refreshView = (PullToRefreshView) findViewById(R.id.pullToRefreshView1);
		jbTextView.setOnClickListener(new OperatingTitleClickListener(this));

		listView = (ListView) findViewById(R.id.op_list_view);

		dataList = new ArrayList<Map<String, Object>>();
		// Rows are converted once, at view setup, into the list the adapter holds.
		dataList.addAll(toMapList(rows));

		adapter = new OperatingAdapter2(this, dataList, gsValue);
		listView.setAdapter(adapter);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	// 记录触摸事件，用于计算滑动速度
	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	// 计算滑动速度
	private int computeSwipeSpeed() {
		velocityTracker.computeCurrentVelocity(1000);
		int speed = Math.abs((int) velocityTracker.getXVelocity());
		return speed;
	}

	// 释放资源
	private void releaseVelocityTracker() {
		velocityTracker.recycle();
		velocityTracker = null;
	}

	/**
	 * Posts HeaderRefreshTask on the refresh view to run 1000 ms later.
	 */
	@Override
	public void onRefresh(PullToRefreshView view) {
		// 刷新

		refreshView.postDelayed(new HeaderRefreshTask(this), 1000);

	}

	@Override
	public void onLoadMore(PullToRefreshView view) {
		// Posts FooterLoadTask to run 1000 ms later.
		refreshView.postDelayed(new FooterLoadTask(this), 1000);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 记录滑动速度
		trackVelocity(ev);

		EventLogger.logEvent(ev, "Activity", "dispatchTouchEvent");
		// The event goes to the normal dispatch first so child views still handle it, and that
		// result is what this method returns.
		boolean result = super.dispatchTouchEvent(ev);
		EventLogger.logEvent(result, "Activity", "dispatchTouchEvent");

		switch (ev.getAction()) {
		// 接收到事件 DOWN
		case MotionEvent.ACTION_DOWN:
			// 获取按下X坐标
			downX = ev.getRawX();
			break;
		// 接收到事件 MOVED
		case MotionEvent.ACTION_MOVE:
			// 只接收X轴正方向移动事件（LTR）,通过判断DOWN坐标，动态处理，
			int currentSpeed = computeSwipeSpeed();
			float offsetX = ev.getRawX() - downX;
			// Only a rightward drag counts, because a leftward drag makes offsetX negative. For
			// example, a press at x=100 moved to x=350 gives 250, which is over 220; at 2500 px/s,
			// which is over 2000, the screen closes.
			if (offsetX > 220 && currentSpeed > 2000) {
				finish();
			}

			break;
		// 手指抬起
		case MotionEvent.ACTION_UP:
			// The tracker is released only on ACTION_UP.
			releaseVelocityTracker();
			break;
		}

		return result;
	}

	public void ib_left_OnClick(View view) {
		try {
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes this screen, then opens MainActivity.
	 */
	public void ib_right_OnClick(View view) {
		try {
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.operating_select);
		titleBar = this.getTitleBar();

		// The framework title bar from AbActivity is hidden, leaving only the layout's own views.
		titleBar.setVisibility(View.GONE);

		this.initView();
	}
}
