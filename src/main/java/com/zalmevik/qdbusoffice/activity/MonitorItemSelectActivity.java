/*
 * Lets the user pick a real-time monitoring item from a list. onCreate sets up the title bar, the
 * HTTP helper and the Intent values, then loadItems posts a command to a web service and hands the
 * reply to MonitorItemResponseListener. showItems and showCachedItems rebuild the list from
 * MonitorItemBean objects, taken either from a supplied list or from the itemList field. Confirm,
 * cancel, search, text-clear and row clicks each go to a listener given this activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.view.titlebar.AbTitleBar;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.MonitorItemBean;
import com.zalmevik.qdbusoffice.util.CleanableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MonitorItemSelectActivity extends AbActivity {

	ListView listView;

	String targetType;

	List<Map<String, Object>> dataList;
	TextView orgNameText;
	TextView orgIdText;
	ProgressDialog progressDialog;
	
	private AbHttpUtil httpUtil=null;
	
	private Button confirmButton;
	private Button cancelButton;
	
	CleanableEditText searchEdit;
	private ImageButton searchButton;
	
	private MyApplication app;
	private String regionId="";
	
	List<MonitorItemBean> itemList = new ArrayList<MonitorItemBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setAbContentView(R.layout.tree_select_list);
		// The soft keyboard starts hidden even though the search box is on screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		final AbTitleBar abTitleBar = this.getTitleBar();
		abTitleBar.setTitleText("实时指标选择");
		abTitleBar.setLogo(R.drawable.button_selector_back);
		abTitleBar.setTitleBarBackground(R.drawable.top_bg);
		abTitleBar.setTitleTextMargin(10, 0, 0, 0);
		abTitleBar.setLogoLine(R.drawable.line);
		app = (MyApplication) this.abApplication;
		httpUtil=AbHttpUtil.getInstance(getApplicationContext());
		// Requests through this helper time out after 10000 ms, that is, 10 seconds.
		httpUtil.setTimeout(10000);
		
		Intent intent = getIntent();
		targetType = intent.getStringExtra("targettype");
		// regionid replaces the "" default and is null if the extra is absent.
		regionId=intent.getStringExtra("regionid");
		
		initViews();
		// initViews comes first, so listView and the buttons exist before any data arrives.
		loadItems();

	}

	private void initViews() {
		listView=(ListView)findViewById(R.id.id_tree);
		orgNameText=(TextView)findViewById(R.id.tv_selectorg);
		orgIdText=(TextView)findViewById(R.id.tv_selectorgid);
		
		confirmButton=(Button)findViewById(R.id.btn_ok);
		cancelButton=(Button)findViewById(R.id.btn_cancel);
		
		searchEdit=(CleanableEditText)findViewById(R.id.edt_searchtext);
		searchButton=(ImageButton)findViewById(R.id.btn_search);
		
		cancelButton.setOnClickListener(new MonitorItemSelectCancelListener(this));
	    confirmButton.setOnClickListener(new MonitorItemSubmitListener(this));
	    listView.setOnItemClickListener(new MonitorItemListItemClickListener(this));
	    
	    searchButton.setOnClickListener(new MonitorItemSearchListener(this));
	    searchEdit.setOnTextClearListener(new MonitorItemClearListener(this));
	}

	// 显示给定的指标列表
	final void showItems(List<MonitorItemBean> ibs) {
		// dataList is replaced rather than cleared, so it always matches the adapter set below.
		// Each row map binds "id" to tv_target_id and "name" to tv_target_name.
		dataList=new ArrayList<Map<String, Object>>();
		Map<String, Object> map =new HashMap<String, Object>();
		for (int i = 0; i < ibs.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("id", ibs.get(i).getRepId());
			map.put("name", ibs.get(i).getRepName());
			dataList.add(map);
		}
		SimpleAdapter msa=new SimpleAdapter(getApplicationContext(),dataList,R.layout.target_list_item_layout,new String[]{"id","name"},
				new int[]{R.id.tv_target_id,R.id.tv_target_name});		
		listView.setAdapter(msa);
	}
	
	// 显示已保存的指标列表
	final void showCachedItems() {
		// Builds rows the same way as showItems, but reads the itemList field, so it shows
		// whatever list was last stored there.
		dataList=new ArrayList<Map<String, Object>>();
		Map<String, Object> map =new HashMap<String, Object>();
		for (int i = 0; i < itemList.size(); i++) {
			map = new HashMap<String, Object>();
			map.put("id", itemList.get(i).getRepId());
			map.put("name", itemList.get(i).getRepName());
			dataList.add(map);
		}
		SimpleAdapter msa=new SimpleAdapter(getApplicationContext(),dataList,R.layout.target_list_item_layout,new String[]{"id","name"},
				new int[]{R.id.tv_target_id,R.id.tv_target_name});		
		listView.setAdapter(msa);
	}

	// 加载监控指标列表
	private void loadItems() {
		// The modal dialog stays open until progressDialog.dismiss() is called; this method does
		// not call it.
		progressDialog=ProgressDialog.show(this, "提示", "数据加载中，请稍后...");		
		final String command="GetMonitorItems@";
		
		Map<String,String> paraMap=new HashMap<String,String>();
		paraMap.put("userid", app.userId);
		paraMap.put("regionid", regionId);	
		// The two values become one JSON object, for example {"userid":"u1","regionid":"r1"}; key
		// order may vary because a HashMap supplies them.
		JSONObject jsonObject=new JSONObject(paraMap);
		
		String paraList=jsonObject.toString();
		String url="http://203.0.113.20:9846/EDASWebService.asmx/ExcuteCommand_String";
		System.out.println(paraList);
		// The service receives two form fields: command names the operation and paraList carries
		// the JSON text.
		AbRequestParams params=new AbRequestParams();
		params.put("command", command);
		params.put("paraList", paraList);
		httpUtil.post(url, params, new MonitorItemResponseListener(this));
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive() is true only while the input method is active for some view; the keyboard is
		// then hidden using the search box's window token.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}
	}

}
