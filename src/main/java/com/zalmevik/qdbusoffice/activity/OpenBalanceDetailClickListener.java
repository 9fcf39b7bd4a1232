package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.view.View;

class OpenBalanceDetailClickListener implements View.OnClickListener{
  final  WorkerBalanceActivity owner;
  OpenBalanceDetailClickListener(WorkerBalanceActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // No extras are passed, so the detail screen gets nothing from this one.
    Intent intent = new Intent(owner, WorkerBalanceDetailActivity.class);
		owner.startActivity(intent);
  }
}
