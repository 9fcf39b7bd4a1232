/*
 * Shows a form for adding or editing one private-money entry and sends it to the server. onCreate
 * sets the layout, stores the application object in app and then calls initViews. initViews reads
 * the "bj" and "countType" extras, maps the count type to a numeric code, fills the fields when
 * editing, and attaches the back and save listeners. submit, which the save listener can call,
 * reads the current field text and sends a GET whose response goes to SubmitResponseListener; it
 * needs app to have been set in onCreate.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.net.URLEncoder;

/**
 * 私款添加
 * 
 * */

public class AddOwnMoneyActivity extends Activity {
	private Button saveButton;
	private ImageButton backButton;
	private TextView titleView;
	private String countType;
	private String mode;
	private String money;
	private String reason;
	/**
	 * Stays empty for a new entry. In edit mode it holds the "ownMoneyID" extra, so the same
	 * request names an existing record.
	 */
	private String ownMoneyId = "";
	/**
	 * Stays -1 when countType matches neither recognized value, and -1 is then sent as CountType.
	 */
	private int countTypeCode = -1;
	// 0：新增；1：扣减
	EditText moneyEdit, reasonEdit;
	ProgressDialog progressDialog;
	MyApplication app;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_left);
		titleView = (TextView) findViewById(R.id.tv_title);
		moneyEdit = (EditText) findViewById(R.id.edit_money);
		reasonEdit = (EditText) findViewById(R.id.edit_yuanyin);
		saveButton = (Button) findViewById(R.id.save_button);
		mode = this.getIntent().getStringExtra("bj");
		countType = this.getIntent().getStringExtra("countType");
		if (countType.equals("新增")) {
			countTypeCode = 0;
		} else if (countType.equals("扣减")) {
			countTypeCode = 1;
		}
		// Only the exact value "xiugai" turns on edit mode. Any other value shows the plain title
		// and leaves the fields empty.
		if (mode.equals("xiugai")) {
			Intent intent = this.getIntent();
			money = intent.getStringExtra("money");
			ownMoneyId = intent.getStringExtra("ownMoneyID");
			reason = intent.getStringExtra("yuanyin");
			moneyEdit.setText(money);
			reasonEdit.setText(reason);
			titleView.setText("修改" + countType + "私款");
		} else {
			titleView.setText(countType + "私款");
		}

		backButton.setOnClickListener(new BackClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));

	}

	final void submit() {
		try {

			money = moneyEdit.getText().toString().trim();
			reason = reasonEdit.getText().toString().trim();
			// Only the amount and memo are URL-encoded as UTF-8, because they are free user text;
			// the id, employee and code are appended as they are. Any exception while building or
			// sending is caught below and only printed.
			String url = "http://203.0.113.1:1002/OfficeServiceQ/Manage_OwnMoneyMng/?OwnMoneyID=" + ownMoneyId + "&EmpID="
					+ app.empId + "&CountType=" + countTypeCode + "&MoneyCount="
					+ URLEncoder.encode(money, "UTF-8") + "&Memo=" + URLEncoder.encode(reason, "UTF-8");

			System.out.println("私款查询url:::::::" + url);
			AbHttpUtil.getInstance(this).get(url, new SubmitResponseListener(this));

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.add_sikuan);
		app = (MyApplication) getApplicationContext();
		initViews();
	}
}
