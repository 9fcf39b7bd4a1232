/*
 * Receives the response of an alert-summary request and fills the owning activity's list with it.
 * The HTTP library calls onStart, then onSuccess, then onFinish, so the progress dialog shown at
 * the start is removed at the end. onSuccess parses the body as a JSON array, turns each object
 * into an AlertSum with Gson, adds it to activity.sums and then installs a new adapter over that
 * list.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.AlertSumAdapter;
import com.zalmevik.qdbusoffice.model.AlertSum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//接口请求的回调
class AlertInfoListLoadHandler extends AbStringHttpResponseListener {

    final AlertInfoListActivity activity;

    AlertInfoListLoadHandler(AlertInfoListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    // 获取数据成功会执行这里
    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("成功后接口返回的数据是"+content);
        Gson gson = new Gson();
        try {
            // Items are appended without clearing sums, so entries from earlier calls stay in
            // the list.
            JSONArray array = new JSONArray(content);

            for(int i=0;i<array.length();i++){
                AlertSum item = gson.fromJson(((JSONObject) array.get(i)).toString(), AlertSum.class);
                activity.sums.add(item);
            }
            // The check runs on the accumulated list, so the no-data view appears only when no
            // call so far has added an item.
            if(activity.sums.size()==0){//表示无数据
                activity.noDataView.setVisibility(View.VISIBLE);
            }else{//表示有数据
                if(activity.noDataView.getVisibility()==View.VISIBLE){
                    activity.noDataView.setVisibility(View.INVISIBLE);
                }
                // A fresh adapter is built on each success instead of refreshing the old one.
                activity.alertAdapter = new AlertSumAdapter(activity.context, activity.sums);
                activity.listView.setAdapter(activity.alertAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("数据解析失败");
        }

    }



    @Override
    public void onFinish() {
        activity.removeProgressDialog();
    }
}
