/*
 * Handles the HTTP reply for CaiLiaoXHSelListActivity's organisation summary. onStart shows the
 * activity's progress dialog and onFinish removes it. onSuccess parses a StockbillOrgSum into
 * selectedOrgSum and shows its name and formatted total. It then rebuilds orgSumList and sets a
 * new OrgSumAdapter on opListView.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.OrgSumAdapter;
import com.zalmevik.qdbusoffice.model.StockbillOrgSum;

class XhOrgSumResponseListener extends AbStringHttpResponseListener {
    final CaiLiaoXHSelListActivity activity;

    XhOrgSumResponseListener(CaiLiaoXHSelListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error)
    {
        error.printStackTrace();
        // Connection failures are logged and reported with a toast.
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
            // A null parse result, as Gson gives for empty content, leaves selectedOrgSum null and
            // skips every screen update.
            activity.selectedOrgSum = (StockbillOrgSum)gson.fromJson(content, (new XhOrgSumType(this)).getType());
            if (activity.selectedOrgSum != null)
            {
                activity.clNameView.setText((new StringBuilder(String.valueOf(activity.selectedOrgSum.getName()))).toString());
                activity.clTotalView.setText((new StringBuilder(String.valueOf(activity.amountFormat.format(activity.selectedOrgSum.getTotalSum())))).toString());
                // The list is cleared before the rows are checked, so a reply with no rows empties
                // the screen rather than keeping the previous rows.
                if (activity.orgSumList.size() > 0)
                {
                    activity.orgSumList.clear();
                }
                if (activity.selectedOrgSum.getListSum() != null && activity.selectedOrgSum.getListSum().size() > 0)
                {
                    activity.orgSumList.addAll(activity.selectedOrgSum.getListSum());
                    OrgSumAdapter adapter = new OrgSumAdapter(activity, activity.orgSumList);
                    activity.opListView.setAdapter(adapter);
                } else
                {
                    // The adapter is still rebuilt over the now-empty list, so the old rows are no
                    // longer shown.
                    Toast.makeText(activity, "\u6682\u65E0\u6570\u636E", Toast.LENGTH_SHORT).show();
                    OrgSumAdapter adapter = new OrgSumAdapter(activity, activity.orgSumList);
                    activity.opListView.setAdapter(adapter);
                }
            }
        }
        catch (Exception exception)
        {
            // Parse errors are only logged, with no toast.
            exception.printStackTrace();
        }
    }
}
