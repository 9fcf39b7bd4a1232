package com.zalmevik.qdbusoffice.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * For the services that the screens call and use at once: runs the GET on a worker thread and waits for it,
 * so that the calling (UI) thread never touches the network.
 */
public class BlockingQuery {
	public static final String BASE = "http://203.0.113.10:1002/OfficeServiceQ/";

	/** The answer's body, or null on any failure. */
	static String get(final String url) {
		final AtomicReference<String> body = new AtomicReference<String>();
		Thread worker = new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					try {
						conn.setConnectTimeout(10000);
						conn.setReadTimeout(10000);
						if (conn.getResponseCode() == 200) {
							InputStream in = conn.getInputStream();
							try {
								ByteArrayOutputStream out = new ByteArrayOutputStream();
								byte[] buf = new byte[4096];
								for (int n; (n = in.read(buf)) != -1;)
									out.write(buf, 0, n);
								body.set(out.toString("UTF-8"));
							} finally {
								in.close();
							}
						}
					} finally {
						conn.disconnect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		worker.start();
		try {
			worker.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return body.get();
	}

	/** The answer read as a JSON list of the type's items; an empty list on any failure. */
	public static <T> List<T> list(String url, TypeToken<List<T>> type) {
		try {
			List<T> list = new Gson().fromJson(get(url), type.getType());
			if (list != null)
				return list;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return new ArrayList<T>();
	}

	public static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
