/*
 * Click handler that calls showAll on the YYJHActivity it was built with.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;

class YYJHFirstButtonListener implements View.OnClickListener{

  final YYJHActivity owner;
  YYJHFirstButtonListener(YYJHActivity owner){
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.showAll();
  }
}
