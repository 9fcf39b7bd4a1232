/*
 * Holds a home-page news row's views and content text, kept in the row's tag.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class IndexPageViewHolder {
    TextView title;
    TextView detail;
    TextView sendTime;
    String content = "";
    ImageView newIndicator;

}
