/*
 * Handles the HTTP summary request for YingShouListActivity: onStart shows the progress dialog and
 * onFinish removes it. onSuccess parses the JSON into a DssticketreceiptOrgSum kept as the
 * activity's selectedSummary, writes its name and figures into the text views through moneyFormat,
 * and refills the summaries list and list adapter from its sub-organisation sums. Parse or view
 * errors are printed and shown as a toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.IncomeAdapter;

// 联网查询数据
class YingShouListSummaryListener extends AbStringHttpResponseListener {
	final YingShouListActivity activity;

	YingShouListSummaryListener(YingShouListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {

		try {
			System.out.println("违规返回"
					+ content);
			Gson gson = new Gson();
			// Gson returns null for empty content, and then nothing on screen is changed.
			activity.selectedSummary = gson.fromJson(content,
					new YingShouListOrgSumTypeToken(this).getType());
			if (activity.selectedSummary != null) {
				activity.srNameView.setText(activity.selectedSummary.getName()
						+ "");
				activity.mileageView.setText(activity.moneyFormat
						.format(activity.selectedSummary.getMiles()) + "");
				activity.incomeView.setText(activity.moneyFormat
						.format(activity.selectedSummary.getIncome()) + "");

				activity.freightView.setText(activity.moneyFormat.format(activity.selectedSummary.getGeneralTicketNum()) + "");
				activity.vehicleMileageView.setText(activity.moneyFormat.format(activity.selectedSummary.getMileIncome()) + "");
				// The IC-card and cash rates get a "%" appended; every other figure is shown as
				// the plain formatted number.
				activity.icCardAmountView.setText(activity.moneyFormat.format(activity.selectedSummary.getICTicketRate()) + "%");
				activity.cashView.setText(activity.moneyFormat.format(activity.selectedSummary.getCashTicketRate()) + "%");
				activity.passengerCashView.setText(activity.moneyFormat.format(activity.selectedSummary.getManCashIncome()) + "");
				activity.passengerFreightView.setText(activity.moneyFormat.format(activity.selectedSummary.getManTicket()) + "");
				activity.nonPassengerCashView.setText(activity.moneyFormat.format(activity.selectedSummary.getUnmanCashIncome()) + "");
				activity.icCardIncomeView.setText(activity.moneyFormat.format(activity.selectedSummary.getICIncome()) + "");
				activity.totalMileageView.setText(activity.moneyFormat.format(activity.selectedSummary.getTotalMiles()) + "");
				activity.totalIncomeView.setText(activity.moneyFormat.format(activity.selectedSummary.getTotalIncome()) + "");

				// A null or empty sub-list goes to the else branch, so the list is rebuilt either
				// way.
				if (activity.selectedSummary.getSubOrgSumList() != null && activity.selectedSummary.getSubOrgSumList().size() > 0) {
					if (activity.summaries.size() > 0) {
						// Clearing first keeps rows from an earlier response from being appended
						// to.
						activity.summaries.clear();
					}
					activity.summaries.addAll(activity.selectedSummary.getSubOrgSumList());
					IncomeAdapter itaAdapter=new IncomeAdapter(activity, activity.summaries);
					// A new adapter is set on each response, rather than notifying the old one, so
					// the list view reflects the refilled summaries.
					activity.opListView.setAdapter(itaAdapter);
				} else {
					// With no children the list is emptied and an empty adapter set, so stale rows
					// disappear before the "no data" toast.
					activity.summaries.clear();
					activity.opListView.setAdapter(new IncomeAdapter(activity, activity.summaries));
					Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// Any exception in the block lands here; views already written keep their new text and
			// the rest keep their old text.
			e.printStackTrace();
			activity.showToast("数据解析失败");
		}
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// Every failure is reported as a timeout, whatever the status code or error.
		activity.showToast("连接超时");
	}

	@Override
	public void onFinish() {
		activity.removeProgressDialog();
	}

}
