/*
 * Caches the five TextViews of a monthly mileage row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class MileageSituationMonthViewHolder {
    TextView busName;
    TextView memos;
    TextView runDate;
    TextView mileage;
    TextView unRunMileage;

}
