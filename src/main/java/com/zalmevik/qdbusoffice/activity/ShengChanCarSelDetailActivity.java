/*
 * Lists the work orders of one bus for a date range the user can change. The "busid",
 * "querydatestart" and "querydateend" extras set the bus and the starting text of two date fields.
 * Click listeners on those fields open date choosers, and TextWatchers observe their text.
 * loadWorkorders reads the fields' current text, not the extras, so calling it again queries the
 * newly shown range. The response goes to ShengChanCarSelDetailHttpListener, and list items are
 * handled by ShengChanCarSelDetailItemClickListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.WorkorderAdapter2;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.util.ArrayList;
import java.util.List;

//生产编制车辆具体情况
//布局文件shengchancarsel_detail
public class ShengChanCarSelDetailActivity extends AbActivity {
	ListView listView;
	private ImageButton backButton;
	TextView startDateText;
	TextView endDateText;
	private String busId;
	private String startDate;
	private String endDate = "";
	List<BZWorkorderInfo> workorders = null;
	private WorkorderAdapter2 workorderAdapter = null;
	List<BZWorkorderInfo> workorderList = new ArrayList<BZWorkorderInfo>();
	MyDialogFragment dialog;
	private MyApplication app;
	// 当activity第一次创建的时候会调用onCreate方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shengchancarsel_detail);
		// app must be set before loadWorkorders, which reads its userId.
		app = (MyApplication) this.getApplication();
		//初始化控件
		initViews();
		//加载车辆的工单信息
		loadWorkorders();
	}
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_left);
		listView = (ListView) findViewById(R.id.cl_list_view);
		startDateText = (TextView) findViewById(R.id.change_time_start);
		endDateText = (TextView) findViewById(R.id.change_time_end);
		// 车辆id
		busId = getIntent().getStringExtra("busid");
		// 开始时间
		startDate = getIntent().getStringExtra("querydatestart");
		// 结束时间
		endDate = getIntent().getStringExtra("querydateend");

		// The text is set before the TextWatchers are added, so this first assignment does not
		// trigger them.
		startDateText.setText(startDate);
		endDateText.setText(endDate);
		backButton.setOnClickListener(new ShengChanCarSelDetailCloseClickListener(
				this));
		startDateText.setOnClickListener(new ShengChanCarSelDetailStartDateClickListener(
				this));
		endDateText.setOnClickListener(new ShengChanCarSelDetailEndDateClickListener(
				this));
		startDateText.addTextChangedListener(new StartDateTextWatcher(this));
		endDateText.addTextChangedListener(new EndDateTextWatcher(this));
		listView.setOnItemClickListener(new ShengChanCarSelDetailItemClickListener(
				this));
	}
	final void loadWorkorders() {
		try {
			// The dates are re-read from the fields on every call and trimmed, so they override
			// the values taken from the extras.
			startDate = startDateText.getText().toString().trim();
			endDate = endDateText.getText().toString().trim();
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_AllWorkorderInfo/?Busid=" + busId
					+ "&StartTime=" + startDate + "&EndTime=" + endDate + "&userid=" + this.app.userId;
			System.out.println("运营计划领导端的url:::::::" + url);
			AbHttpUtil.getInstance(this).get(url,
					new ShengChanCarSelDetailHttpListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
