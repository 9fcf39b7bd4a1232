package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.WarehouseListAdapter;

/**
 * Fills the fragment's warehouse input with server data and shows a progress dialog while the
 * request runs.
 */
class WarehouseResponseListener2 extends AbStringHttpResponseListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	WarehouseResponseListener2(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
	}

	@Override
	public void onFinish() {
		// progressDialog is null until onStart has shown one.
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
				"提示", "正在获取仓库信息!", false);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("获得仓库信息:::::::::::"+content);
		Gson gson = new Gson();
		// The TypeToken subclass keeps the List<CangKuBean> element type for Gson; a raw List
		// would give untyped elements.
		fragment.warehouseList = gson.fromJson(content, new WarehouseListTypeToken(this).getType());
		
		if(fragment.warehouses.size()>0){
			fragment.warehouses.clear();
		}
		// The shared warehouses list is refilled in place and a new adapter is built on it.
		fragment.warehouses.addAll(fragment.warehouseList);
		WarehouseListAdapter adapter = new WarehouseListAdapter(
				fragment.getActivity(), fragment.warehouses);
		fragment.warehouseInput.setAdapter(adapter);
	}
	
}
