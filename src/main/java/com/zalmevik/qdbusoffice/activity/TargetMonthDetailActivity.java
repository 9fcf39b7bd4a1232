/*
 * Shows the monthly indicator report for a user, organisation and month passed in the starting
 * Intent. onCreate sets up header and list touch listeners, then initViews reads the extras and
 * requestMonthDetail posts them as JSON to the web service. MonthDataResponseListener receives the
 * reply.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetMonthBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 指标月报界面
 */
public class TargetMonthDetailActivity extends AbActivity {
	private ImageButton leftButton;
	private String userId = "", orgId = "";
	MonthTargetAdapter adapter;
	private LinearLayout orgLayout;
	private ListView monthList;
	private String month = "";
	
	List<TargetMonthBean> monthBeans = null;
	ProgressDialog progressDialog = null;
	RelativeLayout headLayout;
	 ListView listView;
	
	/**
	 * Overwrites the "" defaults with the extras. A missing extra becomes null and goes into the
	 * request.
	 */
	private void initViews() {
		Intent monthIntent = getIntent();
		userId = monthIntent.getStringExtra("userid");
		orgId = monthIntent.getStringExtra("orgid");
		month = monthIntent.getStringExtra("month");
		monthList = (ListView) this.findViewById(R.id.zb_list_view);
		orgLayout = (LinearLayout) this.findViewById(R.id.lin_org);
		leftButton = (ImageButton) this.findViewById(R.id.ib_left);
		leftButton.setOnClickListener(new MonthDetailCloseListener(this));
	}

	/**
	 * Same shape as the daily request, but it sends month instead of date, item type "1" and the
	 * command GetMonthlyPandect@. An exception is only printed, so no request is sent.
	 */
	private void requestMonthDetail() {
		try {
			Map<String, String> paraMap = new HashMap<String, String>();
			paraMap.put("userid", userId);
			paraMap.put("month", month);
			paraMap.put("orgid", orgId);
			paraMap.put("itemtype", "1");
			JSONObject paraObject = new JSONObject(paraMap);
			String paraString = paraObject.toString();
			System.out.println(paraString);
			AbRequestParams params = new AbRequestParams();
			params.put("command", "GetMonthlyPandect@");
			params.put("paraList", paraString);
			progressDialog = ProgressDialog.show(this, "提示", "查询中...");
			AbHttpUtil.getInstance(this).post(
					"http://203.0.113.10:9846/EDASWebService.asmx/ExcuteCommand_String",
					params, new MonthDataResponseListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置滑动view的布局
		setContentView(R.layout.target_month);
		
		headLayout = (RelativeLayout) this.findViewById(R.id.head);
		headLayout.setFocusable(true);
		headLayout.setClickable(true);
		headLayout.setBackgroundColor(Color.parseColor("#b2d235"));
		headLayout.setOnTouchListener(new MonthScrollTouchListener(this));
		
		// 底部的ListView
		listView = (ListView) this.findViewById(R.id.zb_list_view);
		// listView and monthList both come from zb_list_view, so they are the same view.
		listView.setOnTouchListener(new MonthScrollTouchListener(this));
		
		// initViews must run first, because requestMonthDetail reads the userId, month and orgId
		// it sets.
		initViews();
		requestMonthDetail();
	}
}
