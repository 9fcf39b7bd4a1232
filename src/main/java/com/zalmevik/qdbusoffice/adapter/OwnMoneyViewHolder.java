package com.zalmevik.qdbusoffice.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 自有资金记录视图组件
 * 
 * 
 */
class OwnMoneyViewHolder {
    /**
     * 录入人
     */
    TextView recorderView;
    /**
     * 录入时间
     */
    TextView timeView;
    /**
     *  金额
     */
    TextView moneyView;
    /**
     *  资金类型
     */
    TextView typeView;
    /**
     *  事由
     */
    TextView reasonView;

    /**
     * 修改按钮
     */
    Button updateButton;

}
