/*
 * Shows a list of operating records passed in through the launching Intent. onCreate sets the
 * layout, hides the AndBase title bar and calls initView. initView reads the "listom" record list
 * and the "gs" string, turns each parsed OperatingModel into a map keyed by "id" and the "op_"
 * names, and hands the maps to OperatingAdapter. Item clicks go to CompleteBusItemClickListener,
 * which receives this activity. The two click handlers either close the screen or close it and
 * open MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.ab.view.pullview.AbPullToRefreshView;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.OperatingAdapter;
import com.zalmevik.qdbusoffice.service.OperatingHelper;
import com.zalmevik.qdbusoffice.model.OperatingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteBusActivity extends AbActivity{
	
	private List<String[]> recordList;
	private AbTitleBar  titleBar ;
	ListView listView;
	OperatingAdapter operatingAdapter;
	List<Map<String, Object>> dataList;;
	
	private AbPullToRefreshView refreshView = null;
	
	private List<Map<String, Object>> cachedDataList = null;
	private int pageNumber = 1;
	String companyName = "";
	List<String[]> detailRecords;
	private OperatingHelper operatingLoader=new OperatingHelper();
	//根据记录创建datalist
	final List<Map<String, Object>> convertToMaps(List<String[]> records) {
		// OperatingHelper parses the raw string arrays into models, and each model becomes one
		// HashMap.
		List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
	
			try{
				List<OperatingModel> tempList = operatingLoader.parse(records);
				for(int i=0;i<tempList.size();i++){
					OperatingModel tempoperating = tempList.get(i);
					
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("id", tempoperating.getId());
					map.put("op_jb", tempoperating.getOpjb());
					map.put("op_pc", tempoperating.getOppc());
					map.put("op_lc", tempoperating.getOplc());
					map.put("op_jh", tempoperating.getOpjh());
					map.put("op_wc", tempoperating.getOpwc());
					map.put("op_ys", tempoperating.getOpys());
					maps.add(map);
				}
		
		}catch(Exception e){
			e.printStackTrace();
			Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
		}
		return maps;
	}
	
	//初始化控件
	private void initView() {
		Intent intent =this.getIntent();
		// This is an unchecked cast, so the extra must really be a List of String arrays or a
		// ClassCastException appears later.
		recordList = (List<String[]>) intent.getSerializableExtra("listom");
		companyName =intent.getStringExtra("gs");
		System.out.println("得到的initView里的gs是:"+companyName);
		listView = (ListView) findViewById(R.id.op_list_view);
		
		// The adapter is given this same list object, so later changes to dataList are what the
		// list view shows.
		dataList = new ArrayList<Map<String, Object>>();
		dataList.addAll(convertToMaps(recordList));
	
		operatingAdapter = new OperatingAdapter(this, dataList);
		listView.setAdapter(operatingAdapter);
		listView.setOnItemClickListener(new CompleteBusItemClickListener(this));
	}
	
	public void ib_left_OnClick(View v){
		// 这里是ICON返回按钮被单击后的处理逻辑
		 try {
			//关闭当前Activity
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ib_right_OnClick(View v){
		// 这里是ICON菜单按钮被单击后的处理逻辑
		 try {
			//关闭当前Activity
			finish();
			// finish only schedules this activity to close, so the Intent below still starts
			// MainActivity.
			Intent intent = new Intent();
	        //设定目的activity
	        intent.setClass(this, MainActivity.class);
	        //开启目的activity
	        startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before getTitleBar and initView, because both look up views
		// inside it.
		setContentView(R.layout.completebus_select);
		titleBar= getTitleBar();
		titleBar.setVisibility(View.GONE);
		initView();
	}

}
