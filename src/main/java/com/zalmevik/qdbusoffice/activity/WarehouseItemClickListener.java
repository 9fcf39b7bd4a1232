/*
 * Handles a pick from CaiLiaoSelDetailActivity's warehouse suggestions. It reads the id and name
 * from the row's ck_id and ck_name text views, stores the id in wareHouseId and writes the name
 * into warehouseInput.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

class WarehouseItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {
    final CaiLiaoSelDetailActivity activity;

    WarehouseItemClickListener(CaiLiaoSelDetailActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TextView idView = (TextView)view.findViewById(R.id.ck_id);
        TextView nameView = (TextView)view.findViewById(R.id.ck_name);
        System.out.println(idView.getText().toString());
        // The id is taken from the row view's text rather than from the position, so it matches
        // the row the adapter actually drew.
        activity.wareHouseId = idView.getText().toString();
        activity.warehouseInput.setText(nameView.getText().toString());
    }
}
