/*
 * Handles the consumption-history reply for a FragmentDemoTest2, reading and changing its fields
 * directly. Each callback first dismisses the fragment's loading dialog. On success the body is
 * parsed as a JSON array. Each element becomes a ConsumeInfo through Gson and is appended to the
 * fragment's records. Then listA and listB are emptied and rebuilt by calling fillList once per
 * record index. An empty array calls showEmpty and toasts instead.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.ConsumeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

class ConsumeHistoryResponseHandler extends AbStringHttpResponseListener {
	
	ConsumeHistoryResponseHandler(FragmentDemoTest2 demoTest2Fragment) {
		this.demoTest2Fragment = demoTest2Fragment;
	}

	final FragmentDemoTest2 demoTest2Fragment;

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		demoTest2Fragment.loadingDialog.dismiss();
		Toast.makeText(demoTest2Fragment.getActivity(), "服务器连接异常",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		demoTest2Fragment.loadingDialog.dismiss();
		System.out.println("成功后接口返回的数据是"+content);
		Gson gson = new Gson();
		try {
			JSONArray array = new JSONArray(content);
			if(array.length() > 0){
				for(int i = 0 ; i < array.length();i++){
					JSONObject obj = (JSONObject) array.get(i);
					ConsumeInfo info = gson.fromJson(obj.toString(), ConsumeInfo.class);
					demoTest2Fragment.records.add(info);
				}
				// records is only appended to here, never cleared, so the rebuild loop below
				// covers every record the fragment already held plus the new ones.
				if(demoTest2Fragment.listA != null && demoTest2Fragment.listA.size() > 0){
					System.out.println("listview集合clear了");
					demoTest2Fragment.listA.clear();
				}				
				if(demoTest2Fragment.listB != null && demoTest2Fragment.listB.size() > 0){
					System.out.println("listview5集合clear了");
					demoTest2Fragment.listB.clear();
				}
				//将记录填充到list当中
				for(int i = 0 ; i < demoTest2Fragment.records.size();i++){				
					demoTest2Fragment.fillList(demoTest2Fragment.type,i,demoTest2Fragment.records);
				}
			}else{
				demoTest2Fragment.showEmpty();
				Toast.makeText(demoTest2Fragment.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			demoTest2Fragment.loadingDialog.dismiss();
			// Checked because the fragment may already be detached from its activity when the
			// reply arrives.
			if (demoTest2Fragment.getActivity() != null)
				Toast.makeText(demoTest2Fragment.getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
		}
	}

}
