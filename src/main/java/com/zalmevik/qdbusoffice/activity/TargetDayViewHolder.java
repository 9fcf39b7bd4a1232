/*
 * Holds the views of one target day row, so TargetDayDetailAdapter looks them up once at inflation
 * and reuses them through the view tag when the row is recycled.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TargetDayViewHolder
    {

        HorizontalScrollView scrollView;
        TextView nameView;
        TextView tongbiView;
        TextView realDataView;
        LinearLayout itemsLayout;

        final TargetDayDetailAdapter adapter;

        TargetDayViewHolder(TargetDayDetailAdapter adapter) {
            this.adapter = adapter;
        }
    }
