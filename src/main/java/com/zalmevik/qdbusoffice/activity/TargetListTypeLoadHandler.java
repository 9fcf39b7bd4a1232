/*
 * Loads the target types for the fragment's type spinner. onSuccess unwraps the body with
 * EventLogger.parseResponse, parses it into fragment.typeList, copies it into typeChoices and sets
 * a new TargetTypeAdapter on the spinner. onStart does nothing while onFinish dismisses
 * fragment.progressDialog, which therefore has to be set before the request starts.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.zalmevik.qdbusoffice.adapter.TargetTypeAdapter;
import com.zalmevik.qdbusoffice.model.TargetTypeBean;
import com.zalmevik.qdbusoffice.util.EventLogger;

// 加载数据的处理
class TargetListTypeLoadHandler extends AbStringHttpResponseListener {

    final TargetListFragment fragment;

    TargetListTypeLoadHandler(TargetListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    // 获取数据成功会执行这里
    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("得到的结果是:" + content);
        try {
            String str = EventLogger.parseResponse(content);
            fragment.typeList = TargetTypeBean.analysisJson(str);
            // 在数据适配器里面赋值
            if (fragment.typeList != null && fragment.typeList.size() > 0) {
                if (fragment.typeChoices.size() > 0) {
                    fragment.typeChoices.clear();
                }
                // typeChoices keeps its own list object and only its contents are replaced.
                fragment.typeChoices.addAll(fragment.typeList);
            }
            fragment.spinnerAdapter = new TargetTypeAdapter(fragment.getActivity(),
                    fragment.typeChoices);
            fragment.typeSpinner.setAdapter(fragment.spinnerAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            // The toast is skipped when the fragment is detached, because there is no activity to
            // show it on.
            if (fragment.getActivity() != null)
                Toast.makeText(fragment.getActivity(), "获取异常!", Toast.LENGTH_SHORT).show();
        }

    }

    // 失败诶额返回这里
    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        System.out.println("出错了");
        // Every failure shows the same message, and the spinner keeps its previous adapter.
        Toast.makeText(fragment.getActivity(), "获取异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        fragment.progressDialog.dismiss();
    }

}
