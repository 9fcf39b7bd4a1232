/*
 * Loads the fragment's warehouse list. onStart shows a modal progress dialog and keeps it in the
 * fragment's progressDialog field. onSuccess parses the reply into CangKuBean items and rebinds
 * the warehouse drop-down. onFinish dismisses the dialog. Failures are only logged.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.WarehouseListAdapter;

import java.util.List;

class WarehouseResponseListener3 extends AbStringHttpResponseListener{

  final WuZiKuFragment owner;
  WarehouseResponseListener3(WuZiKuFragment owner){
    this.owner = owner;
  }

  @Override
  public void onFailure(int statusCode, String content, Throwable error) {
    error.printStackTrace();
  }

  @Override
  public void onFinish() {
    // The null check covers an onFinish that comes when no dialog has been created.
    if (owner.progressDialog != null){
      owner.progressDialog.dismiss();
    }
  }

  @Override
  public void onStart() {
    owner.progressDialog = ProgressDialog.show(owner.getActivity(), "提示", "正在获取仓库信息!", false);
  }

  @Override
  public void onSuccess(int statusCode, String content) {
    System.out.println("获得仓库信息:::::::::::" + content);
						Gson gson = new Gson();
						List parsed;
						try {
							parsed = (List) gson.fromJson(content,
							    new WarehouseListTypeToken2(this).getType());
						} catch (JsonParseException e) {
							e.printStackTrace();
							return;
						}
						// A null result, as for an empty body, keeps the previous list and
						// adapter.
						if (parsed == null)
							return;
						owner.warehouseList = parsed;
						// warehouseItems is cleared and refilled in place, so the fragment keeps
						// the same list object with only the new entries.
						if (owner.warehouseItems.size() > 0)
							owner.warehouseItems.clear();
						owner.warehouseItems.addAll(owner.warehouseList);
						WarehouseListAdapter warehouseAdapter = new WarehouseListAdapter(
						    owner.getActivity(), owner.warehouseItems);
						owner.warehouseText.setAdapter(warehouseAdapter);
  }
}
