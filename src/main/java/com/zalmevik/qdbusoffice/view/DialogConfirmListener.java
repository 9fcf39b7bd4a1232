/*
 * Click handler that writes the year, month and day picker values of MyDialogFragment into its
 * date text view, then dismisses the dialog.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final MyDialogFragment dialog;

    DialogConfirmListener(MyDialogFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View view) {
        // No zero padding is added, so month 3 and day 7 appear as "-3-7" after the year.
        String str = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("-").append(dialog.monthPicker.getValue()).append("-").append(dialog.dayPicker.getValue()).toString();
        dialog.dateTextView.setText(str);
        dialog.dismiss();
    }
}
