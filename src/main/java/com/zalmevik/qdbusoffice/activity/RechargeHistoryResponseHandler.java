/*
 * Handles the recharge-history reply for a FragmentDemoTest, reading and changing its fields
 * directly. Each callback first dismisses the fragment's loading dialog. On success the body is
 * parsed as a JSON array. Each element becomes a RechargeInfo through Gson and is appended to the
 * fragment's records. Then listA and listB are emptied and rebuilt by calling fillList once per
 * record index. An empty array calls showEmpty and toasts instead.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.RechargeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class RechargeHistoryResponseHandler extends AbStringHttpResponseListener {
	
	RechargeHistoryResponseHandler(FragmentDemoTest demoTestFragment) {
		this.demoTestFragment = demoTestFragment;
	}

	final FragmentDemoTest demoTestFragment;

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		demoTestFragment.loadingDialog.dismiss();
		Toast.makeText(demoTestFragment.getActivity(), "服务器连接异常",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		demoTestFragment.loadingDialog.dismiss();
		System.out.println("成功后接口返回的数据是"+content);
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			if(array.length() > 0){
				for(int i = 0 ; i < array.length();i++){
					JSONObject obj = (JSONObject) array.get(i);
					RechargeInfo info = gson.fromJson(obj.toString(), RechargeInfo.class);
					demoTestFragment.records.add(info);
				}
				// records is only appended to here, never cleared, so the rebuild loop below
				// covers every record the fragment already held plus the new ones.
				if(demoTestFragment.listA != null && demoTestFragment.listA.size() > 0){
					System.out.println("listview集合clear了");
					demoTestFragment.listA.clear();
				}				
				if(demoTestFragment.listB != null && demoTestFragment.listB.size() > 0){
					System.out.println("listview5集合clear了");
					demoTestFragment.listB.clear();
				}
				//将记录填充到list当中
				for(int i = 0 ; i < demoTestFragment.records.size();i++){				
					demoTestFragment.fillList(demoTestFragment.type,i,demoTestFragment.records);
				}
			}else{
				demoTestFragment.showEmpty();
				Toast.makeText(demoTestFragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			demoTestFragment.loadingDialog.dismiss();
			// Checked because the fragment may already be detached from its activity when the
			// reply arrives.
			if (demoTestFragment.getActivity() != null)
				Toast.makeText(demoTestFragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}

}
