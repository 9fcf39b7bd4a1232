/*
 * Callbacks for the request that lists Arrange records for ReadyBusFragment. onStart stores a
 * progress dialog on the fragment and onFinish dismisses it; onFailure shows a connection-error
 * toast. onSuccess parses the body through ArrangeListTypeToken and has three outcomes. A
 * non-empty list replaces the list adapter and hides the no-data view, an empty list shows that
 * view, and a null or unparseable result shows a data-error toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.model.Arrange;

import java.lang.reflect.Type;
import java.util.List;

class ReadyBusResponseListener extends AbStringHttpResponseListener {
    final ReadyBusFragment fragment;

    ReadyBusResponseListener(ReadyBusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
        Toast.makeText(fragment.getActivity(), "服务端连接异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onStart() {
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "提示", "查询中,请稍后...");
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("成功后接口返回的数据是" + content);
        List<Arrange> alerts = null;
        Gson gson = new Gson();
        Type type = new ArrangeListTypeToken(this).getType();
        try {
            // Gson returns null for an empty body, which leads to the same error toast as a parse
            // failure.
            alerts = gson.fromJson(content, type);
        } catch (JsonParseException e) {
            alerts = null;
        }
        if (alerts != null) {
            if (alerts.size() > 0) {
                if (fragment.noDataView.getVisibility() == View.VISIBLE) {
                    fragment.noDataView.setVisibility(View.GONE);
                }
                // The adapter also receives the fragment's tomorrowDate. In the empty case below,
                // the previous adapter stays set under the no-data view.
                fragment.readyBusAdapter = new ArrangeAdapter(fragment.activity, alerts, fragment.tomorrowDate);
                fragment.listView.setAdapter(fragment.readyBusAdapter);
            } else {
                //无数据
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(fragment.getActivity(), "服务端接口数据返回异常", Toast.LENGTH_SHORT).show();
        }
    }
}
