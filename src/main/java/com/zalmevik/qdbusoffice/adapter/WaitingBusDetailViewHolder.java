package com.zalmevik.qdbusoffice.adapter;

import android.widget.TextView;

/**
 * The eleven text views of one trip row, cached in the row's tag.
 */
class WaitingBusDetailViewHolder {
	TextView opBanci, opChehao, opJiashiyuan, opLicheng, opQidian, opZhongdian, opShangtime, opXiatime,
			opFatime, opDaotime, opYingyun;
}
