/*
 * Lists the work orders of one bus between two dates. onCreate loads the shengchancar_detail
 * layout and stores the application object. initViews then reads the "busid", "StartTime" and
 * "EndTime" extras and wires the back button and list item clicks. loadWorkorders sends a GET with
 * those values and the user id, and passes the response to ShengChanCarDetailHttpListener.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.WorkorderAdapter2;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.BZWorkorderInfo;

import java.util.ArrayList;
import java.util.List;

//生产编制车辆具体情况
//布局文件shengchancar_detail
public class ShengChanCarDetailActivity extends AbActivity {
	ListView listView;
	private ImageButton backButton;
	private MyApplication app;
	private String busId;
	private String startTime;
	private String endTime = "";
	List<BZWorkorderInfo> workorders = null;
	private WorkorderAdapter2 workorderAdapter = null;
	List<BZWorkorderInfo> workorderList = new ArrayList<BZWorkorderInfo>();

	private void initViews() {
		// 初始化各个控件
		backButton = (ImageButton) findViewById(R.id.ib_left);
		listView = (ListView) findViewById(R.id.cl_list_view);
		// 获取传过来的参数
		// 车辆id
		busId = getIntent().getStringExtra("busid");
		// 开始时间
		startTime = getIntent().getStringExtra("StartTime");
		// 结束时间
		endTime = getIntent().getStringExtra("EndTime");
		// The back button closes the screen through CloseButtonClickListener.
		backButton.setOnClickListener(new CloseButtonClickListener(this));
		listView.setOnItemClickListener(new ShengChanCarDetailItemClickListener(
				this));
	}
	//访问服务器 加载车辆工单信息
	private void loadWorkorders() {
		// An exception while building the URL or starting the request is only printed, so no work
		// orders are shown.
		try {
			// 运营计划接口
			String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_AllWorkorderInfo/?Busid=" + busId
					+ "&StartTime=" + startTime + "&EndTime=" + endTime+ "&userid=" + this.app.userId;
			System.out.println("运营计划领导端的url:::::::" + url);
			//访问服务器
			AbHttpUtil.getInstance(this).get(url,
					new ShengChanCarDetailHttpListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	// 当activity第一次创建的时候会调用onCreate方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shengchancar_detail);
		// app must be set before loadWorkorders, which reads its userId.
		app = (MyApplication) this.getApplication();
		initViews();
		loadWorkorders();
	}

}
