/*
 * Handles the server reply for the violation summary screen. On success it parses the body into
 * the activity's alertReturnInfo and copies the summary and per-type lists into alertSums and
 * alertTypeSums. It then binds alertSums to the list view through an AlertSumAdapter and adds one
 * sum row for each type entry. onStart and onFinish show and remove the activity's progress dialog
 * around the request, and onFailure only logs and shows a toast. All state lives in
 * ViolationBusListActivity fields, so the listener only works with that activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.AlertSumAdapter;
import com.zalmevik.qdbusoffice.model.AlertReturnInfo;
import com.zalmevik.qdbusoffice.model.AlertTypeSumInfo;

class AlertInfoResponseListener extends AbStringHttpResponseListener {
    final  ViolationBusListActivity activity;

    AlertInfoResponseListener(ViolationBusListActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, String content) {
        // 获取数据成功会调用这里
        try {

            System.out.println("违规返回" + content);

            Gson gson = new Gson();
            // The whole body is parsed as one AlertReturnInfo; any exception in this block is
            // caught below, printed and reported with a toast.
            activity.alertReturnInfo = gson.fromJson(content, new AlertInfoTypeToken(this).getType());
            if(activity.alertReturnInfo!=null){
                // Each list is replaced only when the reply holds entries, so an empty list from
                // the server leaves the earlier alertSums or alertTypeSums in place.
                if(activity.alertReturnInfo.getAlertInfoSUMList().size()>0){
                    activity.alertSums = activity.alertReturnInfo.getAlertInfoSUMList();
                }
                if(activity.alertReturnInfo.getAlertTypeSumInfoList().size()>0){
                    activity.alertTypeSums = activity.alertReturnInfo.getAlertTypeSumInfoList();
                }
            }
            // While alertSums is still null, neither the list nor noDataView is touched.
            if (activity.alertSums!=null) {
                if (activity.alertSums.size() > 0) {
                    if (activity.noDataView.getVisibility() == View.VISIBLE) {
                        activity.noDataView.setVisibility(View.INVISIBLE);
                    }
                    activity.alertAdapter = new AlertSumAdapter(activity,activity.alertSums);
                    activity.listView.setAdapter(activity.alertAdapter);
                    if(activity.alertTypeSums!=null&&activity.alertTypeSums.size()>0){
                        for (int i = 0;i<activity.alertTypeSums.size();i++) {
                            AlertTypeSumInfo alertTypeSumInfo = activity.alertTypeSums.get(i);
                            // Each entry goes to addSumRow with its position, so three type
                            // entries give rows 0, 1 and 2.
                            activity.addSumRow(alertTypeSumInfo, i);
                        }
                    }
                }else if(activity.alertSums.size()==0) {
                    // An empty summary list shows noDataView and keeps the previous adapter.
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("数据解析失败");
        }
    }

    public void onStart() {
        activity.showProgressDialog();

    }

    public void onFinish() {

        activity.removeProgressDialog();
    }

    public void onFailure(int statusCode, String content,
                          Throwable error) {
        error.printStackTrace();
        activity.showToast("连接超时");
    }

}
