/*
 * Feedback screen. onCreate binds a type spinner filled from the feedbackspinner string array, a
 * content field, a button and an info container, then immediately requests the employee's earlier
 * feedback. submitFeedback builds a GET URL from the employee id, the trimmed and URL-encoded
 * content, pType and a fixed ParentID of 0. Both requests go through the shared AbHttpUtil
 * instance, with replies handled by SubmitHttpCallback and FeedbackListHttpCallback, each given
 * this activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.FeedBInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈
 * 
 * 
 */
public class FeedbackActivity extends AbActivity
{
	private MyApplication app;
	private Context context;

	/** 访问类 */
	AbHttpUtil httpUtil = null;

	private Spinner typeSpinner;

	List<FeedBInfo> feedbacks = new ArrayList<FeedBInfo>();
	EditText contentEdit;
	private Button searchButton;

	/** 类型 */
	String pType;
	String parentName;
	/** 反馈内容 */
	String content;

	LinearLayout infoContainer;

	/**
	 * 绑定控件
	 */
	private void bindViews()
	{
		typeSpinner = (Spinner) findViewById(R.id.feedback_spinner);
		contentEdit = (EditText) findViewById(R.id.edittext_textchange_layout_txtInput);
		searchButton = (Button) findViewById(R.id.search_button);

		String[] types = getResources().getStringArray(R.array.feedbackspinner);

		@SuppressWarnings({ "unchecked", "rawtypes" })
		ArrayAdapter catchAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, types);

		typeSpinner.setAdapter(catchAdapter);
		// The listener receives the same types array that fills the spinner, so spinner positions
		// line up with array entries.
		typeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this,
				types));

		searchButton.setOnClickListener(new SearchClickListener(this));

		infoContainer = (LinearLayout) findViewById(R.id.feedbackinfos);
	}

	/**
	 * 提交反馈信息
	 */
	final void submitFeedback()
	{
		// content must be non-null here because it is trimmed. The one-argument URLEncoder.encode
		// uses the platform default charset and turns spaces into '+'. pType is appended as is.
		String requestUrl = "http://203.0.113.10:1002/OfficeServiceQ/FeedBackInfoNP" + "/?EmpID=" + app.empId
				+ "&Content=" + URLEncoder.encode(content.trim()) + "&pType=" + pType
				+ "&ParentID=0";
		System.out.println(requestUrl);
		httpUtil.get(requestUrl,
				new SubmitHttpCallback(this));
	}

	final void loadFeedbacks()
	{
		String requestUrl = "http://203.0.113.10:1002/OfficeServiceQ/Query_FeedBackInfoNP" + "/?EmpID=" + app.empId;
		System.out.println(requestUrl);
		httpUtil.get(requestUrl,
				new FeedbackListHttpCallback(this));
	}

	// 返回
	public void ib_left_OnClick(View v)
	{
		try
		{

			finish();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 首页
	@SuppressWarnings("deprecation")
	public void ib_right_OnClick(View v)
	{
		try
		{
			this.finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			FeedbackActivity.this.startActivity(intent);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 初始数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_layout);
		app = (MyApplication) this.getApplicationContext();
		context = this;

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Must be obtained before loadFeedbacks, which uses it straight away.
		httpUtil = AbHttpUtil.getInstance(context);
		bindViews();
		loadFeedbacks();
	}
}
