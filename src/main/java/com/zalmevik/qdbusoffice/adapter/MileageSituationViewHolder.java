/*
 * Caches the four TextViews of a daily mileage row.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class MileageSituationViewHolder {
    TextView number;
    TextView busName;
    TextView billDate;
    TextView totalSum;

}
