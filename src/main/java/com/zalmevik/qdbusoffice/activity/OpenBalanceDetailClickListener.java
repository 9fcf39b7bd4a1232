/*
 * Opens WorkerBalanceDetailActivity with the card number, trimmed, and the start and end times
 * read from the activity's text views at click time.
 */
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
    Intent intent = new Intent(owner, WorkerBalanceDetailActivity.class);
    intent.putExtra("cardId", owner.cardText.getText().toString().trim());
    // The time texts are passed untrimmed, exactly as the views hold them.
    intent.putExtra("startTime", owner.startTimeView.getText().toString());
    intent.putExtra("endTime", owner.endTimeView.getText().toString());
		owner.startActivity(intent);
  }
}
