/*
 * Chains picture uploads for PublishedUploadClickListener. Each answer is parsed, and a success
 * calls send with the next index, so pictures go one at a time in list order.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.model.SiKuanModel;

import java.util.List;

/**
 * The answer to one sent picture: on success the next one is sent.
 */
class PhotoUploadResponseListener extends AbStringHttpResponseListener {
	final PublishedUploadClickListener sender;
	final List<String> localPaths;
	/**
	 * Position in localPaths of the picture this answer belongs to.
	 */
	final int index;

	PhotoUploadResponseListener(PublishedUploadClickListener sender, List<String> localPaths, int index) {
		this.sender = sender;
		this.localPaths = localPaths;
		this.index = index;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		SiKuanModel model = new Gson().fromJson(content, SiKuanModel.class);
		if (model.isIsSuccess()) {
			// Passes index + 1; stopping at the end of the list is left to send.
			sender.send(localPaths, index + 1);
		} else {
			// A refusal stops the chain, so later pictures are not sent.
			Toast.makeText(sender.activity, model.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		// A connection failure also ends the chain.
		Toast.makeText(sender.activity, "服务器连接异常", Toast.LENGTH_SHORT).show();
	}
}
