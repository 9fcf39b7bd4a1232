/*
 * Holds one row's views for MonthTargetAdapter: a horizontal scroll view, the name, and this
 * month's and the running plan, real and rate fields, so a reused row needs no new lookups.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.TextView;

import com.zalmevik.qdbusoffice.view.MyHScrollView;

/**
 * Row views of MonthTargetAdapter, cached in the row's tag.
 */
class MonthViewHolder {
	MyHScrollView scrollView;
	TextView nameView;
	TextView curMonthPlanView;
	TextView curMonthRealView;
	TextView curMonthFinishRateView;
	TextView curMonthLastRateView;
	TextView prerealView;
	TextView totalPlanView;
	TextView totalRealView;
	TextView totalFinishRateView;
	TextView totalLastRateView;

	/**
	 * The adapter that created this holder, fixed at construction.
	 */
	final MonthTargetAdapter adapter;

	MonthViewHolder(MonthTargetAdapter adapter) {
		this.adapter = adapter;
	}
}
