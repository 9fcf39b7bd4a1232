/*
 * Shows a violation summary for the organisation, route, alert type and time range passed in the
 * launching Intent. onCreate reads those extras in initViews, then loadSummary sends one GET
 * request whose response goes to RevenueDailyListResponseListener, which is given this activity.
 * addTypeRow can append one row per alert-type total (AlertTypeSumInfo) to the stats table. The
 * stats panel has slide-in and slide-out animations ready, and the list and the panel toggle
 * button get listeners that also receive this activity. The back and home buttons either finish
 * the screen or return to MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.AlertSumAdapter;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.AlertReturnInfo;
import com.zalmevik.qdbusoffice.model.AlertSum;
import com.zalmevik.qdbusoffice.model.AlertTypeSumInfo;
import com.zalmevik.qdbusoffice.util.DensityUtil;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public  class RevenueDailyListActivity extends  AbActivity {
 
	private RelativeLayout hejiButton;
	LinearLayout tableLayout;
	TextView hejiLabel;
	private  MyApplication  app;
	 
	private  List<Map<String, Object>> data = null;
	
	private float zeroOffset=0f;
	
	
	
	/**
	 * Query parameters copied from the Intent extras in initViews. A missing extra leaves null in
	 * place of these empty defaults.
	 */
	private  String orgId ="";
	private  String orgType ="";
	private  String routeId ="";
	private  String startTime ="";
	private  String endTime ="";
	
	/**
	 * Keep the time range as received, because loadSummary later replaces startTime and endTime
	 * with their URL-encoded form.
	 */
	String queryStartTime = "";
	String queryEndTime = "";
	 
	
	List<AlertSum> alertSums = null;
	AlertSumAdapter adapter = null;
	 
	TextView noDataView;
	
	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;
	 
	//httpUtil
	AbHttpUtil  httpUtil = null;
	
	ListView  listView;
	boolean  enabled = true;
	
	AlertReturnInfo returnInfo = null;
	
	List<AlertTypeSumInfo>  typeSums = null;
	
	private  String alertType ="";
	 
	
	//查询总计
	private  void  loadSummary(){
	try {
		
		// Encoding overwrites the fields, so after this call startTime and endTime hold encoded
		// text while queryStartTime and queryEndTime keep the raw values. A null extra makes
		// encode throw. The catch below swallows that, and no request is sent.
		startTime = URLEncoder.encode(startTime,"UTF-8");
		endTime = URLEncoder.encode(endTime,"UTF-8");
		// Only the two time values are encoded; the other parameters are joined into the query
		// string as they are.
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_AlertSUMByOrgid/?orgid="+orgId+"&orgType="+orgType+"&routeid="+routeId+"&AlertType="+alertType+"&StartTime="+startTime+"&EndTime="+endTime+"&userid="+app.userId;
		System.out.println("违规领导端的url:::::::"+url);
		httpUtil.get(url, new RevenueDailyListResponseListener(this));
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
 
	
	/**
	 * Builds one horizontal row that shows an alert type and its count, gives it the passed view
	 * id and appends it to tableLayout. tableLayout must already have been found by initViews.
	 */
	final void addTypeRow(AlertTypeSumInfo item,int id){
		
		LinearLayout row = new LinearLayout(this);
		row.setId(id);
 		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER_HORIZONTAL);
		row.setOrientation(LinearLayout.HORIZONTAL);
		
		// Width 0 with weight 1 splits the row equally between the two labels. The same params
		// object serves both labels, with margins given in pixels.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
		params1.setMargins(7, 0, 5, 0);
		
		TextView alertTypeLabel = new TextView(this);
		alertTypeLabel.setText("违规类型: "+item.getAlertType());
		alertTypeLabel.setTextSize(16);
		row.addView(alertTypeLabel, params1);
		 
		TextView alertSumValueLabel = new TextView(this);
		alertSumValueLabel.setText("违规次数: "+item.getSumValue()+"次");
		alertSumValueLabel.setTextSize(16);
		row.addView(alertSumValueLabel, params1);
		
		tableLayout.addView(row);
		
		
		
	}
	
	
	
	
	
	 
 
	 
	private  void initViews(){
		
		DisplayMetrics dm = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		float screenHeight = dm.heightPixels;
		// 180 dp converted to pixels is the slide distance. showAnimation moves the panel up from
		// that offset into place, and hideAnimation moves it back down by the same amount, each
		// over 1000 ms.
		float offset = DensityUtil.dpToPx(this, 180.0F);
		hejiButton = (RelativeLayout)findViewById(R.id.heji_btn);
		tableLayout = (LinearLayout)findViewById(R.id.ll_heji_table);
		hejiLabel = (TextView)findViewById(R.id.ll_heji);
		hejiLabel.setText("展开统计信息");
		showAnimation = new TranslateAnimation(0f,0f,offset,0f);
		showAnimation.setDuration(1000);	     
		hideAnimation = new TranslateAnimation(0f,0f,0f,offset);
		hideAnimation.setDuration(1000);
		
		Intent intent = this.getIntent();
		orgId = intent.getStringExtra("orgid");
		orgType = intent.getStringExtra("orgType");
		routeId = intent.getStringExtra("routeid");
		startTime = intent.getStringExtra("StartTime");
		endTime  = intent.getStringExtra("EndTime");
		alertType = intent.getStringExtra("AlertType");
		
		listView = (ListView)findViewById(R.id.h_list_view);
		noDataView = (TextView)findViewById(R.id.txt_nodata);				
		queryStartTime = startTime;
		queryEndTime = endTime;
		 
	}
 
	
 
		
	private  void bindListeners(){

		 
		listView.setOnItemClickListener(new RevenueDailyItemClickListener(this));
		
		hejiButton.setOnClickListener(new StatsToggleListener(this));
		
	}
	
	public void ib_left_OnClick(View v) {
		try {
		   finish();
		   } catch (Exception e) {
			e.printStackTrace();
		   }
     }


	/**
	 * Finishing first and then starting MainActivity replaces this screen rather than leaving it
	 * underneath.
	 */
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violationbus_list);
		app = (MyApplication) getApplication();		 
		httpUtil = AbHttpUtil.getInstance(this);	
 		// initViews must run before loadSummary, which needs the Intent values as well as the app
 		// and httpUtil set just above. bindListeners runs last because it uses the list view and
 		// button that initViews finds.
 		initViews();
		loadSummary();
		bindListeners();
	
	}
   
}
