/*
 * Click handler that always closes the dialog, and starts LoginActivity from the owner's context
 * only when the owner's loginStatus is 0; any other value just closes it.
 */
package com.zalmevik.qdbusoffice.service;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrobex.login.LoginActivity;

class LoginPromptListener implements DialogInterface.OnClickListener {
	
	final SystemSettingQueryTask owner;
	
	LoginPromptListener(SystemSettingQueryTask owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if(owner.loginStatus == 0) {
			// 跳转到登陆界面
			Intent intent = new Intent();
			intent.setClass(owner.context, LoginActivity.class);
			owner.context.startActivity(intent);
		}

	}

}
