/*
 * Drives the summary screen of YYJHSelActivity: onStart and onFinish show and remove the
 * activity's progress dialog, and onFailure prints the error and shows a toast. onSuccess parses
 * the body with SelDisplanInfoTypeToken into selectedInfo and copies totals, percentages and the
 * info rows into the activity. infoList, set here, is the list that SelListItemClickListener
 * indexes by position, so the two must stay in step.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.RevenueDailyAdapter;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class SelListResponseListener extends AbStringHttpResponseListener {
    final YYJHSelActivity activity;

    SelListResponseListener(YYJHSelActivity activity) {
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
            // The result replaces selectedInfo even when it is null; a thrown parse error leaves
            // the old value and lands in the catch.
            activity.selectedInfo = (DisplanInfoModel) gson.fromJson(content, new SelDisplanInfoTypeToken(this).getType());
            if (activity.selectedInfo != null) {
                // Totals and trip counts are formatted by activity.decimalFormat; the vehicle
                // number below is not. If any step throws, the views already written keep their
                // new text.
                activity.planSumMile.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getMilePlanSum()))).toString());
                activity.planSumSeq.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getSeqPlanSum()))).toString());
                activity.finishSumMile.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getMileFinishSum()))).toString());
                activity.finishSumSeq.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getSeqFinishSum()))).toString());
                activity.nonSeqFinishSumMile.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getNonSeqMileFinishSum()))).toString());
                activity.vehicleNumberText.setText(new StringBuilder(String.valueOf(activity.selectedInfo.getVehicleNumber())).toString());
                activity.operatingTripText.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getYYSeq()))).toString());
                activity.nonOperatingTripText.setText(new StringBuilder(String.valueOf(activity.decimalFormat.format(activity.selectedInfo.getFYYSeq()))).toString());
                // Null or empty means a blank view; anything else is shown with "%" added, e.g.
                // "76.3" as "76.3%". The peak fields follow the same rule.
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
                // A non-empty list becomes infoList and gets a new RevenueDailyAdapter, so row
                // clicks resolve against these rows.
                if (activity.selectedInfo.getDisplanInfoList() != null && activity.selectedInfo.getDisplanInfoList().size() > 0) {
                    activity.infoList = activity.selectedInfo.getDisplanInfoList();
                    RevenueDailyAdapter adapter = new RevenueDailyAdapter(activity, activity.infoList);
                    activity.listView.setAdapter(adapter);
                } else {
                    // Null and empty lists both take this branch and show the toast.
                    Toast.makeText(activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                    // If earlier rows exist, they are cleared in place and an adapter over the now
                    // empty list is set, so the screen and the click handler's lookups both drop
                    // the old rows; e.g. 5 old rows become 0. With no earlier rows, only the toast
                    // appears.
                    if (activity.infoList != null && activity.infoList.size() > 0) {
                        activity.infoList.clear();
                        RevenueDailyAdapter adapter = new RevenueDailyAdapter(activity, activity.infoList);
                        activity.listView.setAdapter(adapter);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        error.printStackTrace();
        activity.showToast("\u8fde\u63a5\u8d85\u65f6");
    }

    @Override
    public void onFinish() {
        activity.removeProgressDialog();
    }
}
