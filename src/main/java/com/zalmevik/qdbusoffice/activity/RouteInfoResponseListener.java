/*
 * Fills the route spinner of ViolationsBusFragment. Each successful reply resets
 * fragment.routeInfos to a single "全部线路" (all routes) entry with empty ids. It then appends the
 * parsed list, also kept in fragment.routeList, and binds the result to roadSpinner through a
 * RouteSpinnerAdapter. A progress dialog covers the request, and a failure is only logged.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.RouteSpinnerAdapter;
import com.zalmevik.qdbusoffice.model.RouteInfoManager;

import java.util.List;

class RouteInfoResponseListener extends AbStringHttpResponseListener {

    final  ViolationsBusFragment fragment;

    RouteInfoResponseListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }


    public void onSuccess(int statusCode, String content) {
        // 获取数据成功会调用这里
        System.out.println("获得领导端的线路信息:::::::::::" + content);
        // Clearing first stops routes from an earlier reply from piling up. routeInfos must
        // already exist, because add is called on it without a null check.
        if (fragment.routeInfos != null && fragment.routeInfos.size() > 0) {
            fragment.routeInfos.clear();
        }
        RouteInfoManager manager = new RouteInfoManager();
        manager.setOrgid("");
        manager.setRouteId("");
        manager.setRouteName("全部线路");
        fragment.routeInfos.add(manager);
        Gson gson = new Gson();
        try {
            fragment.routeList = (List) gson.fromJson(content, new RouteInfoListTypeToken(this).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            // After malformed JSON the spinner still gets the all-routes entry on its own.
            fragment.routeList = null;
        }
        if (fragment.routeList != null) {
            fragment.routeInfos.addAll(fragment.routeList);
        }
        fragment.routeAdapter = new RouteSpinnerAdapter(fragment.getActivity(), fragment.routeInfos);
        fragment.roadSpinner.setAdapter(fragment.routeAdapter);

    }

    public void onStart() {
        fragment.loadingDialog = ProgressDialog.show(fragment.getActivity(), "提示", "正在获取线路信息!", false);

    }

    public void onFinish() {
        // The null check lets onFinish run even when no dialog was created.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }

    public void onFailure(int statusCode, String content,
                          Throwable error) {
        error.printStackTrace();
    }
}
