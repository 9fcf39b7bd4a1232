/*
 * Searches stock bills by warehouse and date range. onCreate inflates the layout; initViews
 * pre-fills the date and warehouse views from Intent extras and attaches listener objects, each
 * built with this activity. It then starts two independent GETs: one for the warehouse list that
 * feeds the autocomplete, and one for the stock bill query. loadStockbillInfo is package-visible
 * and rereads the dates from the text views each time it runs, so any code holding the activity
 * can run the search again with the currently shown range.
 */
package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.WorkorderAdapter2;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.CangKuBean;
import com.zalmevik.qdbusoffice.model.StockbillInfo;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CaiLiaoSelDetailActivity extends AbActivity {

	AutoCompleteTextView warehouseInput;
	private Button searchButton;
	private ImageButton backButton;
	MyDialogFragment dialog;
	TextView startTimeView;
	TextView endTimeView;
	ListView resultList;

	// 需要传递的参数

	private String endTime = "" ;
	private String startTime;
	private String busId;


	private MyApplication app;

	List<StockbillInfo> stockbillList = null;
	private WorkorderAdapter2 adapter = null;
	List<StockbillInfo> detailList = new ArrayList<StockbillInfo>();

	//仓库查询
	String  wareHouseId  = "";
	/**
	 * Lists available for warehouse lookups; the listener objects, which hold this activity, can
	 * reach them because they are package-visible.
	 */
	List<CangKuBean> warehouseCandidates = new  ArrayList<CangKuBean>();
	List<CangKuBean> warehouseList ;
	private String warehouseName = "";
	private String orgId = "";

	private void initViews() {
		warehouseInput = (AutoCompleteTextView) findViewById(R.id.cangku_text);
		searchButton = (Button) findViewById(R.id.btnselect);
		backButton = (ImageButton) findViewById(R.id.ib_left);
		startTimeView = (TextView) findViewById(R.id.change_time_start);
		endTimeView = (TextView) findViewById(R.id.change_time_end);
		resultList = (ListView) findViewById(R.id.cl_list_view); //获取ListView对象
		

		// Extra keys are matched exactly as spelled, including "wareHouseid" and "wartHouseName",
		// so the launching screen must use the same spelling.
		busId = getIntent().getStringExtra("busid");  //当前公交代码
		startTime = getIntent().getStringExtra("StartTime");
		endTime = getIntent().getStringExtra("EndTime");
		wareHouseId = getIntent().getStringExtra("wareHouseid");
		warehouseName = getIntent().getStringExtra("wartHouseName");
		orgId = getIntent().getStringExtra("orgid");

		// From here on these text views, not the fields, hold the date range used by
		// loadStockbillInfo.
		startTimeView.setText(startTime);
		endTimeView.setText(endTime);
		warehouseInput.setText(warehouseName);


		backButton.setOnClickListener(new BackClickListener(this));

		searchButton.setOnClickListener(new RefreshClickListener(this));

		warehouseInput.setOnItemClickListener(new WarehouseItemClickListener(this));
		startTimeView.setOnClickListener(new StartTimeClickListener(this));
		endTimeView.setOnClickListener(new EndTimeClickListener(this));

	}
	private void  loadWarehouseList() {

		// The key parameter is sent empty.
		String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_WareHouseList/?key=" + "" ;

		AbHttpUtil httpUtil = AbHttpUtil.getInstance(this);
		httpUtil.get(url, new WarehouseResponseListener(this));
	}
	/**
	 * Overwrites startTime and endTime with the trimmed view text, so an edited date replaces the
	 * one passed in the Intent.
	 */
	final void loadStockbillInfo() {

		try {
			startTime = startTimeView.getText().toString().trim();
			endTime = endTimeView.getText().toString().trim();

			// If the warehouse box is blank, the id is cleared so the query is not limited to a
			// warehouse chosen earlier. Otherwise the id kept from the Intent or a later selection
			// is sent.
			if (warehouseInput.getText().toString().trim() == null || warehouseInput.getText().toString().trim().equals("")){

				wareHouseId = "";
			}
			// Requires app, assigned in onCreate before this method first runs, because it reads
			// app.userId.
			String url = "http://203.0.113.1:1002/OfficeServiceQ/Query_StockbillInfoByWareHouse/?wareHouseid=" + wareHouseId +
					"&orgid=" + orgId+ "&busid=" + busId + "&startTime=" + startTime + "&endTime=" + endTime + "&userid="+app.userId;
			System.out.println("运营计划领导端的url:::::::" + url);

			AbHttpUtil httpUtil = AbHttpUtil.getInstance(this);
			httpUtil.get(url, new StockbillInfoResponseListener(this));
		}catch(Exception xe){

			xe.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载并显示界面
		setContentView(R.layout.cailiaosel_detail);
		app = (MyApplication) getApplication();

		// 初始化视图
		initViews();

		// The warehouse list request and the stock bill query do not depend on each other; the
		// query uses only the values the Intent already supplied.
		loadWarehouseList();

		loadStockbillInfo();
	}




}
