/*
 * Loads the alert-type filter choices for ViolationsBusFragment. The reply is parsed as a list of
 * AleartType, and entries with a non-empty name are added to fragment.alertTypes. The list is then
 * bound to filterSpinner through an AlertTypeAdapter. A progress dialog is shown in onStart and
 * dismissed in onFinish, and a connection failure shows a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.AlertTypeAdapter;
import com.zalmevik.qdbusoffice.model.AleartType;

import java.util.List;

class AlertTypeResponseListener extends AbStringHttpResponseListener {
    final ViolationsBusFragment fragment;

    AlertTypeResponseListener(ViolationsBusFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(int statusCode, String content) {
        // 获取数据成功会调用这里
        System.out.println("车辆违规筛选条件返回的数据是" + content);
        Gson gson = new Gson();
        List<AleartType> alertTypeList = gson.fromJson(content, new AlertTypeListTypeToken(this).getType());
        if (alertTypeList != null && alertTypeList.size() > 0) {
            for (int i = 0; i < alertTypeList.size(); i++) {
                AleartType alertType = alertTypeList.get(i);
                if(alertType.getAlertName()!=null&&!alertType.getAlertName().equals("")){
                    // Names containing "超速" (speeding) are inserted at the front. For example, [A,
                    // 超速X, B] builds up as [A], then [超速X, A], then [超速X, A, B].
                    if(alertType.getAlertName().contains("超速")){
                        fragment.alertTypes.add(0,alertType);
                    }else{
                        fragment.alertTypes.add(alertType);
                    }
                }
            }
            if (fragment.alertTypes.size()>0) {
                // The catch-all "全部类型" entry with an empty value is added last, so it is the final
                // spinner item. AlertTypeSelectedListener turns it into an empty alertTypeId.
                AleartType alertType = new AleartType();
                alertType.setAlertValue("");
                alertType.setAlertName("全部类型");
                fragment.alertTypes.add(alertType);
                fragment.alertTypeAdapter = new AlertTypeAdapter(fragment.getActivity(), fragment.alertTypes);
                fragment.filterSpinner.setAdapter(fragment.alertTypeAdapter);
            }
        }
    }

    public void onStart() {
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "提示",
                "查询中,请稍后...");
    }

    public void onFinish() {
        // progressDialog is the dialog that onStart created for this request.
        fragment.progressDialog.dismiss();
    }

    public void onFailure(int statusCode, String content,
                          Throwable error) {
        error.printStackTrace();
        Toast.makeText(fragment.getActivity(), "获取车辆违规类型时与服务器连接异常!", Toast.LENGTH_SHORT).show();
    }

}
