/*
 * Covers 营运生产. Start and end date pickers on the main screen open a combined plan query, which
 * drills down from all orgs to a fleet, a team and a route; the route opens a trip screen. query
 * sets the pickers and checks the intent sent to YYJHSelActivity. answered and retype wait for a
 * list's answer, and totals reads the eleven summary fields as one space-joined string. The tests
 * also switch the direction tabs, change the date boxes, rotate with the date dialog open, and
 * stop the server to see the failure toasts.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 营运生产: the date pickers, the combined query by org with its drill-down, and one route's trips. */
@RunWith(RobolectricTestRunner.class)
public class PlanQueryTest extends StandInTest {

	/** The seed's org trips run yesterday and the day before. */
	private static String daysAgo(int days) {
		// Subtracting from DAY_OF_YEAR rolls over month and year ends, so daysAgo(1) on the first
		// of January gives the last day of the year before; the pattern pads to two digits.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, -days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	private static int max(MainActivity main, int id) {
		return ((NumberPicker) main.findViewById(id)).getMaxValue();
	}

	/** Opens 营运生产, picks the day before yesterday to yesterday and presses 查询. */
	private Intent query() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		leftRow(main, "营运生产");
		View screen = main.getWindow().getDecorView();
		// The day picker's maximum follows month and year: April gives 30, February 2023 gives 28,
		// and February 2024, a leap year, gives 29.
		turn(screen, R.id.op_numberPicker_year, 2023);
		turn(screen, R.id.op_numberPicker_month, 4);
		assertEquals(30, max(main, R.id.op_numberPicker_day));
		turn(screen, R.id.op_numberPicker_month, 2);
		assertEquals(28, max(main, R.id.op_numberPicker_day));
		turn(screen, R.id.op_numberPicker_year, 2024);
		assertEquals(29, max(main, R.id.op_numberPicker_day));
		turn(screen, R.id.opend_numberPicker_year, 2024);
		turn(screen, R.id.opend_numberPicker_month, 2);
		assertEquals(29, max(main, R.id.opend_numberPicker_day));

