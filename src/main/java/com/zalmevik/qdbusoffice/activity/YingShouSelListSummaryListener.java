/*
 * Handles the HTTP summary request for YingShouSelListActivity: onStart shows the progress dialog
 * and onFinish removes it. onSuccess parses the JSON into a DssticketreceiptOrgSum kept as
 * selectedSummary, writes its name and figures into the text views through moneyFormat, and
 * refills the summaries list and list adapter from its sub-organisation sums. The list items then
 * drive the drill-down listener, and a network failure shows a timeout toast.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.IncomeAdapter;

// 联网查询数据
class YingShouSelListSummaryListener extends AbStringHttpResponseListener {
	final YingShouSelListActivity activity;

	YingShouSelListSummaryListener(YingShouSelListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onStart() {
		activity.showProgressDialog();
	}

	@Override
	public void onSuccess(int statusCode, String content) {

		// Any exception is printed and shown as a toast. Views set before it keep their new text and
		// the rest keep their old text.
		try {
			System.out.println("违规返回"
					+ content);
			Gson gson = new Gson();
			// Gson returns null for empty content, and then no view or list is changed.
			activity.selectedSummary = gson.fromJson(content,
					new YingShouSelListOrgSumTypeToken(this).getType());
			if (activity.selectedSummary != null) {
				// Appending "" turns a null name into the text "null" instead of throwing.
				activity.srNameView.setText(activity.selectedSummary.getName()
						+ "");
				// 里程
				activity.mileageView.setText(activity.moneyFormat
						.format(activity.selectedSummary.getMiles()) + "");
				// 收入
				activity.incomeView.setText(activity.moneyFormat
						.format(activity.selectedSummary.getIncome()) + "");

				activity.freightView.setText(activity.moneyFormat.format(activity.selectedSummary.getGeneralTicketNum()) + "");// 普通票数
				activity.vehicleMileageView.setText(activity.moneyFormat.format(activity.selectedSummary.getMileIncome()) + "");// 里程收入
				// Only the two rates, IC-card and cash, get a "%" appended; every other figure is
				// the plain formatted number.
				activity.icCardAmountView.setText(activity.moneyFormat.format(activity.selectedSummary.getICTicketRate()) + "%");// ic卡率
				activity.cashView.setText(activity.moneyFormat.format(activity.selectedSummary.getCashTicketRate()) + "%");// 现金率
				activity.passengerCashView.setText(activity.moneyFormat.format(activity.selectedSummary.getManCashIncome()) + "");// 有人售票现金
				activity.passengerFreightView.setText(activity.moneyFormat.format(activity.selectedSummary.getManTicket()) + "");// 有人售票票数
				activity.nonPassengerCashView.setText(activity.moneyFormat.format(activity.selectedSummary.getUnmanCashIncome()) + "");// 无人售票现金

				activity.icCardIncomeView.setText(activity.moneyFormat.format(activity.selectedSummary.getICIncome()) + "");// IC卡收入
				activity.totalMileageView.setText(activity.moneyFormat.format(activity.selectedSummary.getTotalMiles()) + "");// 总里程
				activity.totalIncomeView.setText(activity.moneyFormat.format(activity.selectedSummary.getTotalIncome()) + "");// 合计收入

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
					// A new adapter is set on each response, rather than notifying the old one.
					activity.opListView.setAdapter(itaAdapter);
				} else {
					// The toast is shown before the list is emptied; the order does not change the
					// result.
					Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
					if (activity.summaries.size() > 0) {
						activity.summaries.clear();
					}
					// Setting an adapter on the emptied list removes stale rows left from the
					// earlier response.
					IncomeAdapter itaAdapter=new IncomeAdapter(activity, activity.summaries);
					activity.opListView.setAdapter(itaAdapter);
				}
			}
		} catch (Exception e) {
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
		// onFinish closes the dialog that onStart opened, whichever of success or failure ran.
		activity.removeProgressDialog();
	}

}
