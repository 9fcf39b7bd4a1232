package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * 库存列表项包含的组件
 * 
 *
 */
class StockViewHolder {
	TextView  warehouseName; // 仓库名称
	TextView  materialNo; // 材料编号
	TextView  materialName; // 材料名称
	TextView  quantity; // 数量
	TextView  totalSum; // 总额
}
