/*
 * Callbacks for the request that lists routes for the revenue fragment's route spinner. onStart
 * stores a progress dialog on the fragment and onFinish dismisses it if one is set; failures are
 * only printed. onSuccess rebuilds routeList with a placeholder first and the parsed
 * RouteInfoManager entries after it, then sets a new RouteSpinnerAdapter on routeSpinner.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.lang.reflect.Type;

class RouteListResponseListener extends AbStringHttpResponseListener {
    final RevenueDailyFragment fragment;

    RouteListResponseListener(RevenueDailyFragment fragment) {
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
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "提示", "正在获取线路信息!", false);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("获得领导端的线路信息:::::::::::" + content);
        if (fragment.routeList != null && fragment.routeList.size() > 0) {
            fragment.routeList.clear();
        }
        //取消线路选择
        RouteInfoManager item = new RouteInfoManager();
        // This placeholder has empty org and route ids. RouteSelectedListener2 finds it by its
        // route name and switches to routeMode "qbxl".
        item.setOrgid("");
        item.setRouteId("");
        item.setRouteName("全部线路");

        fragment.routeList.add(item);

        Gson gson = new Gson();
        Type type = new RouteListTypeToken2(this).getType();
        try {
            // A malformed body leaves cachedRouteList null, so the spinner shows only the
            // placeholder. cachedRouteList keeps the parsed routes apart from the placeholder.
            fragment.cachedRouteList = gson.fromJson(content, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            fragment.cachedRouteList = null;
        }

        if (fragment.cachedRouteList != null) {
            fragment.routeList.addAll(fragment.cachedRouteList);
        }

        fragment.routeAdapter = new RouteSpinnerAdapter(fragment.getActivity(), fragment.routeList);
        fragment.routeSpinner.setAdapter(fragment.routeAdapter);
    }
}
