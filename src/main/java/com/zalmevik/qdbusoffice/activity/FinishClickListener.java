/*
 * Click handler that closes the WuZiKuListActivity it was built with by calling its finish method.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
  final WuZiKuListActivity owner;
  FinishClickListener(WuZiKuListActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.finish();
  }
}
