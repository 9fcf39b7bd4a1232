/*
 * Ties one stock query to a FragmentGongYingShang. onStart stores a new progress dialog on the
 * fragment, onFinish dismisses it when set, and a failure toasts. onSuccess deserializes the body
 * into the fragment's items as StcokSum entries. A non-empty result replaces the contents of
 * stockList and installs a new StockSumAdapter over it on the list view.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.StockSumAdapter;

import java.lang.reflect.Type;

class SupplierStockResponseHandler extends AbStringHttpResponseListener {    
	SupplierStockResponseHandler(FragmentGongYingShang gongYingShangFragment) {
		this.gongYingShangFragment = gongYingShangFragment;
	}

	final FragmentGongYingShang gongYingShangFragment;

	@Override    
	public void onFailure(int statusCode, String content, Throwable error) {  
		error.printStackTrace();
		Toast.makeText(gongYingShangFragment.getActivity(), "查询失败,请稍后重试!", Toast.LENGTH_SHORT).show();
	}    
	@Override    
	public void onFinish() {  
		if(gongYingShangFragment.progressDialog != null){
			gongYingShangFragment.progressDialog.dismiss();
		}
	}    
	@Override    
	public void onStart() {  
		gongYingShangFragment.progressDialog = ProgressDialog.show(gongYingShangFragment.getActivity(), "提示", "正在查询...!", false);
		
	}    
	@Override    
	public void onSuccess(int statusCode, String content) {       
		try {
			System.out.println("违规返回"+content);
			Gson gson = new Gson();
			Type listType = new SupplierStockListTypeToken().getType();
			gongYingShangFragment.items = gson.fromJson(content, listType);
			if(gongYingShangFragment.items != null){
				if(gongYingShangFragment.items.size() > 0){
					if(gongYingShangFragment.stockList.size() > 0){
						gongYingShangFragment.stockList.clear();
					}
					// Refilling in place keeps the list that SupplierStockItemClickListener reads
					// by position in step with the rows this adapter shows.
					gongYingShangFragment.stockList.addAll(gongYingShangFragment.items);
					StockSumAdapter stockSumAdapter = new StockSumAdapter(gongYingShangFragment.getActivity(), gongYingShangFragment.stockList);
					gongYingShangFragment.listView.setAdapter(stockSumAdapter);
				}else{
					Toast.makeText(gongYingShangFragment.getActivity(), "暂无数据!", Toast.LENGTH_SHORT).show();
				}
			}
			
		} catch (Exception e) {
			// Parse errors are only logged, with no toast, and stockList keeps its earlier rows; a
			// null result likewise passes silently.
			e.printStackTrace();
		}			
			
		}
	}
