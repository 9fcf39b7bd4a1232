/*
 * Opens the detail screen for a tapped summary row. The manager flag, employee id and card id come
 * from the fragment; the duty id and record date come from the summary at that position.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SiKuanMoneyItemClickListener implements AdapterView.OnItemClickListener {

    final SiKuanMoneyFragment fragment;

    SiKuanMoneyItemClickListener(SiKuanMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.sums, so the list must show sums in the same order.
        Intent intentItem = new Intent(fragment.getActivity(), SiKuanDetailActivity.class);
        // The extra keys "isupdate", "empid", "cardid", "dutyid" and "datetime" must match the
        // keys SiKuanDetailActivity reads from its intent.
        intentItem.putExtra("isupdate", fragment.isManager);
        intentItem.putExtra("empid", fragment.app.empId);
        intentItem.putExtra("cardid", fragment.cardId);
        intentItem.putExtra("dutyid", fragment.sums.get(position).getDutyid());
        intentItem.putExtra("datetime", fragment.sums.get(position).getRecordDate());
        fragment.startActivity(intentItem);
    }

}
