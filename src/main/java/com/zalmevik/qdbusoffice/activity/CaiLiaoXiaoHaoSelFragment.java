/*
 * Builds a smaller query screen with a start and end date, both defaulting to today, a warehouse
 * auto-complete field and a query button, then requests the warehouse list from the remote
 * service. onCreateView inflates the layout, then calls initViews, bindListeners and
 * loadWarehouses in that order. Every listener and the response handler is built with this
 * fragment and shares its package-visible fields, such as the selected warehouse, the selected
 * date and the warehouse lists.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.model.CangKuBean;
import com.zalmevik.qdbusoffice.view.MyDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CaiLiaoXiaoHaoSelFragment extends Fragment{

	private View rootView = null;// 缓存Fragment view
	List<CangKuBean> warehouseList;   //保存仓库信息
	private MyApplication app;                   // 设置组织机构参数
	private Activity activity = null;
	ProgressDialog progressDialog = null;
	private String warehouseKey="";
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");           // 获得时间
	String selectedDate = "";//获取日期
	List<CangKuBean> selectedWarehouses = new ArrayList<CangKuBean>();
	String selectedWarehouse = "";
	
	TextView endTimeText;            // 结束时间
	TextView startTimeText;            // 开始时间
	MyDialogFragment dialog;
	AutoCompleteTextView warehouseInput;
	private Button selectButton;
	
	// 加载仓库列表
	private void loadWarehouses() {
		// warehouseKey is appended without URL encoding, and the reply is handled by
		// CaiLiaoSelWarehouseResponseListener, which receives this fragment.
		String url = "http://203.0.113.10:1002/OfficeServiceQ/Query_WareHouseList/?key="
				+ warehouseKey;
		AbHttpUtil mAbHttpUtil = AbHttpUtil.getInstance(getActivity());
		mAbHttpUtil.get(url, new CaiLiaoSelWarehouseResponseListener(this));
	}
	
	
	private void initViews() {
		// rootView must already be inflated, because every lookup goes through it.
		warehouseInput = (AutoCompleteTextView) rootView
				.findViewById(R.id.cangku_text);
		startTimeText = (TextView) rootView.findViewById(R.id.change_time_start);
		endTimeText = (TextView) rootView.findViewById(R.id.change_time_end);
		selectButton = (Button) rootView.findViewById(R.id.btnselect);
		// Both fields start as today's date in yyyy-MM-dd form.
		endTimeText.setText(dateFormat.format(new Date()));
		startTimeText.setText(dateFormat.format(new Date()));
	}
	
	/**
	 * This must follow initViews, because it attaches listeners to the fields that initViews
	 * assigns.
	 */
	private void bindListeners(){
		//选择开始时间
		startTimeText.setOnClickListener(new SelStartTimeClickListener(this));
		//选择结束时间
		endTimeText.setOnClickListener(new SelEndTimeClickListener(this));
		//仓库选择
		warehouseInput.setOnItemClickListener(new CaiLiaoSelWarehouseItemClickListener(this));
		
		selectButton.setOnClickListener(new CaiLiaoSelQueryClickListener(this));
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = getActivity();
		// attachToRoot is false, so the container adds the returned view itself.
		rootView = inflater.inflate(R.layout.cailiaoxiaohaosel_layout, container, false);
		app = (MyApplication) getActivity().getApplication();// 设置参数
		
		initViews();
		bindListeners();
		// The warehouse request is sent only after the auto-complete field and its listener exist.
		loadWarehouses();
		return rootView;
	}
	
}
