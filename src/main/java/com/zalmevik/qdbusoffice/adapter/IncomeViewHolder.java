/*
 * Groups the thirteen TextViews of an income row, from mileage and ticket counts to rates and
 * totals, so each one is found by id only once.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Row views of IncomeAdapter, cached in the row's tag.
 */
class IncomeViewHolder {
	TextView nameView;
	TextView milesView;
	TextView incomeView;
	TextView generalTicketNumView;
	TextView mileIncomeView;
	TextView icTicketRateView;
	TextView cashTicketRateView;
	TextView manCashIncomeView;
	TextView manTicketView;
	TextView unmanCashIncomeView;
	TextView icIncomeView;
	TextView totalMilesView;
	TextView totalIncomeView;
}
