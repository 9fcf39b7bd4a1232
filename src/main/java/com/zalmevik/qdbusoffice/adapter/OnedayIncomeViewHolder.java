package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * Row views of OnedayIncomeAdapter, cached in the row's tag.
 */
class OnedayIncomeViewHolder {
	TextView driverId;
	TextView busName;
	TextView runDate;
	TextView generalIncome;
	TextView generalTicketNum;
	TextView icIncome;
	TextView icTicketNum;
	TextView freeIcTicketNum;
	TextView attendant;
	TextView route;
}
