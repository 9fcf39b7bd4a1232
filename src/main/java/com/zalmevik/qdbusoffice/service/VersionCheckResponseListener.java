/*
 * Handles the HTTP reply of the version check: it parses the body with Gson, copies editionName
 * and url into the owning SystemSettingQueryTask, sets its updateState and posts a message with
 * obj 2 to its handler.
 */
package com.zalmevik.qdbusoffice.service;

import android.os.Message;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalmevik.qdbusoffice.model.VersionCodeModel;

class VersionCheckResponseListener extends AbStringHttpResponseListener {
	
	final SystemSettingQueryTask owner;
	
	VersionCheckResponseListener(SystemSettingQueryTask owner) {
		this.owner = owner;
	}
	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		System.out.println("进来乐乐乐乐乐乐乐");
		Toast.makeText(owner.context, "服务器连接异常",
				Toast.LENGTH_SHORT).show();
		owner.updateState = 1;
		Message msg = new Message();
		msg.obj = 2;
		owner.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		System.out.println("成功后接口返回的数据是" + content);
		Gson gson = new Gson();
		VersionCodeModel versionModel;
		try {
			versionModel = gson.fromJson(content,
					VersionCodeModel.class);
		} catch (JsonParseException e) {
			// Unparseable JSON takes the same path as a network failure: toast, updateState 1,
			// message 2.
			onFailure(statusCode, content, e);
			return;
		}
		if (null != versionModel) {
			System.out.println("得到版本数据:::"
					+ versionModel.getEditionNum());
			owner.editionName = versionModel.getEditionName();
			System.out.println("得到的纯地址"
					+ versionModel.getUrlStr());
			if(versionModel.getUrlStr() != null && !versionModel.getUrlStr().equals(""))
				owner.url = versionModel.getUrlStr().replace("\\", "");
			else
				owner.url = versionModel.getUrlStr();
			System.out.println("得到的下载地址:" + owner.url);
			// parseDouble throws NumberFormatException on a non-numeric currentVersion; e.g. 1.3
			// against 1.2 sets 4, while an equal or lower number leaves updateState unchanged.
			if(versionModel.getEditionNum() > Double.parseDouble(owner.currentVersion)) {
				//有更新版本
				owner.updateState = 4;
			}
			Message msg = new Message();
			msg.obj = 2;
			owner.handler.sendMessage(msg);
		} else {
			Toast.makeText(owner.context, "未获取到版本数据",
					Toast.LENGTH_SHORT).show();
			// A null result, as Gson gives for empty content, sets 2 but sends no handler message.
			owner.updateState = 2;
		}
	}
}