		// Splitting gives year, month and day strings, and parseInt turns "03" into 3 for the
		// pickers.
		String[] from = daysAgo(2).split("-"), to = daysAgo(1).split("-");
		turn(screen, R.id.op_numberPicker_year, Integer.parseInt(from[0]));
		turn(screen, R.id.op_numberPicker_month, Integer.parseInt(from[1]));
		((NumberPicker) main.findViewById(R.id.op_numberPicker_day)).setValue(Integer.parseInt(from[2]));
		turn(screen, R.id.opend_numberPicker_year, Integer.parseInt(to[0]));
		turn(screen, R.id.opend_numberPicker_month, Integer.parseInt(to[1]));
		((NumberPicker) main.findViewById(R.id.opend_numberPicker_day)).setValue(Integer.parseInt(to[2]));
		main.findViewById(R.id.bt_query).performClick();
		Intent next = nextStarted(main);
		assertEquals(YYJHSelActivity.class.getName(), next.getComponent().getClassName());
		// The first query is for the top-level org, with type "1" and the two picked days as start
		// and end.
		assertEquals("10000000000000000000", next.getStringExtra("orgid"));
		assertEquals("1", next.getStringExtra("orgType"));
		assertEquals(daysAgo(2), next.getStringExtra("querydatestart"));
		assertEquals(daysAgo(1), next.getStringExtra("querydateend"));
		return next;
	}

	private static ListView answered(android.app.Activity screen) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.op_list_view);
		// The reset lets a no-data or failure toast from this answer be read afterwards.
		ShadowToast.reset();
		waitForAnswer(list);
		return list;
	}

	private static String totals(android.app.Activity screen) {
		View v = screen.getWindow().getDecorView();
		StringBuilder b = new StringBuilder();
		for (int id : new int[] { R.id.txt_MilePlanSum, R.id.txt_SeqPlanSum, R.id.txt_MileFinishSum, R.id.txt_SeqFinishSum,
				R.id.txt_NonSeqMileFinishSum, R.id.txt_vehicleNumber, R.id.txt_yingyuncheci, R.id.txt_feiyingyuncheci,
				R.id.txt_checiwanchenglv, R.id.txt_zaogaofengchuche, R.id.txt_wangaofengchuche })
			b.append(text(v, id)).append(' ');
		return b.toString().trim();
	}

	/** Sets a date box; every change asks the server again. */
	private static void retype(android.app.Activity screen, int id, String date) throws Exception {
		ShadowToast.reset();
		ListView list = (ListView) screen.findViewById(R.id.op_list_view);
		// Dropping the adapter lets the wait tell the new answer from the list already shown.
		list.setAdapter(null);
		((TextView) screen.findViewById(id)).setText(date);
		waitForAnswer(list);
	}

	private static void failedTab(android.app.Activity screen, String toast) throws Exception {
		ShadowToast.reset();
		screen.findViewById(R.id.bt_all).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedDaysOpenThePlanOfAllOrgsWithItsDrillDown() throws Exception {
		YYJHSelActivity root = Robolectric.buildActivity(YYJHSelActivity.class, query()).setup().get();
		ListView rows = answered(root);
		// The ninth figure agrees with 5 finished of 6 planned trips: 5/6 is 83.33%.
		assertEquals("76.50 6.00 64.00 5.00 3.00 5 5.00 1.00 83.33% 80.00% 20.00%", totals(root));
		assertEquals(2, rows.getCount());
		View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("第一车队", text(first, R.id.op_jb));
		assertEquals("46.50", text(first, R.id.txt_MilePlanSum2));
		assertEquals("3", text(first, R.id.txt_vehicleNumber));

		// The totals button shows the totals table.
		root.findViewById(R.id.heji_btn).performClick();
		assertEquals(View.VISIBLE, root.findViewById(R.id.ll_heji_table).getVisibility());

		// Row 0 opens the same screen for fleet 101; its row 0 opens a team, and a route row there
		// opens YYJHSelDetailActivity with the route's id and name.
		rows.performItemClick(null, 0, 0);
		Intent fleet = nextStarted(root);
		assertEquals("101", fleet.getStringExtra("orgid"));
		YYJHSelActivity company = Robolectric.buildActivity(YYJHSelActivity.class, fleet).setup().get();
		ListView teams = answered(company);
		assertEquals("1路线队", ((TextView) teams.getAdapter().getView(0, null, teams).findViewById(R.id.op_jb)).getText().toString());
		teams.performItemClick(null, 0, 0);
		YYJHSelActivity team = Robolectric.buildActivity(YYJHSelActivity.class, nextStarted(company)).setup().get();
		ListView routes = answered(team);
		assertEquals(2, routes.getCount());
		routes.performItemClick(null, 0, 0);
		Intent route = nextStarted(team);
		assertEquals(YYJHSelDetailActivity.class.getName(), route.getComponent().getClassName());
		assertEquals("1", route.getStringExtra("routeid"));
		assertEquals("1路", route.getStringExtra("routeName"));

		ShadowToast.reset();
		// The other direction tab reloads the totals, and narrowing the end date to the day before
		// yesterday leaves fewer of them.
		root.findViewById(R.id.bt_shang).performClick();
		waitForAnswer(rows);
		assertTrue(totals(root).startsWith("55.00 4.00 "));
		retype(root, R.id.change_time_end, daysAgo(2));
		assertTrue(totals(root).startsWith("15.00 1.00 "));
		// A date range with no data shows a toast and leaves the list empty.
		retype(root, R.id.change_time_end, "2020-01-02");
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows.getCount());

		// a rotation while the date dialog is open rebuilds the screen without it
		ActivityController<YYJHSelActivity> turned = Robolectric.buildActivity(YYJHSelActivity.class, root.getIntent()).setup();
		turned.get().findViewById(R.id.change_time_end).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate runs a full destroy and create with saved state, as a rotation does.
		turned.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(turned.get().getSupportFragmentManager().findFragmentByTag("df"));

		server.stop();
		// This screen's failure toast reads "连接超时", unlike the detail screen's.
		failedTab(root, "连接超时");
		root.findViewById(R.id.ib_right).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(root).getComponent().getClassName());
		// A down and then a 300-pixel rightward move within 20 ms, with no up, is enough to finish
		// the team screen.
		long t = SystemClock.uptimeMillis();
		View decor = team.getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 310, 300, 0));
		assertTrue(team.isFinishing());
	}

	@Test
	public void aRouteShowsItsTripsByDirection() throws Exception {
		// Only the route and the dates carry values; setClassName points the intent at the
		// activity in the app's package.
		Intent intent = new Intent().putExtra("orgid", "").putExtra("orgType", "").putExtra("routeid", "1")
				.putExtra("busid", "").putExtra("_DataType", "").putExtra("querydatestart", daysAgo(2))
				.putExtra("querydateend", daysAgo(1)).putExtra("routeName", "1路");
		YYJHSelDetailActivity route = Robolectric.buildActivity(YYJHSelDetailActivity.class,
				intent.setClassName("com.zalmevik.hdbusoffice", YYJHSelDetailActivity.class.getName())).setup().get();
		assertEquals("营运生产综合查询 - 1路", ((TextView) route.findViewById(R.id.tv_title)).getText().toString());
		ListView trips = answered(route);
		// Here 2 of 3 planned trips are finished, which gives 66.67%.
		assertEquals("37.50 3.00 25.00 2.00 0.00 2 2.00 0.00 66.67% 50.00% 50.00%", totals(route));
		assertEquals(3, trips.getCount());
		View late = trips.getAdapter().getView(0, null, trips);
		assertEquals("鲁B10231", text(late, R.id.txt_Busname));
		assertEquals("已完成", text(late, R.id.txt_IsFinished));
		assertEquals("晚点", text(late, R.id.tv_zwdian));
		// A late trip shows its label in red.
		assertEquals(route.getResources().getColor(R.color.red), ((TextView) late.findViewById(R.id.tv_zwdian)).getCurrentTextColor());
		assertEquals("未完成", text(trips.getAdapter().getView(2, null, trips), R.id.txt_IsFinished));

		ShadowToast.reset();
		// With the adapter cleared, the down-direction tab loads that direction, which has one
		// early trip.
		trips.setAdapter(null);
		route.findViewById(R.id.bt_xia).performClick();
		waitForAnswer(trips);
		assertEquals(1, trips.getCount());
		assertEquals("早点", text(trips.getAdapter().getView(0, null, trips), R.id.tv_zwdian));

		ShadowToast.reset();
		((TextView) route.findViewById(R.id.change_time_end)).setText("2020-01-02");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无营运生产数据!", ShadowToast.getTextOfLatestToast());
		server.stop();
		failedTab(route, "服务器连接异常");
		// The left button finishes the route screen.
		route.findViewById(R.id.ib_left).performClick();
		assertTrue(route.isFinishing());
	}
}
