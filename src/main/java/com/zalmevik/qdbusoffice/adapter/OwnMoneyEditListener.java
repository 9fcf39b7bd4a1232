/*
 * When clicked, opens AddOwnMoneyActivity for one OwnMoney record, passing a mode flag and the
 * record's ID, type, amount and memo as intent extras. The record is looked up by position in the
 * adapter's list at click time, so that position must still exist in the list then.
 */
package com.zalmevik.qdbusoffice.adapter;

import android.content.Intent;
import android.view.View;

import com.zalmevik.qdbusoffice.activity.AddOwnMoneyActivity;

/**
 * 跳转到编辑页面
 */
class OwnMoneyEditListener implements View.OnClickListener {
    private final int position;
    final OwnMoneyAdapter adapter;

    OwnMoneyEditListener(OwnMoneyAdapter ownMoneyAdapter, int position) {
        this.adapter = ownMoneyAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 开启活动界面
        Intent intent = new Intent(adapter.context, AddOwnMoneyActivity.class);
        intent.putExtra("bj", "xiugai");
        //需要回显type
        intent.putExtra("ownMoneyID", adapter.ownMoneys.get(position).getOwnMoneyID());
        intent.putExtra("countType", adapter.ownMoneys.get(position).getCountType());
        // The amount is sent as String.valueOf text, not in the two-decimal form the list row
        // shows.
        intent.putExtra("money", adapter.ownMoneys.get(position)
                .getCount() + "");
        intent.putExtra("yuanyin", adapter.ownMoneys.get(position).getMemo());
        adapter.context.startActivity(intent);

    }
}
