/*
 * Tests the revenue pages under Robolectric. On the 营收管理 page, the company, fleet and route
 * spinners set the orgid, orgType, routeid and routeName that the started intent carries. The
 * summary activity fills its totals and rows from the server, and a tapped row starts the same
 * activity one level down, from company to fleet to route. Route rows start nothing, and the
 * title-bar buttons and a rightward swipe close the screen. The 营收查询 page builds its dates from
 * number pickers and opens an editable summary that asks again whenever its end date text changes.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 营收管理 and 营收查询: the filters, the summary with its rows, drilling down, and the date boxes. */
@RunWith(RobolectricTestRunner.class)
public class YingShouTest extends StandInTest {

	/**
	 * Returns the view of whatever leftRow gives back for that menu row, so the page's controls
	 * can be looked up in it.
	 */
	static View openPage(MainActivity main, String row) {
		return leftRow(main, row).getView();
	}

	/**
	 * Searches the whole window through the decor view, so an id in the title bar is found as well
	 * as one in the content.
	 */
	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static Intent query(MainActivity main, View page) {
		// The page's query button starts its activity from main, so the started intent is read
		// from main and not from the page.
		page.findViewById(R.id.btnselect).performClick();
		return nextStarted(main);
	}

	private static void pick(Spinner spinner, int position) {
		spinner.setSelection(position);
		// The spinner reports its selection through the main looper. Idling the looper runs the
		// listener, so the next spinner is filled before the test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static YingShouListActivity summary(Intent intent) throws Exception {
		// Reset so that the toast read after a summary loads belongs to that load.
		ShadowToast.reset();
		YingShouListActivity list = Robolectric.buildActivity(YingShouListActivity.class, intent).setup().get();
		waitForAnswer((ListView) list.findViewById(R.id.op_list_view));
		return list;
	}

