/*
 * Shows one news notice whose title, publisher, time and HTML body arrive as intent extras. It
 * then records the notice as read in the local GongGao table, keyed by the notice id and the
 * user's card id with status 1. NewsListFragment reads that status to build each row's newstatus
 * value.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.db.GongGaoDao;
import com.cyrobex.main.MainActivity;
import com.cyrobex.model.GongGao;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

public class NewsDetailActivity extends AbActivity{
	private WebView contentView;
	private TextView dateView;
	private TextView publisherView;
	private TextView titleView;
	private String publisher = "";
	private MyApplication app;
	/**
	 * Reads app.cardId, so onCreate must assign app before calling this.
	 */
	private void initViews()
	{
		
		publisherView = (TextView)findViewById(R.id.txt_fabu);		
		titleView = (TextView)findViewById(R.id.news_title);
		contentView = (WebView)findViewById(R.id.news_content);
		dateView = (TextView)findViewById(R.id.news_datetime);
		titleView.setText(getIntent().getStringExtra("newsTitle"));
		publisher = getIntent().getStringExtra("newDetial");
		publisherView.setText("发布人: " + publisher);
		dateView.setText("发布时间: " + " " + getIntent().getStringExtra("datetime"));
		// The body extra is an HTML string rendered with an empty base URL, as text/html in UTF-8.
		contentView.loadDataWithBaseURL("", getIntent().getStringExtra("newsContent"),"text/html","utf-8",null);
		//writeDB
		GongGaoDao dao = new GongGaoDao(this);
		GongGao gg = new GongGao();
		// The notice's "ID" extra is stored in the Title column. NewsListFragment looks rows up by
		// "Title = ? and CardID = ?" with the news id, which is what lets that list show this item
		// as read.
		gg.setTitle(getIntent().getStringExtra("ID"));
		gg.setTime(getIntent().getStringExtra("datetime"));
		gg.setCardID(app.cardId);
		gg.setStatus(1);
		// The database is opened for writing only around the single insert and closed right after
		// it.
		dao.startWritableDatabase(true);
		dao.insert(gg);
		dao.closeDatabase();
		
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.news_detail_layout);
		
		// Assigned before initViews, which needs the card id.
		app = (MyApplication) getApplicationContext();
		this.initViews();
		
	}
}
