/*
 * Click handler that formats the picker values of MyOrginDialogFrament according to selectionMode,
 * writes that text to startTextView and the mode digit to endTextView, then dismisses the dialog.
 * OriginDialogTypeListener sets selectionMode.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class OriginDialogConfirmListener implements View.OnClickListener {

    final MyOrginDialogFrament dialog;

    OriginDialogConfirmListener(MyOrginDialogFrament frament) {
        dialog = frament;
    }

    @Override
    public void onClick(View view) {
        // Both strings start empty, so a selectionMode other than 0, 1 or 2 writes empty text to
        // both views.
        String date = "";
        String mode = "";
        // Mode 0 gives year-month-day with month and day padded to two digits: month 3, day 7
        // gives year then "-03-07".
        if (dialog.selectionMode == 0) {
            mode = "0";
            // The four branches cover every combination of month and day being below 10 or not.
            if (dialog.monthPicker.getValue() < 10) {
                if (dialog.dayPicker.getValue() < 10)
                    date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("-0").append(dialog.monthPicker.getValue()).append("-0").append(dialog.dayPicker.getValue()).toString();
                else
                    date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("-0").append(dialog.monthPicker.getValue()).append("-").append(dialog.dayPicker.getValue()).toString();
            } else {
                if (dialog.dayPicker.getValue() < 10) {
                    date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("-").append(dialog.monthPicker.getValue()).append("-0").append(dialog.dayPicker.getValue()).toString();
                } else {
                    date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("-").append(dialog.monthPicker.getValue()).append("-").append(dialog.dayPicker.getValue()).toString();
                }
            }
        } else if (dialog.selectionMode == 1) {
            mode = "1";
            if (dialog.monthPicker.getValue() < 10) {
                date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append("0").append(dialog.monthPicker.getValue()).toString();
            } else {
                date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).append(dialog.monthPicker.getValue()).toString();
            }
        } else if (dialog.selectionMode == 2) {
            mode = "2";
            date = new StringBuilder(String.valueOf(dialog.yearPicker.getValue())).toString();
        }

        dialog.startTextView.setText(date);
        // endTextView receives the mode digit matching the format written to startTextView.
        dialog.endTextView.setText(mode);
        dialog.dismiss();
    }
}