	@Test
	public void filterQueriesAllCompaniesACompanyAFleetOrARoute() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		View page = openPage(main, "营收管理");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today, text(page, R.id.change_time_start));
		assertEquals(today, text(page, R.id.change_time_end));
		Spinner company = (Spinner) page.findViewById(R.id.spincompany);
		// Three companies are listed, and the unpicked first entry queries everything: orgid
		// 10000000000000000000 with orgType 1.
		assertEquals(3, company.getCount());

		Intent all = query(main, page);
		assertEquals(YingShouListActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("10000000000000000000", all.getStringExtra("orgid"));
		assertEquals("1", all.getStringExtra("orgType"));
		assertEquals(today, all.getStringExtra("StartTime"));

		// Company 1 gives orgid 101 and a fleet spinner of two entries, and position 1 is the
		// first real fleet.
		pick(company, 1);
		Spinner fleet = (Spinner) page.findViewById(R.id.spinbus);
		assertEquals(2, fleet.getCount());
		assertEquals("101", query(main, page).getStringExtra("orgid"));

		pick(fleet, 1);
		// Choosing a fleet shows a progress dialog while the routes load, and the route spinner
		// holds three entries once they arrive.
		assertEquals("正在获取线路信息!", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		Spinner route = (Spinner) page.findViewById(R.id.spinroad);
		waitFor(() -> route.getCount() == 3);
		// Waits and idles again so the route load has fully settled before querying, giving fleet
		// 111 with orgType 3.
		settle();
		shadowOf(Looper.getMainLooper()).idle();
		Intent team = query(main, page);
		assertEquals("111", team.getStringExtra("orgid"));
		assertEquals("3", team.getStringExtra("orgType"));

		pick(route, 2);
		Intent one = query(main, page);
		// Once a route is chosen the intent carries its id and name, and orgid goes out empty.
		assertEquals("2", one.getStringExtra("routeid"));
		assertEquals("2路", one.getStringExtra("routeName"));
		assertEquals("", one.getStringExtra("orgid"));
	}

	@Test
	public void summaryShowsTotalsAndDrillsDownToRoutes() throws Exception {
		loginToMain("10001", "154321");
		Intent intent = new Intent().putExtra("orgid", "10000000000000000000").putExtra("orgType", "1")
				.putExtra("routeid", "").putExtra("StartTime", "2024-10-01").putExtra("EndTime", "2024-10-9");
		YingShouListActivity top = summary(intent);
		assertEquals("市公交公司", text(top, R.id.txt_srname));
		assertEquals("1264.50", text(top, R.id.txt_licheng));
		assertEquals("7143.70", text(top, R.id.txt_shouru));
		assertEquals("53.37%", text(top, R.id.txt_icka));
		assertEquals("1447.00", text(top, R.id.txt_leijilicheng));
		ListView rows = (ListView) top.findViewById(R.id.op_list_view);
		assertEquals(2, rows.getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("第一车队", text(first, R.id.op_jb));
		assertEquals("4068.30", text(first, R.id.txt_shouru));

		// The heji button toggles the totals table between VISIBLE and GONE, and its label changes
		// to 隐藏统计信息 while the table shows.
		View stats = top.findViewById(R.id.ll_heji_table);
		top.findViewById(R.id.heji_btn).performClick();
		assertEquals(View.VISIBLE, stats.getVisibility());
		assertEquals("隐藏统计信息", text(top, R.id.ll_heji));
		top.findViewById(R.id.heji_btn).performClick();
		assertEquals(View.GONE, stats.getVisibility());

		// The first row is company 101, so the started intent is a summary for 101 with the same
		// dates.
		rows.performItemClick(null, 0, 0);
		Intent company = nextStarted(top);
		assertEquals("101", company.getStringExtra("orgid"));
		assertEquals("2024-10-9", company.getStringExtra("EndTime"));
		YingShouListActivity second = summary(company);
		ListView fleets = (ListView) second.findViewById(R.id.op_list_view);
		fleets.performItemClick(null, 0, 0);
		YingShouListActivity third = summary(nextStarted(second));
		ListView routes = (ListView) third.findViewById(R.id.op_list_view);
		assertEquals("1路线队", text(third, R.id.txt_srname));
		assertEquals("2路", text(routes.getAdapter().getView(1, null, routes), R.id.op_jb));
		routes.performItemClick(null, 1, 1);
		// Route rows are the bottom level: a tap starts nothing, so nextStarted gives null.
		assertNull(nextStarted(third));

		// The right title button finishes the screen and starts MainActivity; the left one on the
		// second screen only finishes it.
		third.findViewById(R.id.ib_right).performClick();
		assertTrue(third.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted(third).getComponent().getClassName());
		second.findViewById(R.id.ib_left).performClick();
		assertTrue(second.isFinishing());
		long t = SystemClock.uptimeMillis();
		// A drag along y 100 from x 10 to x 300 within 20 ms counts as a rightward swipe and
		// finishes the top summary.
		top.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		top.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
		top.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 100, 0));
		assertTrue(top.isFinishing());
	}

	@Test
	public void emptyRangeAndFailureAreTold() throws Exception {
		loginToMain("10001", "154321");
		Intent intent = new Intent().putExtra("orgid", "101").putExtra("orgType", "2").putExtra("routeid", "")
				.putExtra("StartTime", "2024-01-01").putExtra("EndTime", "2024-01-31");
		summary(intent);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// The same intent after the server stops must end in the 连接超时 toast instead of data.
		server.stop();
		summary(intent);
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void queryPageOpensTheEditableSummaryThatAsksAgain() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		View page = openPage(main, "营收查询");
		NumberPicker startDay = (NumberPicker) page.findViewById(R.id.op_numberPicker_day);
		NumberPicker endDay = (NumberPicker) page.findViewById(R.id.opend_numberPicker_day);
		turn(page, R.id.op_numberPicker_year, 2024);
		turn(page, R.id.op_numberPicker_month, 2);
		turn(page, R.id.opend_numberPicker_year, 2024);
		turn(page, R.id.opend_numberPicker_month, 2);
		// February 2024 is a leap month, so both day pickers are capped at 29.
		assertEquals("29|29", startDay.getMaxValue() + "|" + endDay.getMaxValue());
		turn(page, R.id.op_numberPicker_month, 10);
		startDay.setValue(8);
		turn(page, R.id.opend_numberPicker_month, 10);
		endDay.setValue(9);
		page.findViewById(R.id.bt_query).performClick();
		Intent open = nextStarted(main);
		// Picker dates reach the intent zero-padded, as 2024-10-08, unlike the hand-typed dates of
		// the summary test.
		assertEquals("2024-10-08", open.getStringExtra("StartTime"));
		assertEquals("2024-10-09", open.getStringExtra("EndTime"));
		assertEquals("10000000000000000000", open.getStringExtra("orgid"));

		ShadowToast.reset();
		YingShouSelListActivity sel = Robolectric.buildActivity(YingShouSelListActivity.class, open).setup().get();
		ListView rows = (ListView) sel.findViewById(R.id.op_list_view);
		waitForAnswer(rows);
		assertEquals("2024-10-08", text(sel, R.id.change_time_start));
		assertEquals("1264.50", text(sel, R.id.txt_licheng));
		assertEquals(2, rows.getCount());

		((TextView) sel.findViewById(R.id.change_time_end)).setText("2024-10-8");
		// Editing only the end date makes the screen query again. The wait also ends on any toast,
		// so an error reply stops it and then fails at the assertion.
		waitFor(() -> "711.00".equals(text(sel, R.id.txt_licheng)) || ShadowToast.getLatestToast() != null);
		assertEquals("711.00", text(sel, R.id.txt_licheng));
		((TextView) sel.findViewById(R.id.change_time_end)).setText("2024-01-02");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// An empty range leaves an adapter with zero rows here, not a null adapter.
		assertEquals(0, rows.getAdapter().getCount());

		// The adapter is cleared so that the wait below can tell when the answer for the new range
		// has been put in place.
		rows.setAdapter(null);
		((TextView) sel.findViewById(R.id.change_time_end)).setText("2024-10-09");
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		rows.performItemClick(null, 1, 1);
		Intent second = nextStarted(sel);
		// Row 1 is the second company, 102, and the drill-down carries the edited end date
		// 2024-10-09.
		assertEquals("102", second.getStringExtra("orgid"));
		assertEquals("2024-10-09", second.getStringExtra("EndTime"));
	}
}
