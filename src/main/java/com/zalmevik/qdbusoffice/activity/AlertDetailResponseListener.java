/*
 * Callbacks for an HTTP string request that fetches alert details. onStart shows the activity's
 * progress dialog and onFinish removes it. onSuccess turns each element of the JSON array back
 * into text and hands it to Gson as an AlertDetail, then shows the result in the activity's list
 * view. Failures are only printed.
 */
package com.zalmevik.qdbusoffice.activity;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.AlertDetailAdapter;
import com.zalmevik.qdbusoffice.model.AlertDetail;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AlertDetailResponseListener extends AbStringHttpResponseListener {
    final AlertDetailActivity activity;

    AlertDetailResponseListener(AlertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
        System.out.println("失败后返回的数据" + content);
    }

    @Override
    public void onFinish() {
        activity.removeProgressDialog();
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("成功后接口返回的数据是" + content);
        // The list is replaced before parsing, so activity.details is a fresh list even when
        // parsing then fails or yields nothing.
        activity.details = new ArrayList<AlertDetail>();
        Gson gson = new Gson();

        try {
            // Content must be a JSON array. Otherwise the JSONException is printed, a toast is
            // shown and the adapter is not changed.
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                // Each array element must be a JSON object for this cast to succeed.
                JSONObject object = (JSONObject) array.get(i);

                AlertDetail alert = gson
                        .fromJson(object.toString(), AlertDetail.class);
                activity.details.add(alert);

            }
            // An empty array shows a toast and returns before the adapter is replaced, so the list
            // view keeps whatever it showed before.
            if (activity.details.size() == 0) {
                activity.showToast("暂无数据");
                return;
            }
            // Each successful load builds a new adapter over details rather than updating the old
            // one.
            activity.adapter = new AlertDetailAdapter(activity.activity, activity.details);
            activity.listView.setAdapter(activity.adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("数据解析失败");
        }
    }
}
