/*
 * Builds a query screen with a date field that defaults to today, a company spinner filled from a
 * string-array resource, two further spinners and a query button. onCreateView inflates
 * waitingbus_layout, then calls initViews and bindListeners in that order. The date, company and
 * query listeners are each built with this fragment and work through its package-visible views and
 * fields.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CompleteBusFragment extends Fragment {
	
	private View rootView = null;// 缓存Fragment view 
	Activity activity = null;
	
	private MyApplication app;                   // 设置组织机构参数
	TextView dateText;            // 日期
	MyDialogFragment dialog;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");           // 获得日期
	private Button selectButton;                                         
	Spinner companySpinner,busSpinner,roadSpinner;
	List<String[]> busRecords;
	
	// 初始化控件
		private void initViews() {
			// Lookups go through rootView, so the layout must already be inflated.
			dateText = (TextView) rootView.findViewById(R.id.change_time_text);
			dateText.setText(dateFormat.format(new Date()));
			companySpinner = (Spinner)rootView.findViewById(R.id.spincompany);
			busSpinner = (Spinner)rootView.findViewById(R.id.spinbus);
			roadSpinner = (Spinner)rootView.findViewById(R.id.spinroad);
			selectButton = (Button)rootView.findViewById(R.id.btnselect);	
	
			//公司选择器加载
						String[] companyList= this.getResources().getStringArray(R.array.spincompany);
						// The adapter takes activity as its context, which is why onCreateView
						// assigns it before calling initViews.
						ArrayAdapter<String> _Adap =new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item, companyList);									
							//设置下拉列表的风格  
							_Adap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
						//将adapter 添加到spinner中  
							companySpinner.setAdapter(_Adap);
					
		}
		
		// 绑定监听器
		private void bindListeners() {
			//选择日期
			dateText.setOnClickListener(new CompleteBusDateClickListener(this));
			//公司选择器选中事件
			companySpinner.setOnItemSelectedListener(new CompleteBusCompanySelectedListener(this));
			
			selectButton.setOnClickListener(new CompleteBusQueryClickListener(this));

		}
	
		
		// 创建当前页面视图
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			activity = getActivity();
			
			// attachToRoot is false, so the container adds the returned view itself.
			rootView = inflater.inflate(R.layout.waitingbus_layout, container, false);
			app = (MyApplication) getActivity().getApplication();// 设置参数
											
			initViews();
			bindListeners();

			return rootView; 
		}
}
