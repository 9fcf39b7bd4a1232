/*
 * Loads the warehouse choices offered by the fragment's warehouseInput. A progress dialog stored
 * on the fragment covers the request, and a failure shows a short toast. A successful reply is
 * parsed into warehouseList, copied into the fragment's warehouses list, and wrapped in a new
 * WarehouseListAdapter that is set on warehouseInput.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.WarehouseListAdapter;

import java.util.List;

class WarehouseResponseListener2 extends AbStringHttpResponseListener {

	final CaiLiaoXiaoHaoFragment fragment;
	
	WarehouseResponseListener2(CaiLiaoXiaoHaoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// The toast is skipped when the fragment is no longer attached to an activity.
		if (fragment.getActivity() != null) {
			Toast.makeText(fragment.getActivity(), "获取仓库信息失败!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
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
		List parsed;
		try {
			parsed = gson.fromJson(content, new WarehouseListTypeToken(this).getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			// An unparseable or null result returns early, which keeps the previous warehouse list
			// and adapter.
			return;
		}
		if (parsed == null)
			return;
		fragment.warehouseList = parsed;
		
		if(fragment.warehouses.size()>0){
			fragment.warehouses.clear();
		}
		fragment.warehouses.addAll(fragment.warehouseList);
		WarehouseListAdapter adapter = new WarehouseListAdapter(
				fragment.getActivity(), fragment.warehouses);
		fragment.warehouseInput.setAdapter(adapter);
	}
	
}
