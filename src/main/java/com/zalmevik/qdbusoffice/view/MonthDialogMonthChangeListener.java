/*
 * Keeps the day picker's range in step with the month picker of MyDialogMonthFragment, setting its
 * maximum from the dialog's month lists or a leap-year check on the dialog's year field.
 */
package com.zalmevik.qdbusoffice.view;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class MonthDialogMonthChangeListener implements NumberPicker.OnValueChangeListener {
    final MyDialogMonthFragment dialog;

    MonthDialogMonthChangeListener(MyDialogMonthFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The month is looked up as a string, so newVal 2 is checked as "2"; a month in neither
        // list falls through to the 29 or 28 case.
        if (dialog.longMonthList.contains(String.valueOf(newVal)))
            dialog.dayPicker.setMaxValue(31);
        else if (dialog.shortMonthList.contains(String.valueOf(newVal)))
            dialog.dayPicker.setMaxValue(30);
        else if (AbDateUtil.isLeapYear(dialog.year))
            dialog.dayPicker.setMaxValue(29);
        else
            dialog.dayPicker.setMaxValue(28);
        // Resetting to 1 keeps the selected day inside the new range.
        dialog.dayPicker.setValue(1);
    }
}
