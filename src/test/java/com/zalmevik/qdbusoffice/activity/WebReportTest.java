/*
 * Robolectric tests of two web-backed report pages. Each test picks the time through the date
 * dialog with pickDate, then chooses the org and indicator through choose(), which feeds the
 * picker results back via onActivityResult. query() then presses search, checks the built URL,
 * drives the WebView callbacks by hand and fetches the page text over HTTP. The last test
 * recreates the activity while a date dialog is open and expects no dialog fragment to survive.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 机构对比 and 月度图表: time, org and indicator, then the report page from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebReportTest extends StandInTest {

	/**
	 * Resets toasts first, so the returned text belongs to this search tap, or is null if no toast
	 * was shown.
	 */
	private static String toast(View root) {
		ShadowToast.reset();
		root.findViewById(R.id.btn_select).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the field, turns the dialog's pickers (and mode radio, if any) and presses the button. */
	private static void pickDate(MainActivity main, View field, int mode, int button, int year, int month, int day) {
		field.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The date dialog is a support DialogFragment added under the "df" tag.
		View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("df")).getView();
		if (mode != 0)
			dialog.findViewById(mode).performClick();
		// A nonzero mode selects the radio-driven picker set with op_ ids; zero means the plain
		// year, month and day pickers.
		int[] ids = mode != 0 ? new int[] { R.id.op_numberPicker_year, R.id.op_numberPicker_month, R.id.op_numberPicker_day4 }
				: new int[] { R.id.numberPicker_year, R.id.numberPicker_month, R.id.numberPicker_day };
		turn(dialog, ids[0], year);
		turn(dialog, ids[1], month);
		turn(dialog, ids[2], day);
		dialog.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses the org and the indicator as their selection screens answer. */
	private static void choose(MainActivity main, Fragment page) {
		View root = page.getView();
		// Search is refused first while no org is chosen, then while no indicator is chosen.
		assertEquals("请选择组织!", toast(root));
		root.findViewById(R.id.tv_org).performClick();
		Intent org = nextStarted(main);
		assertEquals(OrgSelectActivity.class.getName(), org.getComponent().getClassName());
		assertEquals("normal", org.getStringExtra("orgtype2"));
		// Result code 1002 returns the org; 1001 below returns the indicator.
		page.onActivityResult(0, 1002, new Intent().putExtra("orgid", "101").putExtra("orgname", "第一车队"));
		assertEquals("请选择指标!", toast(root));
		root.findViewById(R.id.tv_target2_name).performClick();
		Intent item = nextStarted(main);
		assertEquals(MonitorItemSelectActivity.class.getName(), item.getComponent().getClassName());
		// The indicator picker is asked for region 1 and target type 2.
		assertEquals("1", item.getStringExtra("regionid"));
		assertEquals("2", item.getStringExtra("targettype"));
		page.onActivityResult(0, 1001, new Intent().putExtra("targetid", "22").putExtra("targetname", "营运里程"));
	}

	/** Queries and returns the loaded page's text after checking its URL and the progress bar. */
	private static String query(View root, String expectedUrl) throws Exception {
		root.findViewById(R.id.btn_select).performClick();
		WebView web = (WebView) root.findViewById(R.id.webView);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(expectedUrl, url);
		// Robolectric's WebView only records the URL it was given, so the client callbacks are
		// called directly to check that the progress bar reacts.
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		assertEquals(View.VISIBLE, root.findViewById(R.id.progress_bar).getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
		assertEquals(60, ((ProgressBar) root.findViewById(R.id.progress_bar)).getProgress());
		// The URL is fetched separately to read what the server returns for these parameters;
		// readAllBytes needs Java 9 or later.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void orgComparisonPicksTheTimeByModeAndLoadsThePage() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		Fragment page = leftRow(main, "机构对比");
		View root = page.getView();
		assertEquals("请选择查询时间!", toast(root));
		View date = root.findViewById(R.id.tv_date);
		// Cancel leaves the field empty.
		pickDate(main, date, R.id.radio_day, R.id.cancelBtn, 2024, 10, 8);
		assertEquals("", text(root, R.id.tv_date));
		// 29 February 2024 is accepted, and day mode stores "2024-02-29" with mode code 0.
		pickDate(main, date, R.id.radio_day, R.id.okBtn, 2024, 2, 29);
		assertEquals("2024-02-29", text(root, R.id.tv_date));
		assertEquals("0", text(root, R.id.tv_datebj));
		// Year mode keeps only "2024", with code 2; month mode below gives "202410", with code 1.
		pickDate(main, date, R.id.radio_year, R.id.okBtn, 2024, 10, 8);
		assertEquals("2024", text(root, R.id.tv_date));
		assertEquals("2", text(root, R.id.tv_datebj));
		pickDate(main, date, R.id.radio_month, R.id.okBtn, 2024, 10, 8);
		assertEquals("202410", text(root, R.id.tv_date));
		assertEquals("1", text(root, R.id.tv_datebj));
		choose(main, page);

		// The URL carries indicator 22, org 101, month mode code 1 as timeType, the date 202410
		// and userid 501.
		String html = query(root, "http://203.0.113.10:6182/WebForApp/AppOrgCompare.aspx?itemid=22&orgid=101"
				+ "&timeType=1&Date=202410&userid=501");
		assertTrue(html, html.contains("<h1>营运里程 202410 机构对比</h1><table><tr><td>1路线队</td><td>0.98</td></tr></table>"));
	}

	@Test
	public void timeProgressLoadsTheMonthsBesideTheTimeElapsed() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		Fragment page = leftRow(main, "月度图表");
		View root = page.getView();
		assertEquals("请选择查询时间!", toast(root));
		// Month charts use the plain pickers but keep only the year and month, so 2024-9-1 becomes
		// "202409".
		pickDate(main, root.findViewById(R.id.tv_date_start), 0, R.id.okBtn, 2024, 9, 1);
		pickDate(main, root.findViewById(R.id.tv_date_end), 0, R.id.okBtn, 2024, 10, 1);
		assertEquals("202409", text(root, R.id.tv_date_start));
		assertEquals("202410", text(root, R.id.tv_date_end));
		choose(main, page);

		String html = query(root, "http://203.0.113.10:6182/WebForApp/AppTimeProcess.aspx?itemid=22&orgid=101"
				+ "&FromDate=202409&&ToDate=202410&userid=501");
		assertTrue(html, html.contains("<tr><td>202409</td><td>13.0</td><td>0.45</td><td>3.46%</td><td>100.0%</td></tr>"
				+ "<tr><td>202410</td><td>14.0</td><td>0.98</td><td>7.0%</td><td>100.0%</td></tr>"));
	}

	@Test
	public void aTurnedScreenClosesItsOpenDateDialog() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		// A controller is needed so recreate() can rebuild the activity as a configuration change
		// does.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
		for (String row : new String[] { "机构对比", "月度图表" }) {
			View root = leftRow(screen.get(), row).getView();
			root.findViewById(row.equals("机构对比") ? R.id.tv_date : R.id.tv_date_start).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			screen.recreate();
			shadowOf(Looper.getMainLooper()).idle();
			// After recreation the "df" fragment must be gone, checked for each of the two pages.
			assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("df"));
		}
	}
}
