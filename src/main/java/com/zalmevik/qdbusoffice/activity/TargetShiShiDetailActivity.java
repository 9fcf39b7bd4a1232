/*
 * Shows a per-station breakdown of target values for the user, organisation and date passed in the
 * launching Intent. onCreate styles the header and attaches ShiShiScrollTouchListener instances to
 * the header and the list. It then calls initViews, which must run first because it loads userId
 * and date. Last it calls queryRealTimePandect, which posts the GetRealTimePandect@ command with a
 * JSON parameter string and hands the reply to ShiShiDataResponseListener. addOrgView appends one
 * organisation-name label to a given layout, and other classes call it with row data.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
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
 * Description: 目标值各站明细
 * 
 */
public class TargetShiShiDetailActivity extends AbActivity {

	RelativeLayout headLayout;
	/**
	 * Bound in onCreate to the same list view that initViews stores again in dayListView.
	 */
	ListView dayList;
	private LinearLayout orgLayout2;
	// 接收参数
	private String userId = "";
	private String orgId = "";
	private String date = "";
	private ListView dayListView;
	LinearLayout orgLayout;
	ShiShiDayAdapter adapter;
	private ImageButton backButton;
	List<TargetDayBean> dayBeans = null;
	/**
	 * Held in a field, not a local, so the activity keeps a reference to the shown dialog after
	 * post() returns.
	 */
	ProgressDialog progressDialog = null;

	private void initViews() {
		Intent intent = getIntent();
		// The extras are read here, so queryRealTimePandect sends empty strings' replacements only
		// if these keys are absent, in which case getStringExtra yields null.
		userId = intent.getStringExtra("userid");
		orgId = intent.getStringExtra("orgid");
		date = intent.getStringExtra("date");
		orgLayout = (LinearLayout) this.findViewById(R.id.lin_org);
		orgLayout2 = (LinearLayout) this.findViewById(R.id.lin_org2);
		backButton = (ImageButton) this.findViewById(R.id.ib_left);
		// The listener receives the activity itself rather than a callback.
		backButton.setOnClickListener(new ShiShiDetailCloseListener(this));
		dayListView = (ListView) this.findViewById(R.id.zb_day_list);

	}

	/**
	 * 构建单位table内容
	 */
	final void addOrgView(LinearLayout orgLayout, int i,
			List<TargetDayItemBean> list) {
		LinearLayout.LayoutParams orgLis = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams orgLs = new LinearLayout.LayoutParams(1,
				LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout.LayoutParams dt = new LinearLayout.LayoutParams(
				DensityUtil.dpToPx(this, 80),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each label is 80 dp wide plus 5 dp on each side, so it takes 90 dp along the row; three
		// labels need 270 dp.
		dt.setMargins(DensityUtil.dpToPx(this, 5), 0, DensityUtil.dpToPx(this, 5), 0);
		orgLs.gravity = Gravity.CENTER_HORIZONTAL;
		orgLs.gravity = Gravity.CENTER_HORIZONTAL;
		orgLis.setMargins(0, 0, 0, 0);
		TextView orgTextview = new TextView(TargetShiShiDetailActivity.this);
		// Only element i is read, so i must be a valid index into list; appending "" turns a null
		// name into the text "null".
		orgTextview.setText(list.get(i).getOrgname() + "");
		orgTextview.setTextAppearance(TargetShiShiDetailActivity.this,
				android.R.style.TextAppearance_Medium);
		orgLayout.addView(orgTextview, dt);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.target_shishi);
		headLayout = (RelativeLayout) this.findViewById(R.id.head);
		headLayout.setFocusable(true);
		headLayout.setClickable(true);
		headLayout.setBackgroundColor(Color.parseColor("#b2d235"));
		// Header and list each get their own ShiShiScrollTouchListener instance, both built with
		// this activity.
		headLayout.setOnTouchListener(new ShiShiScrollTouchListener(this));
		dayList = (ListView) this.findViewById(R.id.zb_day_list);
		dayList.setOnTouchListener(new ShiShiScrollTouchListener(this));
		// initViews must precede the query because it fills userId and date, which the request
		// sends.
		initViews();
		queryRealTimePandect();
	}

	private void queryRealTimePandect() {
		try {
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("userid", userId);
			paramsMap.put("date", date);
			// The item type is fixed to "3" for this screen.
			paramsMap.put("itemtype", "3");
			JSONObject jaParams = new JSONObject(paramsMap);
			// The server receives the map as a JSON object string inside the paraList form field,
			// not as separate fields.
			String parms = jaParams.toString();
			System.out.println(parms);
			AbRequestParams params = new AbRequestParams();
			params.put("command", "GetRealTimePandect@");
			params.put("paraList", parms);
			// The dialog is shown before posting, so it is visible while the request is in flight.
			progressDialog = ProgressDialog.show(this, "提示", "查询中...");
			AbHttpUtil.getInstance(this).post(
					"http://203.0.113.10:9846/EDASWebService.asmx/ExcuteCommand_String", params,
					new ShiShiDataResponseListener(this));
		} catch (Exception e) {
			// Any exception while building or posting is only printed; no retry is made and the
			// screen stays without data.
			e.printStackTrace();
		}

	}
}
