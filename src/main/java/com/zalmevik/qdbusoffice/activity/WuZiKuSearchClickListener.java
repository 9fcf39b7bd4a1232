/*
 * Starts WuZiKuListActivity with the selected warehouse and supplier ids and the trimmed material
 * number and name. It does so only when the warehouse field holds non-blank text; otherwise it
 * shows a toast asking for a warehouse name.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WuZiKuSearchClickListener implements View.OnClickListener{
final WuZiKuFragment owner;
  WuZiKuSearchClickListener(WuZiKuFragment owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // trim always returns a string, so only the empty test decides, and a field of spaces counts
    // as empty.
    if (owner.warehouseText.getText().toString().trim() != null
    && !owner.warehouseText.getText().toString().trim().equals("")){
      Intent intent = new Intent(owner.getActivity(), WuZiKuListActivity.class);
      intent.putExtra("wareHouseid", owner.selectedWarehouseId);
      intent.putExtra("supplierid", owner.selectedSupplierId);
      intent.putExtra("materialNo", owner.numberText.getText().toString().trim());
      intent.putExtra("materialName", owner.materialNameText.getText().toString().trim());
      owner.startActivity(intent);
    }else{
      Toast.makeText(owner.getActivity(), "请输入仓库名称!", Toast.LENGTH_SHORT).show();
    }
  }
}
