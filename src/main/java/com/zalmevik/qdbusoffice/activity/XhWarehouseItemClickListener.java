/*
 * Handles a pick from CaiLiaoXHSelListActivity's warehouse suggestions. It reads the id and name
 * from the row's ck_id and ck_name views, stores the id in wareHouseId and the name in
 * warehouseName, and writes the name into warehouseInput.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

class XhWarehouseItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {
    final CaiLiaoXHSelListActivity activity;

    XhWarehouseItemClickListener(CaiLiaoXHSelListActivity listActivity)
    {
        activity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TextView idView = (TextView)view.findViewById(R.id.ck_id);
        TextView nameView = (TextView)view.findViewById(R.id.ck_name);
        System.out.println(idView.getText().toString());
        // The id is read from the row view's text rather than from the position, so it matches the
        // row the adapter drew.
        activity.wareHouseId = idView.getText().toString();
        activity.warehouseName = nameView.getText().toString();
        activity.warehouseInput.setText(nameView.getText().toString());
    }
}
