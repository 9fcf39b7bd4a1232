/*
 * Groups nine TextView references, text1 through text9, in one package-private object.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

class SummaryViewHolder {
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;
    TextView text9;
}
