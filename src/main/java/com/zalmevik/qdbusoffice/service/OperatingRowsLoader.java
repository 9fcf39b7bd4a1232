package com.zalmevik.qdbusoffice.service;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server for operating rows (Query_OperatingSum) or a row's trips (Query_OperatingDetail),
 * keeps them in the caller's list and starts the next screen with them under listKey.
 */
public class OperatingRowsLoader extends AbStringHttpResponseListener {
	private static final String SERVICE = "http://203.0.113.10:1002/OfficeServiceQ/";
	private final Context context;
	private final List<String[]> rows;
	private final Intent next;
	private final String listKey;

	private OperatingRowsLoader(Context context, List<String[]> rows, Intent next, String listKey) {
		this.context = context;
		this.rows = rows;
		this.next = next;
		this.listKey = listKey;
	}

	/** The rows of a day (date y-M-d) and scope; state "" for all trips, 待发 or 完成. */
	public static void loadSum(Context context, String date, String company, String team, String route,
			String state, List<String[]> rows, Intent next) {
		String url = SERVICE + "Query_OperatingSum/?RunDate=" + encode(date) + "&Company=" + encode(company)
				+ "&Team=" + encode(team) + "&Route=" + encode(route) + "&State=" + encode(state);
		AbHttpUtil.getInstance(context).get(url, new OperatingRowsLoader(context, rows, next, "listom"));
	}

	/** The trips of one row, by its id. */
	public static void loadDetail(Context context, String id, List<String[]> rows, Intent next) {
		String url = SERVICE + "Query_OperatingDetail/?ID=" + encode(id);
		AbHttpUtil.getInstance(context).get(url, new OperatingRowsLoader(context, rows, next, "listroad"));
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		List<String[]> got = new Gson().fromJson(content, new OperatingRowsTypeToken().getType());
		rows.clear();
		rows.addAll(got);
		next.putExtra(listKey, new ArrayList<String[]>(rows));
		context.startActivity(next);
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
		Toast.makeText(context, "服务端连接异常", Toast.LENGTH_SHORT).show();
	}
}
