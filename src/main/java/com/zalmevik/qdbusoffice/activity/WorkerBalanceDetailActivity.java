/*
 * Reads the card id and two dates from the starting intent and builds the balance query URL. It
 * sends a GET whose reply BalanceDetailResponseListener handles. The two header buttons close the
 * screen.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 余额明细: the meal-card movements of the card between the two dates, newest first. */
public class WorkerBalanceDetailActivity extends AbActivity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.worker_balance_detail);
		listView = (ListView) findViewById(R.id.list_view);
		Intent intent = getIntent();
		try {
			// Only the card id is URL-encoded; the date extras are appended as passed.
			String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_WorkerBalance/?CardID="
					+ URLEncoder.encode(intent.getStringExtra("cardId"), "UTF-8")
					+ "&StartDate=" + intent.getStringExtra("startTime") + "&EndDate=" + intent.getStringExtra("endTime");
			AbHttpUtil.getInstance(this).get(url, new BalanceDetailResponseListener(this));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this branch is not reached in practice.
			e.printStackTrace();
		}
	}

	/**
	 * Public with one View parameter, the form that a layout's android:onClick handler needs.
	 */
	public void ib_left_OnClick(View v) {
		finish();
	}

	public void ib_right_OnClick(View v) {
		// Finishes this screen first, then opens MainActivity.
		finish();
		startActivity(new Intent(this, MainActivity.class));
	}
}
