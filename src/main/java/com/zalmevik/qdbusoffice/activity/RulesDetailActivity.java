/*
 * Displays one regulation passed in the launching Intent and records that this card holder has
 * read it. populate fills the title, publisher, date and HTML body from Intent extras. It then
 * inserts a GuiZhang row into the local database with the regulation's ID, its time, the card id
 * from MyApplication and status 1. RulesListFragment looks rows up by that ID and card id to mark
 * a regulation as read.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.cyrobex.db.GuiZhangDao;
import com.cyrobex.main.MainActivity;
import com.cyrobex.model.GuiZhang;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

public   class RulesDetailActivity extends  AbActivity{
	
	private   TextView   publisherView;  // 发布人
	private   TextView   titleView;   //标题
	private   WebView   contentView;  //内容
	private   TextView   dateView;   //日期
	private  MyApplication  app;
	
	 private  void  populate(){
		
		 publisherView = (TextView)findViewById(R.id.txt_fabu22);
		 titleView = (TextView)findViewById(R.id.rules_title);
		 contentView = (WebView)findViewById(R.id.rules_content);
		 dateView = (TextView)findViewById(R.id.rules_datetime);
		 
		 
		 titleView.setText(this.getIntent().getStringExtra("rulesTitle"));
		 
			 publisherView.setText("发布人:"+this.getIntent().getStringExtra("faburen"));
		 dateView.setText("发布时间:  "+this.getIntent().getStringExtra("rulesdatetime")); 
		 // The extra is rendered as HTML text with an empty base URL and UTF-8 encoding.
		 contentView.loadDataWithBaseURL("", this.getIntent().getStringExtra("rulesContent"), "text/html", "utf-8", null);
		 
		 
		 // 记录该规章已读
		 GuiZhangDao dao = new GuiZhangDao(this);
			
			GuiZhang guiZhang  = new GuiZhang();
			
			// The Title column stores the regulation ID, not its title, because the list screen
			// queries Title against the ID.
			guiZhang.setTitle(this.getIntent().getStringExtra("ID"));
			guiZhang.setTime(this.getIntent().getStringExtra("rulesdatetime"));
			guiZhang.setCardID(app.cardId);
			guiZhang.setStatus(1);
			
			dao.startWritableDatabase(true);
			dao.insert(guiZhang);
			dao.closeDatabase();
		 
	 }	 
	
		   public void ib_left_OnClick(View v) {
			try {
			   finish();
			   } catch (Exception e) {
				e.printStackTrace();
			   }
		 }


		public void ib_right_OnClick(View v) {
				try {
					finish();
					Intent it = new Intent();
					it.setClass(this, MainActivity.class);
					startActivity(it);
				} catch (Exception e) {
					e.printStackTrace();
				}
		  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rules_detail_layout);
		// app must be set before populate, which reads app.cardId.
		app =  (MyApplication) this.getApplicationContext();
		populate();
	}
}
