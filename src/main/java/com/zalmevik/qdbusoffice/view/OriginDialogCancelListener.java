/*
 * Click handler that closes its MyOrginDialogFrament by dismissing it, leaving both of the
 * dialog's text views unchanged.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class OriginDialogCancelListener implements View.OnClickListener {
    final MyOrginDialogFrament dialog;

    OriginDialogCancelListener(MyOrginDialogFrament frament) {
        dialog = frament;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
