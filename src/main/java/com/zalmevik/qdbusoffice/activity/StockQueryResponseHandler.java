/*
 * Ties one stock query to a FragmentCangKu. onStart stores a new progress dialog on the fragment,
 * onFinish dismisses it when set, and a failure toasts. onSuccess deserializes the body into the
 * fragment's items as StcokSum entries. A non-empty result replaces the contents of stockList and
 * installs a new StockAdapter over it on the list view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.StockAdapter;

import java.lang.reflect.Type;

class StockQueryResponseHandler extends AbStringHttpResponseListener {    
	StockQueryResponseHandler(FragmentCangKu cangKuFragment) {
		this.cangKuFragment = cangKuFragment;
	}

	final FragmentCangKu cangKuFragment;

	@Override    
	public void onFailure(int statusCode, String content, Throwable error) {  
		error.printStackTrace();
		Toast.makeText(cangKuFragment.getActivity(), "查询失败,请稍后重试!", Toast.LENGTH_SHORT).show();
	}    
	@Override    
	public void onFinish() {  
		if(cangKuFragment.progressDialog != null){
			cangKuFragment.progressDialog.dismiss();
		}
	}    
	@Override    
	public void onStart() {  
		cangKuFragment.progressDialog = ProgressDialog.show(cangKuFragment.getActivity(), "提示", "正在查询...!", false);
		
	}    
	@Override    
	public void onSuccess(int statusCode, String content) {       
		try {
			System.out.println("违规返回"+content);
			Gson gson = new Gson();
			Type listType = new StockListTypeToken().getType();
			cangKuFragment.items = gson.fromJson(content, listType);
			// A null result, as Gson gives for an empty body, ends with no toast at all, unlike an
			// empty array, which shows the no-data message.
			if(cangKuFragment.items != null){
				if(cangKuFragment.items.size() > 0){
					if(cangKuFragment.stockList.size() > 0){
						cangKuFragment.stockList.clear();
					}
					// Clearing and then calling addAll keeps stockList as the same list object the
					// fragment holds, now holding only this reply's rows.
					cangKuFragment.stockList.addAll(cangKuFragment.items);
					StockAdapter stockListAdapter = new StockAdapter(cangKuFragment.getActivity(), cangKuFragment.stockList);
					cangKuFragment.listView.setAdapter(stockListAdapter);
				}else{
					Toast.makeText(cangKuFragment.getActivity(), "暂无数据!", Toast.LENGTH_SHORT).show();
				}
			}
			
		} catch (Exception e) {
			// Malformed JSON is logged and toasted, and the list stays as it was.
			e.printStackTrace();
			if (cangKuFragment.getActivity() != null)
				Toast.makeText(cangKuFragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
		}			
			
		}
	}
