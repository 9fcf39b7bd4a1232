package com.zalmevik.qdbusoffice.service;

import android.content.Context;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.google.gson.Gson;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Today's figures of 经营情况 (the rows of Query_OperatingSum: id, name, 配车, 里程, 计划, 完成, 营收) for the orgs
 * below the user's: each company for the whole company, each route for one company.
 */
public class StatisDataService {
	private static final String URL = "http://203.0.113.10:1002/OfficeServiceQ/Query_OperatingSum/?RunDate=";

	/** Asks for today's rows of the user's scope; the answer goes to the listener. */
	public void loadToday(Context context, MyApplication app, AbStringHttpResponseListener listener) {
		String company = "1".equals(app.orgType) ? "全部公司" : app.orgName;
		try {
			AbHttpUtil.getInstance(context).get(URL + new SimpleDateFormat("yyyy-MM-dd").format(new Date())
					+ "&Company=" + URLEncoder.encode(company, "UTF-8") + "&Team=&Route=", listener);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The rows one level below the scope asked for: company rows for all companies, else route rows. */
	public static List<String[]> orgRows(String content, boolean allCompanies) {
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] row : new Gson().fromJson(content, String[][].class))
			if (row[0].endsWith("|") == allCompanies)
				rows.add(row);
		return rows;
	}
}
