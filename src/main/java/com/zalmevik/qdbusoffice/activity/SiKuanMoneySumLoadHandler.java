/*
 * Handles the response listing money summaries for the fragment. onStart stores a progress dialog
 * in fragment.progressDialog and onFinish dismisses it, so both depend on that field. onSuccess
 * clears fragment.sums, refills it from a JSON array with Gson and sets a new OwnMoneySumAdapter
 * on the list. The item click listener later reads this same list by position.
 */
package com.zalmevik.qdbusoffice.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.OwnMoneySumAdapter;
import com.zalmevik.qdbusoffice.model.OwnMoneySum;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载数据的处理
 *
 */
class SiKuanMoneySumLoadHandler extends AbStringHttpResponseListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneySumLoadHandler(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // 显示进度框
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "提示",
                "查询中，请稍后...");
    }

    // 获取数据成功会执行这里
    @Override
    public void onSuccess(int statusCode, String content) {
        System.out.println("返回:" + content);

        try {
            // Clearing first makes a reload replace the summaries instead of appending to them.
            if (fragment.sums.size() > 0) {
                fragment.sums.clear();
            }
            Gson gson;
            gson = new Gson();
            OwnMoneySum mSum;
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                mSum = gson.fromJson(((JSONObject) array.get(i)).toString(),
                        OwnMoneySum.class);
                fragment.sums.add(mSum);
            }
            // Both branches install the same adapter; the empty case only adds a no-data toast.
            if (fragment.sums.size() == 0) {
                Toast.makeText(fragment.getActivity(), "暂无数据!",
                        Toast.LENGTH_SHORT).show();
                OwnMoneySumAdapter adapter = new OwnMoneySumAdapter(fragment
                        .getActivity(), fragment.sums);
                fragment.opListView.setAdapter(adapter);
            } else {

                OwnMoneySumAdapter adapter = new OwnMoneySumAdapter(fragment
                        .getActivity(), fragment.sums);
                fragment.opListView.setAdapter(adapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.sums.clear();
            // A detached fragment has no activity to build the adapter or the toast with, so both
            // are skipped; the list is still cleared.
            if (fragment.getActivity() != null) {
                fragment.opListView.setAdapter(new OwnMoneySumAdapter(fragment
                        .getActivity(), fragment.sums));
                Toast.makeText(fragment.getActivity(), "数据解析失败",
                        Toast.LENGTH_SHORT).show();
            }
        }

    }

    // 失败诶额返回这里
    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
        // Every failure shows the same timeout message, and sums and the list keep their previous
        // contents.
        Toast.makeText(fragment.getActivity(), "连接超时",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        fragment.progressDialog.dismiss();
    }
}
