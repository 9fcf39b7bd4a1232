/*
 * Loads route detail figures into YYJHSelDetailActivity. onStart shows the activity's progress
 * dialog and onFinish removes it. onSuccess turns the JSON body into a DisplanInfoModel via
 * DetailDisplanInfoTypeToken and copies its sums, trip counts, percentages and detail rows into
 * the activity's text views and listView, while onFailure prints the error and shows a toast. The
 * listener keeps no state of its own and writes selectedInfo and detailList on the activity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.RevenueListAdapter;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class DetailResponseListener extends AbStringHttpResponseListener {
    final YYJHSelDetailActivity activity;

    DetailResponseListener(YYJHSelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            System.out.println("\u8fdd\u89c4\u8fd4\u56de" + content);
            Gson gson = new Gson();
            // selectedInfo is overwritten even when Gson returns null; when fromJson throws, the
            // old value stays and control goes to the catch, which only prints the trace.
            activity.selectedInfo = (DisplanInfoModel)gson.fromJson(content, new DetailDisplanInfoTypeToken(this).getType());
            if (activity.selectedInfo != null) {
                // Sums and trip counts are passed through activity.decimalFormat.format, and the
                // StringBuilder wrapping leaves that text unchanged. A failure part way leaves
                // earlier views updated and later ones stale.
                activity.planSumMile.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getMilePlanSum()))).toString());
                activity.planSumSeq.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getSeqPlanSum()))).toString());
                activity.finishSumMile.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getMileFinishSum()))).toString());
                activity.finishSumSeq.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getSeqFinishSum()))).toString());
                activity.nonSeqFinishSumMile.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getNonSeqMileFinishSum()))).toString());
                // Unlike the other counts, the vehicle number skips decimalFormat.
                activity.vehicleNumberText.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getVehicleNumber())).toString());
                activity.operatingTripText.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getYYSeq()))).toString());
                activity.nonOperatingTripText.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getFYYSeq()))).toString());
                // A null or empty completion rate blanks the view, and any other value gets "%"
                // appended, so "88" becomes "88%"; the morning and evening peaks repeat this.
                if (activity.selectedInfo.getSeqCompletionRate() == null || activity.selectedInfo.getSeqCompletionRate().equals("")) {
                    activity.completionRateText.setText("");
                } else {
                    activity.completionRateText.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getSeqCompletionRate())).append("%").toString());
                }
                if (activity.selectedInfo.getMorningPeak() == null || activity.selectedInfo.getMorningPeak().equals("")) {
                    activity.earlyPeakText.setText("");
                } else {
                    activity.earlyPeakText.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getMorningPeak())).append("%").toString());
                }
                if (activity.selectedInfo.getEveingPeak() == null || activity.selectedInfo.getEveingPeak().equals("")) {
                    activity.latePeakText.setText("");
                } else {
                    activity.latePeakText.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getEveingPeak())).append("%").toString());
                }
                // A non-empty list becomes detailList and gets a new RevenueListAdapter on
                // listView. An empty list only shows a toast, so rows from an earlier response
                // stay visible, and a null list does nothing.
                if (activity.selectedInfo.getDisplanDetailList() != null && activity.selectedInfo.getDisplanDetailList().size() > 0) {
                    activity.detailList = activity.selectedInfo.getDisplanDetailList();
                    RevenueListAdapter adapter = new RevenueListAdapter(activity, activity.detailList);
                    activity.listView.setAdapter(adapter);
                } else if (activity.selectedInfo.getDisplanDetailList() != null && activity.selectedInfo.getDisplanDetailList().size() == 0) {
                    Toast.makeText(activity, "\u6682\u65e0\u8425\u8fd0\u751f\u4ea7\u6570\u636e!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
        activity.showToast("\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38");
    }

    @Override
    public void onFinish() {
        activity.removeProgressDialog();
    }
}
