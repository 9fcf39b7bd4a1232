package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * 公司下拉列表视图组件
 * 
 * 
 */
class CompanyViewHolder {

    /**
     * 公司编码
     */
    public TextView orgIdView;
    /**
     * 公司名称
     */
    public TextView nameView;
    /**
     * 公司所属单位编码
     */
    public TextView parentIdView;

}
