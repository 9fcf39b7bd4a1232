/*
 * Handles the HTTP reply for CaiLiaoSelDetailActivity's stockbill query. The progress dialog is
 * shown in onStart and removed in onFinish. onSuccess parses a JSON array into stockbillList,
 * copies it into detailList and sets a new BusMaterialDetailAdapter on resultList.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.BusMaterialDetailAdapter;

import java.util.List;

class StockbillInfoResponseListener extends AbStringHttpResponseListener {
    final CaiLiaoSelDetailActivity activity;

    StockbillInfoResponseListener(CaiLiaoSelDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        error.printStackTrace();
        // Connection failures are logged and reported with a toast.
        activity.showToast("\u670D\u52A1\u5668\u8FDE\u63A5\u5F02\u5E38");
    }

    @Override
    public void onFinish()
    {
        activity.removeProgressDialog();
    }

    @Override
    public void onStart()
    {
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, String content)
    {
        try
        {
            System.out.println((new StringBuilder("\u8FDD\u89C4\u8FD4\u56DE")).append(content).toString());
            Gson gson = new Gson();
            // A null parse result, as Gson gives for empty content, leaves stockbillList null and
            // changes nothing on screen.
            activity.stockbillList = (List)gson.fromJson(content, (new StockbillInfoListType(this)).getType());
            if (activity.stockbillList != null)
            {
                if (activity.stockbillList.size() > 0)
                {
                    if (activity.detailList.size() > 0)
                    {
                        activity.detailList.clear();
                    }
                    activity.detailList.addAll(activity.stockbillList);
                    BusMaterialDetailAdapter adapter = new BusMaterialDetailAdapter(activity, activity.detailList);
                    activity.resultList.setAdapter(adapter);
                } else
                {
                    // An empty array still clears detailList and rebuilds the adapter, so the old
                    // rows disappear along with the toast.
                    Toast.makeText(activity, "\u6682\u65E0\u6570\u636E!", Toast.LENGTH_SHORT).show();
                    if (activity.detailList.size() > 0)
                    {
                        activity.detailList.clear();
                    }
                    BusMaterialDetailAdapter adapter = new BusMaterialDetailAdapter(activity, activity.detailList);
                    activity.resultList.setAdapter(adapter);
                }
            }
        }
        catch (Exception exception)
        {
            // Parse errors here are only logged, with no toast, unlike a connection failure.
            exception.printStackTrace();
        }
    }
}
