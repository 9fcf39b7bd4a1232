/*
 * Holds a news list row's views and content text, kept in the row's tag.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsListViewHolder {
    TextView title;
    TextView detail;
    TextView time;
    String content = "";
    ImageView indicator;
    ImageView newIcon;
}
