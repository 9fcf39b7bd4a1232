/*
 * Keeps the day picker's range in step with the month picker of MyOrginDialogFrament, setting its
 * maximum from the dialog's month lists or a leap-year check on the year picker's current value.
 */
package com.zalmevik.qdbusoffice.view;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class OriginDialogMonthChangeListener implements NumberPicker.OnValueChangeListener {

    final MyOrginDialogFrament dialog;


    OriginDialogMonthChangeListener(MyOrginDialogFrament frament) {
        dialog = frament;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The month is looked up as a string, so newVal 2 is checked as "2"; a month in neither
        // list falls through to the 29 or 28 case.
        if (dialog.longMonthList.contains(String.valueOf(newVal)))
            dialog.dayPicker.setMaxValue(31);
        else if (dialog.shortMonthList.contains(String.valueOf(newVal)))
            dialog.dayPicker.setMaxValue(30);
        else if (AbDateUtil.isLeapYear(dialog.yearPicker.getValue()))
            dialog.dayPicker.setMaxValue(29);
        else
            dialog.dayPicker.setMaxValue(28);
        // Resetting to 1 keeps the selected day inside the new range.
        dialog.dayPicker.setValue(1);
    }
}
