/*
 * Handles the response for the target day detail screen. onSuccess unwraps the body with
 * EventLogger.parseResponse, parses it into activity.dayBeans, adds one header cell per
 * organisation of the first bean, then sets a new TargetDayDetailAdapter on the list. onStart does
 * nothing while onFinish dismisses activity.progressDialog, so the caller has to show that dialog
 * before the request starts.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.model.TargetDayBean;
import com.zalmevik.qdbusoffice.model.TargetDayItemBean;
import com.zalmevik.qdbusoffice.util.EventLogger;

import java.util.List;

//加载数据的处理
class TargetDayDetailLoadHandler extends AbStringHttpResponseListener {

    final TargetDayDetailActivity activity;

    TargetDayDetailLoadHandler(TargetDayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    // 获取数据成功会执行这里
    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("得到的结果是:"+content);
        try {
            activity.dayBeans = TargetDayBean.analysisJson(EventLogger.parseResponse(content));
            if(activity.dayBeans!=null ){
                if(activity.dayBeans.size()!=0){
                    //添加表头的组织名称
                    List<TargetDayItemBean> orgdata = activity.dayBeans.get(0).getOrgdata();//取出所有的组织列表
                    for(int index=0;index<orgdata.size();index++){
                        activity.addOrgItem(activity.orgLayout,index,orgdata);
                    }
                    // The activity is passed twice: once as the adapter's owner and once as the
                    // Context used for inflation.
                    activity.adapter = new TargetDayDetailAdapter(activity,activity,R.layout.item2,activity.dayBeans);
                    activity.listView.setAdapter(activity.adapter);
                }else{
                    Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
                }

            }else{
                // A null parse result and any exception both show the same message.
                Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT).show();
        }

    }

    // 失败诶额返回这里
    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        // A failure is logged and shown as a toast.
        System.out.println("出错了");
        Toast.makeText(activity, "获取异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        activity.progressDialog.dismiss();
    }

}
