/*
 * Ties one list request to a FuelConsumeDetailActivity. onStart stores a new progress dialog in
 * the activity, onFinish dismisses it, and a failure toasts. onSuccess deserializes the body into
 * the activity's items as FuelConsumeInfo entries. When there is at least one entry, a new
 * FuelConsumeAdapter built with the activity's flag is set on the list view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.FuelConsumeAdapter;

import java.lang.reflect.Type;

class FuelConsumeListResponseHandler extends AbStringHttpResponseListener {    
	FuelConsumeListResponseHandler(
			FuelConsumeDetailActivity fuelConsumeDetailActivity) {
		this.fuelConsumeDetailActivity = fuelConsumeDetailActivity;
	}

	final FuelConsumeDetailActivity fuelConsumeDetailActivity;

	@Override    
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		Toast.makeText(fuelConsumeDetailActivity, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}    
	@Override    
	public void onFinish() {  
		fuelConsumeDetailActivity.progressDialog.dismiss();
	}    
	@Override    
	public void onStart() {  
		fuelConsumeDetailActivity.progressDialog = ProgressDialog.show(fuelConsumeDetailActivity, "提示", "查询中,请稍后...");
	}    
	@Override    
	public void onSuccess(int statusCode, String content) {       

		System.out.println("成功后接口返回的数据是"+content);
		Gson gson = new Gson();
		Type listType = new FuelConsumeListTypeToken().getType();
		fuelConsumeDetailActivity.items = gson.fromJson(content, listType);
		
		// Gson yields null for an empty body, so a null result and an empty array both only show
		// the no-data toast. Either way, the list view keeps its previous adapter.
		if(fuelConsumeDetailActivity.items != null){
			if(fuelConsumeDetailActivity.items.size() > 0){
				fuelConsumeDetailActivity.adapter = new FuelConsumeAdapter(fuelConsumeDetailActivity, fuelConsumeDetailActivity.items,fuelConsumeDetailActivity.flag);
				fuelConsumeDetailActivity.listView.setAdapter(fuelConsumeDetailActivity.adapter);				
			}else{
				Toast.makeText(fuelConsumeDetailActivity, "暂无数据!", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(fuelConsumeDetailActivity, "暂无数据!", Toast.LENGTH_SHORT).show();
		}
			
			
	}
}
