/*
 * Handles the HTTP reply for a YYJHActivity by parsing it with Gson into a DisplanInfoModel and
 * writing its totals, trip counts and rates into the activity's views. onStart shows the
 * activity's progress dialog, and onFinish removes it. The parsed model is kept in the activity's
 * selectedInfo field. Its row list goes into infoList, which DisplanItemClickListener later reads
 * by position.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.RevenueDailyAdapter;
import com.zalmevik.qdbusoffice.model.DisplanInfoModel;

class DisplanInfoResponseListener extends AbStringHttpResponseListener{

  final YYJHActivity owner;
  DisplanInfoResponseListener(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onFailure(int statusCode, String content, Throwable error) {
    // A failure only logs the stack trace and shows a timeout toast, whatever the status code.
    error.printStackTrace();
    owner.showToast("连接超时");
  }

  @Override
  public void onFinish() {
    owner.removeProgressDialog();
  }

  @Override
  public void onStart() {
    owner.showProgressDialog();
  }

  @Override
  public void onSuccess(int statusCode, String content) {
    // Any exception during parsing or binding is logged and reported with a toast; the views can
    // still be left partly filled.
    try {
					System.out.println("违规返回" + content);
					Gson gson = new Gson();
					// The result is assigned before any check, so a null parse also clears the
					// previous selectedInfo and leaves the views untouched.
					owner.selectedInfo = (DisplanInfoModel) gson.fromJson(content,
					    new DisplanInfoTypeToken(this).getType());
					if (owner.selectedInfo != null) {

						// Numeric totals go through the activity's df, while the
						// vehicle number is shown as it comes.
						owner.milePlanSumView.setText(owner.df
						    .format(owner.selectedInfo.getMilePlanSum())
						    + "");

						owner.seqPlanSumView.setText(owner.df
						    .format(owner.selectedInfo.getSeqPlanSum())
						    + "");

						owner.mileFinishSumView.setText(owner.df
						    .format(owner.selectedInfo.getMileFinishSum())
						    + "");

						owner.seqFinishSumView.setText(owner.df
						    .format(owner.selectedInfo.getSeqFinishSum())
						    + "");

						owner.nonSeqMileFinishSumView.setText(owner.df
						    .format(owner.selectedInfo.getNonSeqMileFinishSum())
						    + "");

						owner.vehicleNumberView.setText(owner.selectedInfo
						    .getVehicleNumber()
						    + "");

						owner.operatingTripView.setText(owner.df
								.format(owner.selectedInfo.getYYSeq()) + "");

						owner.nonOperatingTripView.setText(owner.df
						    .format(owner.selectedInfo.getFYYSeq()) + "");

						// Rate fields are strings and are shown with a "%" suffix, so "85.5"
						// becomes "85.5%". A null or empty value blanks the view rather than
						// showing a bare "%".
						if (owner.selectedInfo.getSeqCompletionRate() != null
								&& !owner.selectedInfo.getSeqCompletionRate().equals(
										"")) {
							owner.trainCompletionRateView.setText(owner.selectedInfo
									.getSeqCompletionRate()
									+ "%");
						} else {
							owner.trainCompletionRateView.setText("");
						}

						if (owner.selectedInfo.getMorningPeak() != null
								&& !owner.selectedInfo.getMorningPeak().equals("")) {
							owner.earlyPeakTripView
									.setText(owner.selectedInfo.getMorningPeak()
											+ "%");
						} else {
							owner.earlyPeakTripView.setText("");
						}

						if (owner.selectedInfo.getEveingPeak() != null
								&& !owner.selectedInfo.getEveingPeak().equals("")) {
							owner.latePeakTripView.setText(owner.selectedInfo
									.getEveingPeak()
									+ "%");
						} else {
							owner.latePeakTripView.setText("");
						}

						// Only a non-empty list replaces infoList and the adapter. With no rows,
						// the old list and adapter stay in place and a no-data toast appears, so
						// item clicks still index the previous rows.
						if (owner.selectedInfo.getDisplanInfoList() != null
								&& owner.selectedInfo.getDisplanInfoList().size() > 0) {
							owner.infoList = owner.selectedInfo.getDisplanInfoList();
							RevenueDailyAdapter revenueAdapter = new RevenueDailyAdapter(
								owner, owner.infoList);
							owner.opListView.setAdapter(revenueAdapter);
						} else {
							Toast.makeText(owner, "暂无数据", Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					owner.showToast("数据解析失败");
				}
  }
}
