/*
 * Callback for CaiLiaoXiaoHaoSelFragment's warehouse request. It opens a non-cancelable progress
 * dialog on start, dismisses it on finish and toasts on failure. On success it parses the reply
 * into CangKuBean objects, which become the fragment's warehouseList and the data behind
 * warehouseInput's suggestion adapter.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalmevik.qdbusoffice.adapter.WarehouseListAdapter;
import com.zalmevik.qdbusoffice.model.CangKuBean;

import java.util.List;

/**
 * Fills the warehouse suggestions of 材料消耗查询 and shows a progress dialog while the request runs.
 */
class CaiLiaoSelWarehouseResponseListener extends AbStringHttpResponseListener {

	final CaiLiaoXiaoHaoSelFragment fragment;

	CaiLiaoSelWarehouseResponseListener(CaiLiaoXiaoHaoSelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// The fragment may be detached by the time the request fails, which leaves getActivity()
		// null, so the toast is skipped in that case.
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
		List<CangKuBean> parsed;
		// Malformed JSON, or a null parse such as from an empty body, returns early and leaves the
		// earlier list and adapter in place.
		try {
			parsed = new Gson().fromJson(content, new TypeToken<List<CangKuBean>>() {}.getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			return;
		}
		if (parsed == null)
			return;
		fragment.warehouseList = parsed;
		fragment.selectedWarehouses.clear();
		fragment.selectedWarehouses.addAll(fragment.warehouseList);
		fragment.warehouseInput.setAdapter(new WarehouseListAdapter(fragment.getActivity(), fragment.selectedWarehouses));
	}
}
