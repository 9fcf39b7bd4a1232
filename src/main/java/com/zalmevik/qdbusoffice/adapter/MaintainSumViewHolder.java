package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * 维修保养汇总情况视图组件
 * 
 * 
 */
class MaintainSumViewHolder {
    //公司
    TextView nameView;
    // 保养计划台数
    TextView byJhsView;
    // 保养计划：进行中
    TextView byJxsView;
    // 保养计划：未开工
    TextView byWgsView;
    // 保养计划：保养完成
    TextView byByzView;
    // 故障车数
    TextView bxcsView;
    // 維修計劃：进行中
    TextView wxJxsView;
    // 維修計劃：未开工
    TextView wxWgsView;
    // 維修計劃：完成
    TextView wxWxzView;

}
