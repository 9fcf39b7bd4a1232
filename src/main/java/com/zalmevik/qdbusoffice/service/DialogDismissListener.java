/*
 * Click handler that closes the dialog first and then calls cancelTask on the owning
 * SystemSettingQueryTask.
 */
package com.zalmevik.qdbusoffice.service;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	final SystemSettingQueryTask owner;
	
	DialogDismissListener(SystemSettingQueryTask owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.cancelTask();
	}

}
