/*
 * Fills ArrangeListActivity's list with ReadyBusInfo rows from a JSON array response. onStart
 * stores a new ProgressDialog in activity.progress and onFinish dismisses that same dialog, so
 * onFinish relies on onStart having run first. onSuccess rebuilds readyBusInfos and the adapter;
 * onFailure only prints the error and body, leaving the list untouched.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.ReadyBusAdapter;
import com.zalmevik.qdbusoffice.model.ReadyBusInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReadyBusListResponseListener extends AbStringHttpResponseListener {
    final ArrangeListActivity activity;

    ReadyBusListResponseListener(ArrangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progress = ProgressDialog.show(activity.getActivity(), "\u63d0\u793a", "\u67e5\u8be2\u4e2d,\u8bf7\u7a0d\u540e...");
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("\u6210\u529f\u540e\u63a5\u53e3\u8fd4\u56de\u7684\u6570\u636e\u662f" + content);
        // The list is replaced before parsing. A JSONException therefore leaves it holding only
        // the elements parsed so far, while the list view keeps its old adapter, and shows a toast.
        activity.readyBusInfos = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is turned back into JSON text so Gson can map it onto ReadyBusInfo.
                ReadyBusInfo info = gson.fromJson(((JSONObject) jsonArray.get(i)).toString(), ReadyBusInfo.class);
                activity.readyBusInfos.add(info);
            }
            // An empty array shows a toast and returns before any adapter is set, so the list view
            // keeps its previous rows while readyBusInfos is already empty.
            if (activity.readyBusInfos.size() == 0) {
                Toast.makeText(activity.getActivity(), "\u65e0\u5f85\u53d1\u8f66\u6b21!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new ReadyBusAdapter over the freshly filled list is stored on the activity and set
            // on listView.
            activity.busAdapter = new ReadyBusAdapter(activity.getActivity(), activity.readyBusInfos);
            activity.listView.setAdapter(activity.busAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // The toast is skipped when getActivity() returns null, since there is no context to
            // show it in.
            if (activity.getActivity() != null)
                Toast.makeText(activity.getActivity(), "\u670d\u52a1\u7aef\u63a5\u53e3\u6570\u636e\u8fd4\u56de\u5f02\u5e38", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
        System.out.println("\u5931\u8d25\u540e\u8fd4\u56de\u7684\u6570\u636e" + content);
    }

    @Override
    public void onFinish() {
        activity.progress.dismiss();
    }
}
