/*
 * Click handler that closes the dialog, sets the owner's cancelled flag and starts LoginActivity
 * from the owner's context, with no condition.
 */
package com.zalmevik.qdbusoffice.service;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyrobex.login.LoginActivity;

/**
 * 取消下载并跳转到登录界面
 */
class LoginRedirectListener implements DialogInterface.OnClickListener {

	final SystemSettingQueryTask owner;
	
	LoginRedirectListener(SystemSettingQueryTask owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// ApkDownloadThread checks this flag after each chunk, so its loop ends after the current
		// write.
		owner.cancelled = true;
		// 跳转到登陆界面
		Intent intent = new Intent();
		intent.setClass(owner.context, LoginActivity.class);
		owner.context.startActivity(intent);
	}

}
