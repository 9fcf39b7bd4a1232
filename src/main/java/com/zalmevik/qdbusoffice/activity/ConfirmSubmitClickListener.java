/*
 * Builds and sends the pre-shift confirmation request. The texts of every TextView left in the
 * fragment's titleViews map are joined with a pipe, URL-encoded, and passed with the employee id
 * to the fragment's requestData.
 */
package com.zalmevik.qdbusoffice.activity;

import android.view.View;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

class ConfirmSubmitClickListener implements View.OnClickListener {

	final DingZhuFragment fragment;

	ConfirmSubmitClickListener(DingZhuFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("rawtypes")
	public void onClick(View arg0) {
		StringBuffer stringBuffer = new StringBuffer();
		String result = "";
		if (this.fragment.titleViews.size() > 0) {
			for (Iterator iterator = this.fragment.titleViews.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				String textTitle = ((TextView) entry.getValue()).getText()
						.toString();
				stringBuffer.append(textTitle);
				stringBuffer.append("|");
			}
			// Drops the trailing pipe added after the last item: for texts A and B the buffer
			// holds A|B| and result becomes A|B. With an empty map, result stays empty.
			result = stringBuffer.toString().substring(0,
					stringBuffer.toString().length() - 1);
		}
		String resultUtf8 = URLEncoder.encode(result);
		String url = "http://203.0.113.10:1002/OfficeServiceQ/ConfirmBeforeShiftWarn/?empid="
				+ this.fragment.app.empId + "&DonotConfirmContent=" + resultUtf8 + "";
		System.out.println("发送的url是" + url);
		System.out.println("得到的result是" + resultUtf8);
		this.fragment.requestData(url);
	}

}
