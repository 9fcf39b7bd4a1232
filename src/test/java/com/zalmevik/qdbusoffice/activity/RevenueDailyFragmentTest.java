/*
 * Drives the 营收日报 form on the main screen and the plan screens it starts. It checks the intent
 * extras that each org, route and bus scope sends, the drill-down from all orgs to one route's
 * trips, and how an empty day and a stopped server are told. The helpers run in one order: open
 * logs in and fills both date boxes, then pick and pickLoaded set the cascading spinners. After
 * that, query taps the select button and returns the started intent, and answered waits for a
 * screen's list before totals reads its seven summary fields.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/** 营收日报: the form of the login's orgs, routes and buses, and the plan by org and by route or bus that it opens. */
@RunWith(RobolectricTestRunner.class)
public class RevenueDailyFragmentTest extends StandInTest {

	/**
	 * Calendar.add on DAY_OF_YEAR carries back across month and year ends, and the pattern
	 * zero-pads month and day to two digits, so the text matches the StartTime extra the form
	 * sends.
	 */
	private static String daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** Logs in as 10001, opens 营收日报 and puts the seed's org trip days into the date boxes. */
	private static MainActivity open() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		leftRow(main, "营收日报");
		((TextView) main.findViewById(R.id.change_time_start)).setText(daysAgo(2));
		((TextView) main.findViewById(R.id.change_time_end)).setText(daysAgo(1));
		return main;
	}

	private static void pick(Activity activity, int spinnerId, int position) throws Exception {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		// Waits until the spinner holds an entry at the requested position, because dependent
		// lists fill only after their load answers; asking for a missing position first would not
		// select anything.
		waitFor(() -> spinner.getCount() > position);
		spinner.setSelection(position);
		// Idling the main looper for 100 ms runs the queued selection callbacks, which may start
		// the next list's load, before the selected position is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(position, spinner.getSelectedItemPosition());
	}

	/** Picks a route or bus list entry once its list has come, telling the progress text meanwhile. */
	private static void pickLoaded(Activity activity, int spinnerId, String progress, int position) throws Exception {
		// The dependent list's load shows a ProgressDialog, so the latest dialog's message tells
		// which list is coming, for example 正在获取线路信息! for the route spinner; it is read before
		// waiting for the list.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(progress, shadowOf(dialog).getMessage().toString());
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		// More than one entry is taken as the loaded list having arrived, and settle runs before
		// pick so that pending work has finished when the choice is made.
		waitFor(() -> spinner.getCount() > 1);
		settle();
		pick(activity, spinnerId, position);
	}

	private static Intent query(MainActivity main) {
		// The intent that nextStarted returns is the caller's only view of what the click did, so
		// each scope is checked through its target class and extras without the screen being
		// built.
		main.findViewById(R.id.btnselect).performClick();
		return nextStarted(main);
	}

	private static ListView answered(Activity screen) throws Exception {
		// Toasts are cleared first, so a later toast check sees only the message from this
		// screen's load.
		ShadowToast.reset();
		ListView list = (ListView) screen.findViewById(R.id.op_list_view);
		waitForAnswer(list);
		return list;
	}

	private static String totals(Activity screen) {
		View v = screen.getWindow().getDecorView();
		StringBuilder b = new StringBuilder();
		// The seven summary fields are read in a fixed order and joined by single spaces, with the
		// trailing space trimmed, so a screen's totals read like 76.50 6.00 64.00 5.00 3.00 5
		// 83.33%.
		for (int id : new int[] { R.id.txt_MilePlanSum, R.id.txt_SeqPlanSum, R.id.txt_MileFinishSum, R.id.txt_SeqFinishSum,
				R.id.txt_NonSeqMileFinishSum, R.id.txt_vehicleNumber, R.id.txt_checiwanchenglv })
			b.append(text(v, id)).append(' ');
		return b.toString().trim();
	}

	@Test
	public void eachScopeOfTheFormOpensItsPlanScreen() throws Exception {
		MainActivity main = open();
		// With no spinner picked, the form targets YYJHActivity for the top org id and passes the
		// first date box as StartTime.
		Intent all = query(main);
		assertEquals(YYJHActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("10000000000000000000", all.getStringExtra("orgid"));
		assertEquals(daysAgo(2), all.getStringExtra("StartTime"));

		// Picking the second company with the first spinbus entry narrows the query to org 101
		// with orgType 2.
		pick(main, R.id.spincompany, 1);
		pick(main, R.id.spinbus, 0);
		Intent company = query(main);
		assertEquals("101", company.getStringExtra("orgid"));
		assertEquals("2", company.getStringExtra("orgType"));

		// Moving spinbus to entry 1 starts the route load for the company; keeping route entry 0
		// still opens the org-level plan, now for org 111.
		pick(main, R.id.spinbus, 1);
		pickLoaded(main, R.id.spinroad, "正在获取线路信息!", 0);
		Intent team = query(main);
		assertEquals(YYJHActivity.class.getName(), team.getComponent().getClassName());
		assertEquals("111", team.getStringExtra("orgid"));

		// Picking a concrete route switches the target to YYJHDetailActivity with routeid and
		// routeName, and starts the load of that route's buses.
		pick(main, R.id.spinroad, 1);
		pickLoaded(main, R.id.spinbusid, "正在获取车辆信息!", 0);
		Intent route = query(main);
		assertEquals(YYJHDetailActivity.class.getName(), route.getComponent().getClassName());
		assertEquals("1", route.getStringExtra("routeid"));
		assertEquals("1路", route.getStringExtra("routeName"));

		// Picking a bus adds busid and busfid; the detail screen built from that intent puts
		// busfid in its title and lists two rows.
		pick(main, R.id.spinbusid, 1);
		Intent bus = query(main);
		assertEquals(YYJHDetailActivity.class.getName(), bus.getComponent().getClassName());
		assertEquals("B01", bus.getStringExtra("busid"));
		assertEquals("10231", bus.getStringExtra("busfid"));

		YYJHDetailActivity buses = Robolectric.buildActivity(YYJHDetailActivity.class, bus).setup().get();
		assertEquals("营运生产 - 车辆:10231", ((TextView) buses.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(2, answered(buses).getCount());
	}

	@Test
	public void planOfAllOrgsDrillsDownToARoute() throws Exception {
		MainActivity main = open();
		// The root totals hold 6.00 planned and 5.00 finished trips, and the last field is their
		// ratio, 5 / 6 = 83.33%.
		YYJHActivity root = Robolectric.buildActivity(YYJHActivity.class, query(main)).setup().get();
		ListView rows = answered(root);
		assertEquals("76.50 6.00 64.00 5.00 3.00 5 83.33%", totals(root));
		assertEquals(2, rows.getCount());
		assertEquals("第二车队", text(rows.getAdapter().getView(1, null, rows), R.id.op_jb));
		// heji_btn toggles the summary table, and the ll_heji label flips between 隐藏统计信息 and
		// 展开统计信息 with it.
		root.findViewById(R.id.heji_btn).performClick();
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_heji_table).getVisibility());
		assertEquals("隐藏统计信息", text(root.getWindow().getDecorView(), R.id.ll_heji));
		root.findViewById(R.id.heji_btn).performClick();
		assertEquals("展开统计信息", text(root.getWindow().getDecorView(), R.id.ll_heji));

		// Each item click starts a deeper YYJHActivity, the next level's intent being taken from
		// the screen clicked, and a route row leaves the tree for YYJHDetailActivity.
		rows.performItemClick(null, 0, 0);
		YYJHActivity fleet = Robolectric.buildActivity(YYJHActivity.class, nextStarted(root)).setup().get();
		ListView teams = answered(fleet);
		teams.performItemClick(null, 0, 0);
		YYJHActivity team = Robolectric.buildActivity(YYJHActivity.class, nextStarted(fleet)).setup().get();
		ListView routes = answered(team);
		assertEquals("2路", text(routes.getAdapter().getView(1, null, routes), R.id.op_jb));
		routes.performItemClick(null, 0, 0);
		Intent next = nextStarted(team);
		assertEquals(YYJHDetailActivity.class.getName(), next.getComponent().getClassName());

		YYJHDetailActivity route = Robolectric.buildActivity(YYJHDetailActivity.class, next).setup().get();
		assertEquals("营运生产 - 1路", ((TextView) route.findViewById(R.id.tv_title)).getText().toString());
		ListView trips = answered(route);
		// The route has 3.00 planned and 2.00 finished trips, giving 2 / 3 = 66.67%; its first
		// trip is marked 晚点 and drawn in R.color.red.
		assertEquals("37.50 3.00 25.00 2.00 0.00 2 66.67%", totals(route));
		assertEquals(3, trips.getCount());
		View late = trips.getAdapter().getView(0, null, trips);
		assertEquals("晚点", text(late, R.id.tv_zwdian));
		assertEquals(route.getResources().getColor(R.color.red), ((TextView) late.findViewById(R.id.tv_zwdian)).getCurrentTextColor());
		// bt_xia asks again for another day; that answer has a single trip, marked 早点.
		route.findViewById(R.id.bt_xia).performClick();
		trips = answered(route);
		assertEquals(1, trips.getCount());
		assertEquals("早点", text(trips.getAdapter().getView(0, null, trips), R.id.tv_zwdian));

		// bt_shang on the root screen asks again too; only the first two totals of the new answer
		// are checked.
		root.findViewById(R.id.bt_shang).performClick();
		answered(root);
		assertTrue(totals(root).startsWith("55.00 4.00 "));

		// ib_left finishes the detail screen, and ib_right on a plan screen starts MainActivity.
		route.findViewById(R.id.ib_left).performClick();
		assertTrue(route.isFinishing());
		fleet.findViewById(R.id.ib_right).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(fleet).getComponent().getClassName());
		// A touch that goes down at x 10 and moves 300 px to the right within 20 ms, with no
		// ACTION_UP, is enough to finish the team screen.
		long t = SystemClock.uptimeMillis();
		View decor = team.getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 310, 300, 0));
		assertTrue(team.isFinishing());
	}

	@Test
	public void aDayWithoutTripsAndAFailedServer() throws Exception {
		// Building the screens straight from an intent skips the form; empty routeid and busid
		// keep YYJHActivity at org level, and a day without trips is told by the toast 暂无数据.
		Intent intent = new Intent().putExtra("orgid", "10000000000000000000").putExtra("orgType", "1").putExtra("routeid", "")
				.putExtra("busid", "").putExtra("_DataType", "").putExtra("StartTime", "2020-1-1").putExtra("EndTime", "2020-1-2");
		ShadowToast.reset();
		Robolectric.buildActivity(YYJHActivity.class, intent).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		// With a routeid set, the same intent opens the route detail, whose empty answer uses its
		// own message, 暂无营运生产数据!.
		intent.putExtra("routeid", "1").putExtra("routeName", "1路");
		ShadowToast.reset();
		Robolectric.buildActivity(YYJHDetailActivity.class, intent).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无营运生产数据!", ShadowToast.getTextOfLatestToast());

		// After server.stop the two screens report failure differently, the plan screen with 连接超时
		// and the detail screen with 服务器连接异常; the toast is reset before each build so every wait
		// sees only the new screen's toast.
		server.stop();
		ShadowToast.reset();
		Robolectric.buildActivity(YYJHActivity.class, intent).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		Robolectric.buildActivity(YYJHDetailActivity.class, intent).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
	}
}
