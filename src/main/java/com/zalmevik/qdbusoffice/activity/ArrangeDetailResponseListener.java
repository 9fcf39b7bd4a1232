/*
 * Handles the reply to ArrangeListActivity's schedule query and picks the parsing path from
 * activity.dateType. For "today" the body becomes one DisplanInfoModel: its finished and planned
 * mileage and trip counts go into the activity's labels, and its plan details feed a
 * RevenueListAdapter. Any other query is parsed as a list and bound through an ArrangeAdapter
 * together with activity.dateStr. Malformed JSON is caught and handled like a null result, which
 * shows a toast about bad server data, and an empty list shows a "暂无数据" (no data) toast. onStart
 * and onFinish show and dismiss activity.progress.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.adapter.ArrangeAdapter;
import com.zalmevik.qdbusoffice.adapter.RevenueListAdapter;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;
import com.zalmevik.qdbusoffice.model.DisplanDetail;

import java.util.List;

class ArrangeDetailResponseListener extends AbStringHttpResponseListener {
    final ArrangeListActivity activity;

    ArrangeDetailResponseListener(ArrangeListActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, String content) {
        // 获取数据成功会调用这里
        System.out.println("成功后接口返回的数据是" + content);
        Gson gson = new Gson();
        // A "today" query returns one DisplanInfoModel with totals and plan details; any other query
        // returns a list of arrangements.
        if (activity.dateType == "today") {
            DisplanInfoModel arrangeDetail;
            try {
                arrangeDetail = gson.fromJson(content, DisplanInfoModel.class);
            } catch (JsonParseException e) {
                arrangeDetail = null;
            }
            if (arrangeDetail != null) {
                // Mileage values are formatted through the activity's decimalFormat, while trip
                // counts are added to the text unformatted.
                activity.mileFinishSum.setText("已完成里程(公里):" + activity.decimalFormat.format(arrangeDetail.getMileFinishSum()));
                activity.mileagePlanSum.setText("计划总里程(公里):" + activity.decimalFormat.format(arrangeDetail.getMilePlanSum()));
                activity.seqFinishSum.setText("完成车次:" + arrangeDetail.getSeqFinishSum());
                activity.seqPlanSum.setText("计划车次:" + arrangeDetail.getSeqPlanSum());
                activity.mileNotFinishSum.setText("已完成的非营运里程(公里):" + activity.decimalFormat.format(arrangeDetail.getNonSeqMileFinishSum()));
                List<DisplanDetail> displanDetails = arrangeDetail.getDisplanDetailList();
                // getDisplanDetailList must return a list here, and a size of 0 leads to the
                // no-data toast instead of a new adapter.
                if (displanDetails.size() > 0) {
                    activity.readyBusAdapter = new RevenueListAdapter(activity.activity, displanDetails);
                    activity.listView.setAdapter(activity.readyBusAdapter);
                } else {
                    Toast.makeText(activity.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                // arrangeDetail is null when parsing threw JsonParseException or Gson returned no
                // object.
                Toast.makeText(activity.getActivity(), "服务端接口数据返回异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            List arranges;
            try {
                // The type token built from this listener tells Gson what to produce, and the
                // result is used as a raw List.
                arranges = (List) gson.fromJson(content, new ArrangeListTypeToken2(this).getType());
            } catch (JsonParseException e) {
                arranges = null;
            }
            if (arranges != null) {
                if (arranges.size() > 0) {
                    activity.planAdapter = new ArrangeAdapter(activity.activity, arranges, activity.dateStr);
                    activity.listView.setAdapter(activity.planAdapter);
                } else {
                    Toast.makeText(activity.getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.getActivity(), "服务端接口数据返回异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onStart() {
        activity.progress = ProgressDialog.show(activity.getActivity(), "提示",
                "查询中,请稍后...");
    }

    public void onFinish() {
        // progress is the dialog created in onStart for this request.
        activity.progress.dismiss();
    }

    public void onFailure(int statusCode, String content,
                          Throwable error) {
        error.printStackTrace();
        Toast.makeText(activity.getActivity(), "服务端连接异常", Toast.LENGTH_SHORT).show();
    }

}
