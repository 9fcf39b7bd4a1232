/*
 * Callbacks for the request that lists buses for the revenue fragment's bus spinner. onStart
 * stores a progress dialog on the fragment and onFinish dismisses it if one is set; failures are
 * only printed. onSuccess rebuilds busList with a placeholder row first and the parsed BusEx
 * entries after it, then sets a new BusAdapter on busIdSpinner.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.BusAdapter;
import com.zalmevik.qdbusoffice.model.BusEx;

import java.lang.reflect.Type;

class BusListResponseListener extends AbStringHttpResponseListener {
    final RevenueDailyFragment fragment;

    BusListResponseListener(RevenueDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onFinish() {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "提示", "正在获取车辆信息!", false);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("获得领导端的车辆信息:::::::::::" + content);
        // Clearing stops old rows from piling up across loads. busList itself must already exist,
        // because add below is called without a null check.
        if (fragment.busList != null && fragment.busList.size() > 0) {
            fragment.busList.clear();
        }
        //取消车辆选择
        //获得可以用的车辆Item
        BusEx bus = new BusEx();
        // This placeholder row has empty ids. BusSelectedListener2 recognises it by its busselfid
        // text and switches to busMode "qbcl".
        bus.setBusid("");
        bus.setBusselfid("全部车辆");
        bus.setCardid("");
        bus.setProductid("");
        bus.setRouteid("");
        fragment.busList.add(0, bus);


        Gson gson = new Gson();
        Type type = new BusExListToken(this).getType();
        // A malformed body leaves cachedBusList null, so the spinner ends up holding only the
        // placeholder. cachedBusList keeps the parsed buses apart from the placeholder.
        try {
            fragment.cachedBusList = gson.fromJson(content, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            fragment.cachedBusList = null;
        }

        if (fragment.cachedBusList != null) {
            fragment.busList.addAll(fragment.cachedBusList);
        }

        fragment.busListAdapter = new BusAdapter(fragment.getActivity(), fragment.busList);
        fragment.busIdSpinner.setAdapter(fragment.busListAdapter);
    }
}
