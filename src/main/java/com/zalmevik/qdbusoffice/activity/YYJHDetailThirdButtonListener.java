/*
 * Click handler that calls showDown on the YYJHDetailActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHDetailThirdButtonListener implements View.OnClickListener{
  final YYJHDetailActivity owner;
  YYJHDetailThirdButtonListener(YYJHDetailActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showDown();
  }
}
