/*
 * Click handler that closes its MyDialogFragment by dismissing it, leaving the dialog's date text
 * view as it was.
 */
package com.zalmevik.qdbusoffice.view;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final MyDialogFragment dialog;

    DialogCancelListener(MyDialogFragment fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
