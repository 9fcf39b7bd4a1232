/*
 * Click handler that opens AddOwnMoneyActivity in deduct mode, passing "koujian" under "bj" and
 * the count type "扣减", the same value the detail loader subtracts when it totals records.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击减按钮
 */
class SiKuanDetailDeductListener implements View.OnClickListener {

    final SiKuanDetailActivity activity;

    SiKuanDetailDeductListener(SiKuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent3 = new Intent(activity, AddOwnMoneyActivity.class);
        intent3.putExtra("bj", "koujian");
        intent3.putExtra("countType", "扣减");
        activity.startActivity(intent3);
    }

}
