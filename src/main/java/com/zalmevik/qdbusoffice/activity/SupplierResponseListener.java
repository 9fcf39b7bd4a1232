/*
 * Parses the supplier reply into a list of GongYingShangBean and loads it into the fragment's
 * supplier drop-down. Failed requests and unparseable replies are only logged, leaving the
 * fragment's lists and adapter untouched.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.SupplierAdapter;

import java.util.List;

class SupplierResponseListener extends AbStringHttpResponseListener{
  final WuZiKuFragment owner;
  SupplierResponseListener(WuZiKuFragment owner){
    this.owner = owner;
  }

  @Override
  public void onFailure(int statusCode, String content, Throwable error) {
    error.printStackTrace();
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onSuccess(int statusCode, String content) {
    System.out.println("获得供应商信息:::::::::::" + content);
		Gson gson = new Gson();
		List parsed;
		try {
			parsed = (List) gson.fromJson(content,
			    new SupplierListTypeToken(this).getType());
		} catch (JsonParseException e) {
			e.printStackTrace();
			return;
		}
		// Gson returns null for an empty body, which is handled like a parse failure.
		if (parsed == null)
			return;
		owner.supplierList = parsed;
		// supplierItems is emptied and refilled in place, so it holds only the new entries, in
		// reply order, before a new adapter is set.
		if (owner.supplierItems.size() > 0)
			owner.supplierItems.clear();
		owner.supplierItems.addAll(owner.supplierList);
		SupplierAdapter supplierAdapter = new SupplierAdapter(owner.getActivity(), owner.supplierItems);
		owner.supplierText.setAdapter(supplierAdapter);
  }
}
