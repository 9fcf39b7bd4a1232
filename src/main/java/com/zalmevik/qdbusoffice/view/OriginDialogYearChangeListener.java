/*
 * On each year change, recomputes the day picker's maximum for the current month of
 * MyOrginDialogFrament, using the new year for the leap check, then resets the day to 1.
 */
package com.zalmevik.qdbusoffice.view;

import com.ab.util.AbDateUtil;

import net.simonvt.numberpicker.NumberPicker;

class OriginDialogYearChangeListener implements NumberPicker.OnValueChangeListener {
    final MyOrginDialogFrament dialog;

    OriginDialogYearChangeListener(MyOrginDialogFrament frament) {
        dialog = frament;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The month picker value is copied into dialog.month before the lookups below.
        dialog.month = dialog.monthPicker.getValue();
        if (dialog.longMonthList.contains(String.valueOf(dialog.month)))
            dialog.dayPicker.setMaxValue(31);
        else if (dialog.shortMonthList.contains(String.valueOf(dialog.month)))
            dialog.dayPicker.setMaxValue(30);
        else if (AbDateUtil.isLeapYear(newVal))
            dialog.dayPicker.setMaxValue(29);
        else
            dialog.dayPicker.setMaxValue(28);
        dialog.dayPicker.setValue(1);
    }
}
