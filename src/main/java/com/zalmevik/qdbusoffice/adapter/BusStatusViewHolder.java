package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * 行车记录视图组件
 * 
 * 
 */
class BusStatusViewHolder {
    /**
     * 车牌号
     */
    TextView busNoView;
    /**
     * 驾驶员
     */
    TextView driverView;
    /**
     * 到站日期
     */
    TextView dzDateView;

}
