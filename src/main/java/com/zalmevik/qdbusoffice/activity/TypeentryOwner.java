/*
 * HTTP callback that parses the type entry JSON through TypeentryListToken and appends the entries
 * to AlertCalendarActivity's typeEntries. It then puts a catch-all entry at index 0 and sets a new
 * spinner adapter.
 */
package com.zalmevik.qdbusoffice.activity;

import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.adapter.TypeentryAdapter;
import com.zalmevik.qdbusoffice.model.Typeentry;

import java.util.List;

/**
 * Fills the service type spinner of AlertCalendarActivity from the server's type entries, with
 * "全部类型" first.
 */
class TypeentryOwner extends AbStringHttpResponseListener {
	final AlertCalendarActivity fragment;

	TypeentryOwner(AlertCalendarActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		Gson gson = new Gson();
		List<Typeentry> typeEntryList = gson.fromJson(content, new TypeentryListToken(this).getType());
		if (typeEntryList != null) {
			// typeEntries is appended to, not cleared, so it must be empty beforehand to hold only
			// this reply.
			fragment.typeEntries.addAll(typeEntryList);
		}
		// The catch-all entry is added even when parsing gave null, so the spinner always has at
		// least one item.
		Typeentry typeentry = new Typeentry();
		typeentry.setTypeName("");
		typeentry.setItemKey("全部类型");
		typeentry.setItemValue("");
		typeentry.setTypeentryID("000");
		typeentry.setParent("9999");
		fragment.typeEntries.add(0, typeentry);
		fragment.yingyunSpinner.setAdapter(new TypeentryAdapter(fragment.activity, fragment.typeEntries));
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		error.printStackTrace();
		// On failure no new adapter is set on the spinner.
		Toast.makeText(fragment.activity, "获取车辆违规类型时与服务器连接异常!", Toast.LENGTH_SHORT).show();
	}
}
