/*
 * Click handler in the money fragment that opens AddOwnMoneyActivity in add mode, passing
 * "xinzeng" under "bj" and count type "新增", the value the detail loader adds into its added total.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击加按钮
 */
class SiKuanMoneyAddIncreaseListener implements View.OnClickListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneyAddIncreaseListener(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent(fragment.getActivity(), AddOwnMoneyActivity.class);
        intent2.putExtra("bj", "xinzeng");
        intent2.putExtra("countType", "新增");
        fragment.startActivity(intent2);
    }

}
