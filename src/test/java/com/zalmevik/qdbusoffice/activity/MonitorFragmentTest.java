/*
 * Drives the real-time monitor page on the main screen. The query button refuses until both an org
 * and an indicator are set. Each field opens a picker activity, whose result is fed back by hand
 * through onActivityResult. The query then loads the built URL into the WebView, and that URL is
 * also fetched over HTTP to check what it serves. Clearing the indicator with its clear mark
 * brings the refusal back; tapClearMark is also used by the picker tests.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 实时监控: pick an org and an indicator, then the indicator's page for them. */
@RunWith(RobolectricTestRunner.class)
public class MonitorFragmentTest extends StandInTest {

	/** Taps the X at the right end of a field. */
	static void tapClearMark(TextView field) {
		long now = SystemClock.uptimeMillis();
		// A point two pixels inside the right edge and at half the height hits the mark drawn at
		// the field's right end; a field 300 wide and 40 high is tapped at x 298, y 20.
		float x = field.getWidth() - 2, y = field.getHeight() / 2f;
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * The toast record is reset first, so the text returned belongs to this click; it is null when
	 * the click shows no toast.
	 */
	private static String toast(View button) {
		ShadowToast.reset();
		button.performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void showsTheChosenIndicatorOfTheChosenOrg() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		Fragment page = leftRow(main, "实时监控");
		View root = page.getView();
		WebView web = (WebView) root.findViewById(R.id.webView);
		// Before any query the web view has only been given about:blank.
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
		View query = root.findViewById(R.id.btn_select);
		assertEquals("请选择组织!", toast(query));

		root.findViewById(R.id.tv_org).performClick();
		Intent org = shadowOf(main).getNextStartedActivity();
		assertEquals(OrgSelectActivity.class.getName(), org.getComponent().getClassName());
		assertEquals("normal", org.getStringExtra("orgtype2"));
		// 1002 is the result code the org picker finishes with, so the fragment takes it as an org
		// id and name.
		page.onActivityResult(0, 1002, new Intent().putExtra("orgid", "101").putExtra("orgname", "第一车队"));
		assertEquals("第一车队", text(root, R.id.tv_org));
		assertEquals("请选择指标!", toast(query));

		root.findViewById(R.id.tv_target2_name).performClick();
		Intent item = shadowOf(main).getNextStartedActivity();
		assertEquals(MonitorItemSelectActivity.class.getName(), item.getComponent().getClassName());
		assertEquals("2", item.getStringExtra("regionid"));
		page.onActivityResult(0, 1001, new Intent().putExtra("targetid", "22").putExtra("targetname", "营运里程"));
		// A cancelled result with no intent must be ignored and keep the indicator just set.
		page.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertEquals("营运里程", text(root, R.id.tv_target2_name));
		query.performClick();
		String url = shadowOf(web).getLastLoadedUrl();
		// The URL carries the picked org id, the indicator id and the logged-in user's id as query
		// parameters.
		assertEquals("http://203.0.113.20:6182/WebForApp/AppRealTimeMonitor.aspx?orgid=101&Itemsid=22&userid=501", url);
		// The client's start and finish callbacks are called directly to check that they show and
		// then hide the progress bar.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		assertEquals(View.VISIBLE, root.findViewById(R.id.progress_bar).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, root.findViewById(R.id.progress_bar).getVisibility());

		// the stand-in's page sums the route teams' values
		String html;
		// The shadow WebView renders nothing, so the same URL is read over HTTP to check the page
		// text.
		try (InputStream in = new URL(url).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// The whole page is the assertion message, so a failure shows what was served.
		assertTrue(html, html.contains("<h1>营运里程</h1><table><tr><td>第一车队</td><td>1520.5</td></tr><tr><td>1路线队</td><td>1520.5</td></tr></table>"));

		// Clearing empties the field, and the next query is refused again for want of an
		// indicator.
		tapClearMark((TextView) root.findViewById(R.id.tv_target2_name));
		assertEquals("", text(root, R.id.tv_target2_name));
		assertEquals("请选择指标!", toast(query));
	}
}
