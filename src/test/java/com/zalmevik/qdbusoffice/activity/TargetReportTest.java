/*
 * Robolectric tests of the indicator reports: the monthly and daily detail screens opened directly
 * with intent extras, and the query page that builds those intents. open() builds a report with a
 * fixed user, a date or month key and an org, then waits for its list to answer. headers() and
 * cells() flatten the org header row and a list row into pipe-joined strings, so a whole row
 * compares in one assertion. The last test walks the query page through the org check, the org
 * picker result and the year and month pickers, then the month, day and real-time choices.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 指标月报, 指标日报 and the real-time report, as TargetListFragment opens them. */
@RunWith(RobolectricTestRunner.class)
public class TargetReportTest extends StandInTest {

	/**
	 * key is "month" for the monthly screen and "date" for the daily ones; list is the id of the
	 * list view to wait for.
	 */
	private static <T extends Activity> T open(Class<T> screen, String key, String value, String orgid, int list)
			throws Exception {
		Intent intent = new Intent().putExtra("userid", "502").putExtra(key, value).putExtra("orgid", orgid);
		// Reset before building, so a toast read after open() comes only from this screen.
		ShadowToast.reset();
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		waitForAnswer((ListView) activity.findViewById(list));
		return activity;
	}

	/**
	 * Each header child is followed by '|', so two org columns after 同比 and 合计 give
	 * "同比|合计|第一车队|第二车队|" with a trailing bar.
	 */
	private static String headers(Activity activity) {
		LinearLayout head = (LinearLayout) activity.findViewById(R.id.lin_org);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < head.getChildCount(); i++)
			b.append(((TextView) head.getChildAt(i)).getText()).append('|');
		return b.toString();
	}

	/**
	 * The three fixed columns come first, then one cell per org child, each preceded by '|', so
	 * the string has no trailing bar.
	 */
	private static String cells(View row) {
		LinearLayout orgs = (LinearLayout) row.findViewById(R.id.lin_org2);
		StringBuilder b = new StringBuilder(text(row, R.id.textView1) + "|" + text(row, R.id.textView2) + "|"
				+ text(row, R.id.textView3));
		for (int i = 0; i < orgs.getChildCount(); i++)
			b.append('|').append(((TextView) orgs.getChildAt(i)).getText());
		return b.toString();
	}

	@Test
	public void monthReportHasARowPerItemAndFollowsTheHeadersScroll() throws Exception {
		TargetMonthDetailActivity month = open(TargetMonthDetailActivity.class, "month", "202410", "101",
				R.id.zb_list_view);
		ListView list = (ListView) month.findViewById(R.id.zb_list_view);
		assertEquals(3, list.getCount());
		// Uses a laid-out child when the list has one; otherwise asks the adapter to inflate row
		// 0.
		View row = list.getChildCount() > 0 ? list.getChildAt(0) : list.getAdapter().getView(0, null, list);
		String[] expected = { "营运收入", "52.0", "3.9", "7.5", "143.75", "1.6", "102.0", "5.7", "5.59", "256.25" };
		int[] ids = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6,
				R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView10 };
		for (int i = 0; i < ids.length; i++)
			assertEquals(expected[i], text(row, ids[i]));
		View rowScroll = row.findViewById(R.id.horizontalScrollView1);
		// Scrolling the header's scroller to x=120 must move the row's own scroller to the same
		// offset; waitFor allows for the sync being posted.
		month.findViewById(R.id.head).findViewById(R.id.horizontalScrollView1).scrollTo(120, 0);
		waitFor(() -> rowScroll.getScrollX() == 120);
		assertEquals(120, rowScroll.getScrollX());
		month.findViewById(R.id.ib_left).performClick();
		assertTrue(month.isFinishing());

		// A month without data answers with the no-data toast instead of rows.
		open(TargetMonthDetailActivity.class, "month", "202401", "101", R.id.zb_list_view);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dayReportsHaveAColumnPerOrg() throws Exception {
		TargetDayDetailActivity day = open(TargetDayDetailActivity.class, "date", "2024-10-08",
				"10000000000000000000", R.id.zb_day_list);
		assertEquals("同比|合计|第一车队|第二车队|", headers(day));
		ListView list = (ListView) day.findViewById(R.id.zb_day_list);
		assertEquals(3, list.getCount());
		// Passing the first row as convertView for row 2 checks that a recycled row is refilled
		// with the new item's values.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("营运收入(万元)|12.9%|3.5|2.0|1.5", cells(first));
		assertEquals("保修车次(次)|100.0%|8.0|3.0|5.0", cells(list.getAdapter().getView(2, first, list)));

		// The real-time report takes an empty orgid and still shows org columns.
		TargetShiShiDetailActivity now = open(TargetShiShiDetailActivity.class, "date", "2024-10-09", "",
				R.id.zb_day_list);
		assertEquals("同比|合计|第一车队|1路线队|", headers(now));
		ListView rows = (ListView) now.findViewById(R.id.zb_day_list);
		assertEquals("营运里程(万公里)|0.0%|0.48|0.48|0.48", cells(rows.getAdapter().getView(1, null, rows)));

		// A date without data gives the no-data toast, while org id 999 gives the error toast.
		open(TargetDayDetailActivity.class, "date", "2024-01-08", "101", R.id.zb_day_list);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		open(TargetDayDetailActivity.class, "date", "2024-10-08", "999", R.id.zb_day_list);
		assertEquals("获取异常!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void queryPageOpensTheMonthDayOrRealTimeReport() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		Fragment page = leftRow(main, "指标查询");
		View root = page.getView();
		Spinner kinds = (Spinner) root.findViewById(R.id.spintype);
		// The kind spinner fills asynchronously, so the test waits for its three entries before
		// using it.
		waitFor(() -> kinds.getCount() == 3);
		ShadowToast.reset();
		// With no org chosen, the search button only shows a toast and starts nothing.
		root.findViewById(R.id.seamaterial_button).performClick();
		assertEquals("请选择组织!", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(main));

		kinds.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// After kind 1 is chosen, the org picker is asked for the "maintain" org type.
		root.findViewById(R.id.tv_org).performClick();
		Intent org = nextStarted(main);
		assertEquals(OrgSelectActivity.class.getName(), org.getComponent().getClassName());
		assertEquals("maintain", org.getStringExtra("orgtype2"));
		// Result code 1002 carries orgid and orgname back to the page, which then shows the name.
		page.onActivityResult(0, 1002, new Intent().putExtra("orgid", "101").putExtra("orgname", "第一车队"));
		assertEquals("第一车队", text(root, R.id.tv_org));

		turn(root, R.id.op_numberPicker_year, 2024);
		// February of 2024, a leap year, gives the day picker a maximum of 29.
		turn(root, R.id.op_numberPicker_month, 2);
		assertEquals(29, ((NumberPicker) root.findViewById(R.id.op_numberPicker_day4)).getMaxValue());
		turn(root, R.id.op_numberPicker_month, 10);
		// Year 2024 and month 10 give the month key "202410"; userid 502 is the one sent for user
		// 10002.
		root.findViewById(R.id.seamaterial_button).performClick();
		Intent month = nextStarted(main);
		assertEquals(TargetMonthDetailActivity.class.getName(), month.getComponent().getClassName());
		assertEquals("202410", month.getStringExtra("month"));
		assertEquals("101", month.getStringExtra("orgid"));
		assertEquals("502", month.getStringExtra("userid"));

		// Day mode with day 8 sends the date zero-padded, as "2024-10-08".
		root.findViewById(R.id.radio_day).performClick();
		((NumberPicker) root.findViewById(R.id.op_numberPicker_day4)).setValue(8);
		root.findViewById(R.id.seamaterial_button).performClick();
		Intent day = nextStarted(main);
		assertEquals(TargetDayDetailActivity.class.getName(), day.getComponent().getClassName());
		assertEquals("2024-10-08", day.getStringExtra("date"));
		root.findViewById(R.id.radio_realtime).performClick();
		root.findViewById(R.id.seamaterial_button).performClick();
		assertEquals(TargetShiShiDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}
}
