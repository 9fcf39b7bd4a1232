/*
 * Click handler that writes the year and month picker values of MyDialogMonthFragment into its
 * date text view as one string, then dismisses the dialog.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class MonthDialogConfirmListener implements View.OnClickListener {
    final MyDialogMonthFragment dialog;

    MonthDialogConfirmListener(MyDialogMonthFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View view) {
        String str;
        // Months below 10 get a leading zero so the month always takes two digits: month 3 gives
        // year then "03", month 11 gives year then "11".
        if (dialog.monthPicker.getValue() < 10)
            str = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("0").append(dialog.monthPicker.getValue()).toString();
        else {
            str = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append(dialog.monthPicker.getValue()).toString();
        }
        dialog.dateTextView.setText(str);
        dialog.dismiss();
    }
}
