/*
 * Shows detailed operating records for one road, passed in through the launching Intent. onCreate
 * sets the layout, hides the AndBase title bar and calls initView. initView reads the "listroad"
 * records and the "road" name, sets the title, and builds maps keyed by "id" and the "op_" names
 * from each parsed OperatingDetalModel. It hands those maps to OperatingDetailAdapter2. The two
 * click handlers either close the screen or close it and open MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.adapter.OperatingDetailAdapter2;
import com.zalmevik.qdbusoffice.service.OperatingDetailHelper;
import com.zalmevik.qdbusoffice.model.OperatingDetalModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompleteBusDetailActivity  extends AbActivity {
	
	private List<String[]> recordList;
	private AbTitleBar  titleBar ;
	private ListView listView;
	private List<Map<String, Object>> dataList;
	private TextView titleText;
	private OperatingDetailAdapter2 detailAdapter;
	private OperatingDetailHelper detailLoader=new OperatingDetailHelper();
	private String roadName="";
	
	//初始化控件
	private void initView() {
		Intent intent =this.getIntent();
		// This is an unchecked cast of the "listroad" extra, which must be a List of String
		// arrays.
		recordList = (List<String[]>) intent.getSerializableExtra("listroad");
		roadName =intent.getStringExtra("road");
		titleText = (TextView) findViewById(R.id.tv_title22);
		listView = (ListView) findViewById(R.id.opdetail_list_view);	
		// The road name is joined to a fixed suffix, so a missing "road" extra makes the title
		// begin with the text "null".
		titleText.setText(roadName+"车详细信息");
		// buildDataMaps reads the recordList field instead of taking a parameter, so recordList
		// must be assigned first.
		dataList = buildDataMaps();	
		detailAdapter = new OperatingDetailAdapter2(this, dataList);
		listView.setAdapter(detailAdapter);
	}	
	//根据记录创建datalist
		private List<Map<String, Object>> buildDataMaps() {
			List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
		
				try{
					// Parsing is done by OperatingDetailHelper, and each model becomes one map
					// whose keys the detail adapter reads.
					List<OperatingDetalModel> tempList = detailLoader.parse(recordList);
					
					for(int i=0;i<tempList.size();i++){
						OperatingDetalModel tempoperating = tempList.get(i);					
						
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("id", tempoperating.getId());
						map.put("op_banci", tempoperating.getOpbc());  //班次
						map.put("op_chehao", tempoperating.getOpch());    //车号
						map.put("op_jiashiyuan", tempoperating.getOpjsy());   //驾驶员
						map.put("op_licheng", tempoperating.getOplicheng());   //里程
						map.put("op_qidian", tempoperating.getOpqidian());    //起点
						map.put("op_zhongdian", tempoperating.getOpzhongdian());    //终点
						map.put("op_shangtime", tempoperating.getOpshangtime());
						map.put("op_xiatime", tempoperating.getOpxiatime());
						map.put("op_fatime", tempoperating.getOpfatime());    //发车时间
						map.put("op_daotime", tempoperating.getOpdaotime());    //到达时间
						map.put("op_yingyun", tempoperating.getOpyunying());    //运营
						maps.add(map);
					}
			
			}catch(Exception e){
				e.printStackTrace();
			}
			return maps;
		}


	/**
	 * 按键的监听事件
	 */
	public void ib_left_OnClick(View v){
		// 这里是ICON返回按钮被单击后的处理逻辑
		 try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void ib_right_OnClick(View v){
		// 这里是ICON菜单按钮被单击后的处理逻辑
		 try {
			// finish only schedules this activity to close, so the Intent below still launches
			// MainActivity.
			finish();
			Intent intent = new Intent();
	        intent.setClass(this, MainActivity.class);
	        startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content must be set before initView, because the title and list views are looked up
		// inside it.
		setContentView(R.layout.completebusdetial);
		System.out.println("我接收到了");
		titleBar= getTitleBar();
		titleBar.setVisibility(View.GONE);
		initView();
		
		
	}

}
