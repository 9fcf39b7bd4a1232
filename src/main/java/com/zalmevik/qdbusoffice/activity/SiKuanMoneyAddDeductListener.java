/*
 * Click handler in the money fragment that opens AddOwnMoneyActivity in deduct mode, with
 * "koujian" under "bj" and count type "扣减". getActivity must be non-null, so the fragment has to
 * be attached when clicked.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击减按钮
 */
class SiKuanMoneyAddDeductListener implements View.OnClickListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneyAddDeductListener(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent3 = new Intent(fragment.getActivity(), AddOwnMoneyActivity.class);
        intent3.putExtra("bj", "koujian");
        intent3.putExtra("countType", "扣减");
        fragment.startActivity(intent3);
    }

}
