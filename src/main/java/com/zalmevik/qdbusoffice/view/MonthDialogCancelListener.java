/*
 * Click handler that closes its MyDialogMonthFragment by dismissing it, leaving the dialog's date
 * text view unchanged.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class MonthDialogCancelListener implements View.OnClickListener {
    final MyDialogMonthFragment dialog;

    MonthDialogCancelListener(MyDialogMonthFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
