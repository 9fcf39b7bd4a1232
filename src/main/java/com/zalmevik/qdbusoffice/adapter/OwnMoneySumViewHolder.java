package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * 自有资金汇总视图组件
 * 
 * 
 */
class OwnMoneySumViewHolder {

    // 录入人
    TextView recorderView;
    // 录入时间
    TextView timeView;
    // 存入
    TextView addSumView;
    // 取出
    TextView outSumView;

    // 上班时间
    TextView onWorkView;
    // 下班时间
    TextView offWorkView;
    // 班次
    TextView shiftView;

}
