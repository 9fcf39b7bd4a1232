/*
 * Checks the 修改密码 form on EditPasswordActivity and, if it passes, sends a GET with the login name,
 * the old password and the new password. The checks run in order and stop at the first failure. On
 * a successful answer the app's password in memory is updated, and so is the saved login if it
 * belongs to the same user. The screen then closes.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.TextUtils;
import android.view.View;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 修改密码: checks the three fields, then changes the password on the server.
 */
class OkClickListener implements View.OnClickListener {
	final EditPasswordActivity activity;

	OkClickListener(EditPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String oldPwd = activity.oldPwdEdit.getText().toString();
		final String newPwd = activity.newPwdEdit.getText().toString();
		String replayPwd = activity.replayPwdEdit.getText().toString();
		// The old password is compared with the one the app holds in memory before any request is
		// made.
		if (!oldPwd.equals(activity.app.password)) {
			activity.showToast("原密码输入错误");
		} else if (TextUtils.isEmpty(newPwd)) {
			// Only emptiness is checked here; the new password may equal the old one.
			activity.showToast("新密码不能为空");
		} else if (!newPwd.equals(replayPwd)) {
			activity.showToast("两次输入的新密码不一致");
		} else {
			String url;
			try {
				url = "http://203.0.113.1:1002/OfficeServiceQ/User_EditPassword/?CardID="
						+ URLEncoder.encode(activity.app.loginName, "UTF-8")
						+ "&OldPassword=" + URLEncoder.encode(oldPwd, "UTF-8")
						+ "&NewPassword=" + URLEncoder.encode(newPwd, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported, so this RuntimeException is not expected in practice.
				throw new RuntimeException(e);
			}
			AbHttpUtil.getInstance(activity).get(url, new AbStringHttpResponseListener() {
				@Override
				public void onStart() {
					// The progress dialog opened here is closed again in onFinish.
					activity.showProgressDialog();
				}

				@Override
				public void onSuccess(int statusCode, String content) {
					SiKuanModel result = new Gson().fromJson(content, SiKuanModel.class);
					// The server's message is shown whether or not the change succeeded.
					activity.showToast(result.getMsg());
					if (result.isIsSuccess()) {
						activity.app.password = newPwd;
						// The remembered password is rewritten only when the remembered login name
						// is this user's, so another saved account is left alone.
						if (activity.app.loginName.equals(activity.abSharedPreferences.getString("cookieName", ""))) {
							activity.abSharedPreferences.edit().putString("cookiePassword", newPwd).commit();
						}
						// The screen closes only on success; after a refusal the form stays open
						// for another try.
						activity.finish();
					}
				}

				@Override
				public void onFailure(int statusCode, String content, Throwable error) {
					error.printStackTrace();
					activity.showToast("服务器连接异常");
				}

				@Override
				public void onFinish() {
					activity.removeProgressDialog();
				}
			});
		}
	}
}
