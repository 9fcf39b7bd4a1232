/*
 * Records a supplier picked from the drop-down list. It reads the id and name from the row's text
 * views, stores the id in selectedSupplierId and puts the name into supplierText.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;

class SupplierItemClickListener implements AdapterView.OnItemClickListener{

  final WuZiKuFragment owner;
  SupplierItemClickListener(WuZiKuFragment owner){
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    TextView supplierId = (TextView) view.findViewById(R.id.gys_id);
		TextView supplierName = (TextView) view.findViewById(R.id.gys_name);
		System.out.println(supplierId.getText().toString());
		// The id comes from the tapped row's view rather than the adapter's list, so it matches
		// what the row displays.
		owner.selectedSupplierId = supplierId.getText().toString();
		owner.supplierText.setText(supplierName.getText().toString());
  }
}
