/*
 * Click handler that calls showAll on the YYJHDetailActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHDetailFirstButtonListener implements View.OnClickListener {

  final YYJHDetailActivity owner;
  YYJHDetailFirstButtonListener(YYJHDetailActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showAll();
  }
}
