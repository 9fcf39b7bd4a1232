/*
 * Shows the daily indicator report for one user, organisation and date passed in the starting
 * Intent. onCreate sets up the header and list touch listeners, then initViews reads the extras
 * and requestDayDetail posts them as JSON to the web service. TargetDayDetailLoadHandler receives
 * the response. addOrgItem adds one organisation name label to a given row layout.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetDayBean;
import com.zalmevik.qdbusoffice.model.TargetDayItemBean;
import com.zalmevik.qdbusoffice.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 指标日报界面
 */
public class TargetDayDetailActivity extends AbActivity {
	private ImageButton leftButton;
	private String userId = "", orgId = "";
	TargetDayDetailAdapter adapter;
	LinearLayout orgLayout;
	private LinearLayout orgLayout2;
	private ListView dayList;
	private String date = "";
	List<TargetDayBean> dayBeans = null;
	ProgressDialog progressDialog = null;
	RelativeLayout headLayout;
	 ListView listView;
	/**
	 * Replaces the "" defaults with the Intent extras. A missing extra leaves the field null, and
	 * that null then goes into the request.
	 */
	private void initViews() {
		Intent dayIntent = getIntent();
		userId = dayIntent.getStringExtra("userid");
		orgId = dayIntent.getStringExtra("orgid");
		date = dayIntent.getStringExtra("date");
		orgLayout = (LinearLayout) this.findViewById(R.id.lin_org);
		orgLayout2=(LinearLayout) this.findViewById(R.id.lin_org2);
		leftButton = (ImageButton) this.findViewById(R.id.ib_left);
		leftButton.setOnClickListener(new TargetDayDetailCloseListener(this));
		dayList = (ListView) this.findViewById(R.id.zb_day_list);
	}

	/**
	 * Adds a label with the organisation name of list item i, 110 dp wide with 5 dp margins on
	 * each side. i must be a valid index into list. String concatenation turns a null name into
	 * the text "null".
	 */
	final void addOrgItem(LinearLayout layout, int i,
			List<TargetDayItemBean> list) {
		LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(
				1, LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams weightParams2 = new LinearLayout.LayoutParams(
				DensityUtil.dpToPx(this, 110), LayoutParams.WRAP_CONTENT);
		weightParams2.setMargins(DensityUtil.dpToPx(this, 5), 0,
				DensityUtil.dpToPx(this, 5), 0);
		weightParams.gravity = Gravity.CENTER_HORIZONTAL;
		weightParams.gravity = Gravity.CENTER_HORIZONTAL;
		wrapParams.setMargins(0, 0, 0, 0);
		TextView text = new TextView(this);
		text.setText("" + list.get(i).getOrgname());
		text.setTextAppearance(this, android.R.style.TextAppearance_Medium);
		layout.addView(text, weightParams2);
	}

	/**
	 * Packs userid, date and orgid with item type "3" into a JSON string and sends it as paraList
	 * under the command GetDailyPandect@. Any exception is only printed, so no request goes out.
	 */
	private void requestDayDetail() {
		try {
			Map<String, String> paraMap = new HashMap<String, String>();
			paraMap.put("userid", userId);
			paraMap.put("date", date);
			paraMap.put("orgid", orgId);
			paraMap.put("itemtype", "3");
			JSONObject paraObject = new JSONObject(paraMap);
			String paraString = paraObject.toString();
			System.out.println(paraString);
			AbRequestParams params = new AbRequestParams();
			params.put("command", "GetDailyPandect@");
			params.put("paraList", paraString);
			// The dialog opens before the post so it is visible while the request is in flight.
			progressDialog = ProgressDialog.show(this, "提示", "查询中...");
			AbHttpUtil.getInstance(this).post(
					"http://203.0.113.10:9846/EDASWebService.asmx/ExcuteCommand_String",
					params, new TargetDayDetailLoadHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置滑动view的布局
		setContentView(R.layout.target_day);
		
		headLayout = (RelativeLayout) this.findViewById(R.id.head);
		headLayout.setFocusable(true);
		headLayout.setClickable(true);
		headLayout.setBackgroundColor(Color.parseColor("#b2d235"));
		headLayout.setOnTouchListener(new TargetDayDetailTouchListener(this));
		
		// 底部的ListView
		listView = (ListView) this.findViewById(R.id.zb_day_list);
		listView.setOnTouchListener(new TargetDayDetailTouchListener(this));
		
		// initViews must come before the request, because requestDayDetail reads the userId, date
		// and orgId it sets.
		initViews();
		requestDayDetail();
	}
}
