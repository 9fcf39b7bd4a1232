/*
 * Handles the HTTP response for YYJHDetailActivity: onStart shows the activity's progress dialog,
 * and onSuccess parses the JSON body into a DisplanInfoModel and writes its totals, rates and
 * detail rows into the activity's views. onFailure prints the error and toasts a fixed message,
 * and onFinish removes the progress dialog. All state lives on the activity, mainly selectedInfo
 * and detailList, which this listener overwrites. DisplanInfoTypeToken2 supplies Gson with the
 * model type.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.RevenueListAdapter;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class DetailPlanResponseListener extends AbStringHttpResponseListener {
    final YYJHDetailActivity activity;

    DetailPlanResponseListener(YYJHDetailActivity activity) {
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
            // Assigned before the null check, so a null parse result also replaces the activity's
            // previous selectedInfo with null; a parse exception skips the assignment and goes to
            // the catch.
            activity.selectedInfo = (DisplanInfoModel)gson.fromJson(content, new DisplanInfoTypeToken2(this).getType());
            // On null nothing below runs and every view keeps its old text.
            if (activity.selectedInfo != null) {
                // Each numeric total is passed through activity.df.format and shown as is; the
                // StringBuilder and String.valueOf wrapping does not change the text. If a later
                // step throws, views set before it keep their new text.
                activity.milePlanSumView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getMilePlanSum()))).toString());
                activity.seqPlanSumView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getSeqPlanSum()))).toString());
                activity.mileFinishSumView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getMileFinishSum()))).toString());
                activity.seqFinishSumView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getSeqFinishSum()))).toString());
                activity.nonSeqMileFinishSumView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getNonSeqMileFinishSum()))).toString());
                // The vehicle number is shown raw, without df.format.
                activity.vehicleNumberView.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getVehicleNumber())).toString());
                activity.operatingTripView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getYYSeq()))).toString());
                activity.nonOperatingTripView.setText(new StringBuilder(String.valueOf(activity.df.format(activity.selectedInfo.getFYYSeq()))).toString());
                // A null or empty rate clears the view; otherwise a percent sign is appended, e.g.
                // "92.5" shows as "92.5%". The two peak values below follow the same rule.
                if (activity.selectedInfo.getSeqCompletionRate() == null || activity.selectedInfo.getSeqCompletionRate().equals("")) {
                    activity.trainCompletionRateView.setText("");
                } else {
                    activity.trainCompletionRateView.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getSeqCompletionRate())).append("%").toString());
                }
                if (activity.selectedInfo.getMorningPeak() == null || activity.selectedInfo.getMorningPeak().equals("")) {
                    activity.earlyPeakTripView.setText("");
                } else {
                    activity.earlyPeakTripView.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getMorningPeak())).append("%").toString());
                }
                if (activity.selectedInfo.getEveingPeak() == null || activity.selectedInfo.getEveingPeak().equals("")) {
                    activity.latePeakTripView.setText("");
                } else {
                    activity.latePeakTripView.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getEveingPeak())).append("%").toString());
                }
                // Only a non-empty detail list replaces detailList and installs a new
                // RevenueListAdapter; an empty list shows a toast and leaves the old rows on
                // screen, and a null list changes nothing.
                if (activity.selectedInfo.getDisplanDetailList() != null && activity.selectedInfo.getDisplanDetailList().size() > 0) {
                    activity.detailList = activity.selectedInfo.getDisplanDetailList();
                    RevenueListAdapter adapter = new RevenueListAdapter(activity, activity.detailList);
                    activity.opListView.setAdapter(adapter);
                } else if (activity.selectedInfo.getDisplanDetailList() != null && activity.selectedInfo.getDisplanDetailList().size() == 0) {
                    Toast.makeText(activity, "\u6682\u65e0\u8425\u8fd0\u751f\u4ea7\u6570\u636e!", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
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
