/*
 * Fragment whose onCreateView inflates dingzhu_layout, binds the container and the submit button,
 * then starts an asynchronous GET for pre-shift warning content answered through
 * PreShiftQueryResponseListener. addCheckRow builds one horizontal row: a CheckBox that starts
 * checked, plus a TextView tagged with the row id. It wires the box to a listener that holds that
 * title view. requestData sends a GET to a given URL and passes the reply to
 * SubmitResponseListener2. openIndexPage replaces the host MainActivity's content with an
 * index-page fragment created by reflection.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class DingZhuFragment extends Fragment {
	ProgressDialog progressDialog;
	LinearLayout container;
	private Button selectButton;
	
	/**
	 * Reassigned by every addCheckRow call, so it refers only to the most recently built row.
	 */
	private LinearLayout rowLayout;
	
	MyApplication app;
	
	private View rootView = null; // 缓存Fragment view
	
	Map<String, TextView> titleViews = new HashMap<String, TextView>();
	
	private void bindViews() {
		container = (LinearLayout) rootView.findViewById(R.id.lili2);
		selectButton = (Button) rootView.findViewById(R.id.btnselect);
		
		selectButton.setOnClickListener(new ConfirmSubmitClickListener(this));
	}
	
	final void addCheckRow(LinearLayout layout, int id, String name) {
		rowLayout = new LinearLayout(this.getActivity());
		rowLayout.setId(id);
		
		// All sizes except the 1-pixel width are given in dp and converted through
		// DensityUtil.dpToPx. The row fills the width and is 5 dp below the previous row, and both
		// the check box and the title use the 70 dp tall checkParam.
		android.widget.LinearLayout.LayoutParams rowLayoutParam = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		android.widget.LinearLayout.LayoutParams ll3 = new LayoutParams(1,
				LayoutParams.MATCH_PARENT);
		android.widget.LinearLayout.LayoutParams lineParam = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(this.getActivity(), 1));
		android.widget.LinearLayout.LayoutParams checkParam = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				DensityUtil.dpToPx(this.getActivity(), 70));
		android.widget.LinearLayout.LayoutParams choiceParam = new LayoutParams(
				0, DensityUtil.dpToPx(this.getActivity(), 40), 1);
		
		// setMargins takes raw pixels, so these margins are 1 px and are not scaled by density.
		checkParam.setMargins(1, 1, 1, 1);
		choiceParam.setMargins(1, 1, 1, 1);
		
		ll3.gravity = Gravity.CENTER_HORIZONTAL;
		ll3.gravity = Gravity.CENTER_HORIZONTAL;
		rowLayoutParam
				.setMargins(0, DensityUtil.dpToPx(this.getActivity(), 5), 0, 0);
		
		rowLayout.setLayoutParams(rowLayoutParam);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		CheckBox checkBox = new CheckBox(this.getActivity());
		checkBox.setChecked(true);
		rowLayout.addView(checkBox, checkParam);
		
		TextView titleView = new TextView(this.getActivity());
		// The row id is stored as a boxed Integer tag, so code holding only the TextView can
		// recover which row it belongs to.
		titleView.setTag(id);
		titleView.setText(name);
		titleView.setTextSize(18);
		rowLayout.addView(titleView, checkParam);
		
		checkBox.setOnCheckedChangeListener(new ConfirmCheckChangeListener(
				this, titleView));
		
		// Rows are appended, so they appear in the order addCheckRow is called.
		layout.addView(rowLayout);
	}
	
	/**
	 * 加载预班提醒
	 */
	@SuppressWarnings("deprecation")
	private void loadWarnContent() {
		try {
			// Only failures thrown while starting the request are swallowed, with no log. The
			// reply arrives later in the listener, which receives this fragment.
			AbHttpUtil.getInstance(this.getActivity()).get(
					"http://203.0.113.10:1002/OfficeServiceQ/Query_BeforeShiftWarnContent",
					new PreShiftQueryResponseListener(this));
		} catch (Exception e) {
		}
	}
	
	final void requestData(String requestUrl) {
		try {
			AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(this.getActivity());
			mAbHttpUtil.get(requestUrl, new SubmitResponseListener2(this));
		} catch (Exception e) {
		}
	}
	
	// 打开Fragment首页
	final void openIndexPage() {
		try {
			// The class is loaded by name and built through its no-argument constructor. A missing
			// class, a class that is not a Fragment, or a host that is not MainActivity all land
			// in the catch, and the current content stays as it is.
			Object newFragment = (Object) Class
					.forName("com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment")
					.newInstance();
			((MainActivity) (this.getActivity())).switchContent(
					(Fragment) newFragment, "首页");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = inflater.inflate(R.layout.dingzhu_layout, container, false); // 加载布局
		app = (MyApplication) this.getActivity().getApplicationContext();
		bindViews();
		loadWarnContent();
		return rootView;
	}
}
