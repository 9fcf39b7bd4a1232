/*
 * Handles the HTTP reply for CaiLiaoListActivity's organisation summary. onStart shows the
 * activity's progress dialog and onFinish removes it. onSuccess parses the JSON into a
 * StockbillOrgSum and stores it in selectedOrgSum. It then fills the name and total views, refills
 * orgSumList and sets a new OrgSumAdapter on opListView. Connection failures and parse errors end
 * in a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.OrgSumAdapter;
import com.zalmevik.qdbusoffice.model.StockbillOrgSum;

class OrgSumResponseListener extends AbStringHttpResponseListener {
    final CaiLiaoListActivity activity;

    OrgSumResponseListener(CaiLiaoListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        error.printStackTrace();
        activity.showToast("\u8FDE\u63A5\u8D85\u65F6");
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
            // OrgSumType's getType() tells Gson to build a StockbillOrgSum. A null result, as Gson
            // gives for empty content, leaves selectedOrgSum null and skips every screen update.
            activity.selectedOrgSum = (StockbillOrgSum)gson.fromJson(content, (new OrgSumType(this)).getType());
            if (activity.selectedOrgSum != null)
            {
                activity.clNameView.setText((new StringBuilder(String.valueOf(activity.selectedOrgSum.getName()))).toString());
                // The total passes through the activity's amountFormat before it is shown.
                activity.clTotalView.setText((new StringBuilder(String.valueOf(activity.amountFormat.format(activity.selectedOrgSum.getTotalSum())))).toString());
                // When the row list is null or empty, only a toast appears, and orgSumList and the
                // current adapter keep the previous rows.
                if (activity.selectedOrgSum.getListSum() != null && activity.selectedOrgSum.getListSum().size() > 0)
                {
                    if (activity.orgSumList.size() > 0)
                    {
                        activity.orgSumList.clear();
                    }
                    // The list is cleared and refilled in place, and a new adapter is then built
                    // over that same list.
                    activity.orgSumList.addAll(activity.selectedOrgSum.getListSum());
                    OrgSumAdapter adapter = new OrgSumAdapter(activity, activity.orgSumList);
                    activity.opListView.setAdapter(adapter);
                }
                else
                {
                    Toast.makeText(activity, "\u6682\u65E0\u6570\u636E", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (Exception exception)
        {
            // Any exception in parsing or filling the views, including a null name list, is logged
            // and reported by toast instead of propagating.
            exception.printStackTrace();
            activity.showToast("\u6570\u636E\u89E3\u6790\u5F02\u5E38");
        }
    }
}
