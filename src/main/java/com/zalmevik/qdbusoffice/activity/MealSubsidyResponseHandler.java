/*
 * Handles the meal-subsidy reply for a FragmentDemoTest3, reading and changing its fields
 * directly. Each callback first dismisses the fragment's loading dialog. On success the body is
 * parsed as a JSON array. Each element becomes a MealsubsidsInfo through Gson and is appended to
 * the fragment's records. Then listA and listB are emptied and rebuilt by calling fillList once
 * per record index. An empty array calls showEmpty and toasts instead.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.MealsubsidsInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求餐补的响应
 */
class MealSubsidyResponseHandler extends AbStringHttpResponseListener {
	
	MealSubsidyResponseHandler(FragmentDemoTest3 demoTest3Fragment) {
		this.demoTest3Fragment = demoTest3Fragment;
	}

	final FragmentDemoTest3 demoTest3Fragment;

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		demoTest3Fragment.loadingDialog.dismiss();
		Toast.makeText(demoTest3Fragment.getActivity(), "服务器连接异常",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		demoTest3Fragment.loadingDialog.dismiss();
		System.out.println("成功后接口返回的数据是"+content);
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			if(array.length() > 0){
				for(int i = 0 ; i < array.length();i++){
					JSONObject obj = (JSONObject) array.get(i);
					MealsubsidsInfo info = gson.fromJson(obj.toString(), MealsubsidsInfo.class);
					demoTest3Fragment.records.add(info);
				}
				// records is only appended to here, never cleared, so the rebuild loop below
				// covers every record the fragment already held plus the new ones.
				if(demoTest3Fragment.listA != null && demoTest3Fragment.listA.size() > 0){
					System.out.println("listview集合clear了");
					demoTest3Fragment.listA.clear();
				}				
				if(demoTest3Fragment.listB != null && demoTest3Fragment.listB.size() > 0){
					System.out.println("listview5集合clear了");
					demoTest3Fragment.listB.clear();
				}
				//将记录填充到list当中
				for(int i = 0 ; i < demoTest3Fragment.records.size();i++){				
					demoTest3Fragment.fillList(demoTest3Fragment.type,i,demoTest3Fragment.records);
				}
			}else{
				demoTest3Fragment.showEmpty();
				Toast.makeText(demoTest3Fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			demoTest3Fragment.loadingDialog.dismiss();
			// Checked because the fragment may already be detached from its activity when the
			// reply arrives.
			if (demoTest3Fragment.getActivity() != null)
				Toast.makeText(demoTest3Fragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}

}
