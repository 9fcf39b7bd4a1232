/*
 * Reacts to the dialog's radio group by reading the checked button's label, then setting
 * selectionMode and the visibility of the month and day pickers and their labels.
 * OriginDialogConfirmListener later reads selectionMode to choose the output format, and the year
 * picker stays visible in every mode.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Switches selectionMode and shows only the pickers that mode uses.
 */
class OriginDialogTypeListener implements RadioGroup.OnCheckedChangeListener {

    final MyOrginDialogFrament dialog;


    OriginDialogTypeListener(MyOrginDialogFrament frament) {
        dialog = frament;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id from the group is used to find the button inside the dialog's view.
        int i = group.getCheckedRadioButtonId();
        RadioButton button = (RadioButton) dialog.dialogView.findViewById(i);
        System.out.println("得到的类型:::" + button.getText());
        // Labels must match exactly; a button with any other text leaves selectionMode and
        // visibility unchanged.
        if ( button.getText().toString().equals("月别")) {
            // Mode 1 shows the month picker and hides the day picker, matching the year-month
            // output.
            dialog.selectionMode = 1;

            dialog.monthTextView.setVisibility(View.VISIBLE);
            dialog.monthPicker.setVisibility(View.VISIBLE);

            dialog.dayTextView.setVisibility(View.GONE);
            dialog.dayPicker.setVisibility(View.GONE);
        } else if ( button.getText().toString().equals("日别")) {
            // Mode 0 shows both month and day, matching the full year-month-day output.
            dialog.selectionMode = 0;

            dialog.monthTextView.setVisibility(View.VISIBLE);
            dialog.monthPicker.setVisibility(View.VISIBLE);

            dialog.dayTextView.setVisibility(View.VISIBLE);
            dialog.dayPicker.setVisibility(View.VISIBLE);
        } else if ( button.getText().toString().equals("年度")) {
            // Mode 2 hides month and day, leaving only the year, matching the year-only output.
            dialog.selectionMode = 2;

            dialog.monthTextView.setVisibility(View.GONE);
            dialog.monthPicker.setVisibility(View.GONE);

            dialog.dayTextView.setVisibility(View.GONE);
            dialog.dayPicker.setVisibility(View.GONE);
        }

    }
}
