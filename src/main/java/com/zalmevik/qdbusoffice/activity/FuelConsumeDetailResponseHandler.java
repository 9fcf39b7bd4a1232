/*
 * Ties one HTTP request's lifecycle to a FuelConsumeDetailActivity. onStart shows a progress
 * dialog and stores it in the activity's progressDialog field. onFinish later dismisses that
 * stored dialog, so onStart must run before it. onSuccess deserializes the body through Gson into
 * the activity's list of FuelConsumeInfo and sets a new FuelConsumeDetailAdapter over it on the
 * list view. A failure only logs and toasts.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.FuelConsumeDetailAdapter;

import java.lang.reflect.Type;

/**
 * 加油消费详细
 */
class FuelConsumeDetailResponseHandler extends AbStringHttpResponseListener {    
	FuelConsumeDetailResponseHandler(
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
		Type listType = new FuelConsumeDetailTypeToken().getType();
		// Each reply replaces list outright rather than adding to it.
		fuelConsumeDetailActivity.list = gson.fromJson(content, listType);
		fuelConsumeDetailActivity.detailAdapter = new FuelConsumeDetailAdapter(fuelConsumeDetailActivity,fuelConsumeDetailActivity.list);
		fuelConsumeDetailActivity.listView.setAdapter(fuelConsumeDetailActivity.detailAdapter);
		
	}
}
