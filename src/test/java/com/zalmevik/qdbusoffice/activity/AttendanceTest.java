/*
 * Tests a manager's 出勤明细 page from form to drivers. The form on the main screen chains three
 * spinners, company, team and route, where each choice refills the next spinner. A query starts
 * AttendanceActivity, which lists a team total row and its route rows. Tapping a row starts
 * AttendanceDetailActivityAdmin, which lists that route's drivers. The list screen's buttons and a
 * horizontal swipe are checked to leave it. The second test builds the detail screen from a
 * hand-made id to reach its empty case.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 出勤明细: the form, the operating rows of today's seed trips and the drivers of a row. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends StandInTest {

	/**
	 * Sets the selection and then calls the listener itself, so the dependent spinner is refilled
	 * before the next assertion.
	 */
	private static void pick(MainActivity main, int spinnerId, int position) {
		Spinner spinner = (Spinner) main.findViewById(spinnerId);
		spinner.setSelection(position);
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
	}

	/**
	 * Joins the spinner's items with commas using their string form, so a whole spinner compares
	 * as one string.
	 */
	private static String items(Spinner spinner) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < spinner.getCount(); i++)
			b.append(i > 0 ? "," : "").append(spinner.getItemAtPosition(i));
		return b.toString();
	}

	/**
	 * Builds the row's view from the adapter and joins the texts of the given ids with single
	 * spaces.
	 */
	private static String row(ListView list, int position, int... ids) {
		View v = list.getAdapter().getView(position, null, list);
		StringBuilder b = new StringBuilder();
		for (int id : ids)
			b.append(b.length() > 0 ? " " : "").append(text(v, id));
		return b.toString();
	}

	@Test
	public void theRowsOfATeamAndTheDriversOfARoute() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		leftRow(main, "出勤明细");
		// The date field starts at today in yyyy-MM-dd form.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(main.getWindow().getDecorView(), R.id.change_time_text));
		main.findViewById(R.id.change_time_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Tapping the date field opens the date dialog fragment under the tag df.
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("df"));

		// Position 0 means all companies, so the team spinner holds only its all entry and cannot
		// be tapped.
		pick(main, R.id.spincompany, 0);
		assertEquals("全部路队", items((Spinner) main.findViewById(R.id.spinbus)));
		assertFalse(main.findViewById(R.id.spinbus).isClickable());
		assertEquals("全部线路", items((Spinner) main.findViewById(R.id.spinroad)));
		// Position 2 with its first team shows the same three routes as the first company's first
		// team below.
		pick(main, R.id.spincompany, 2);
		pick(main, R.id.spinbus, 1);
		assertEquals("全部线路,1路车,2路车,3路车", items((Spinner) main.findViewById(R.id.spinroad)));
		pick(main, R.id.spincompany, 1);
		// The first company has three teams, and each team below brings its own three routes.
		assertEquals("全部路队,一路队,二路队,三路队", items((Spinner) main.findViewById(R.id.spinbus)));
		pick(main, R.id.spinbus, 1);
		assertEquals("全部线路,1路车,2路车,3路车", items((Spinner) main.findViewById(R.id.spinroad)));
		pick(main, R.id.spinbus, 2);
		assertEquals("全部线路,4路车,5路车,6路车", items((Spinner) main.findViewById(R.id.spinroad)));
		pick(main, R.id.spinbus, 3);
		assertEquals("全部线路,7路车,8路车,9路车", items((Spinner) main.findViewById(R.id.spinroad)));

		ShadowToast.reset();
		main.findViewById(R.id.btnselect).performClick();
		// The query waits on a server answer before starting the list screen, so the looper is run
		// until an intent is queued.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent next = nextStarted(main);
		// gs is the name of the company chosen last, at position 1.
		assertEquals("第一分公司", next.getStringExtra("gs"));
		AttendanceActivity list = Robolectric.buildActivity(AttendanceActivity.class, next).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.op_list_view);
		int[] columns = { R.id.op_jb, R.id.op_pc, R.id.op_lc, R.id.op_jh, R.id.op_wc, R.id.op_ys };
		assertEquals(3, rows.getCount());
		// Row 0 is the team total and equals the sum of the two route rows below: 2+1=3,
		// 48.0+21.5=69.5, 3+1=4, 2+1=3 and 323.50+208.00=531.50.
		assertEquals("三路队 3 69.5 4 3 531.50", row(rows, 0, columns));
		assertEquals("7路 2 48.0 3 2 323.50", row(rows, 1, columns));
		assertEquals("9路 1 21.5 1 1 208.00", row(rows, 2, columns));
		// op_jbtv toggles the table, so two taps return it to visible.
		list.findViewById(R.id.op_jbtv).performClick();
		assertEquals(View.GONE, list.findViewById(R.id.op_table).getVisibility());
		list.findViewById(R.id.op_jbtv).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.op_table).getVisibility());

		// The tap goes to ll_item inside the row, which starts the detail screen for that route.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_item).performClick();
		AttendanceDetailActivityAdmin detail = Robolectric.buildActivity(AttendanceDetailActivityAdmin.class,
				nextStarted(list)).setup().get();
		// The detail screen fills its list field from a server answer, so it is read once the
		// adapter is set.
		waitFor(() -> detail.listView.getAdapter() != null);
		int[] fields = { R.id.att_driver, R.id.att_bus, R.id.att_route, R.id.att_time, R.id.att_trips };
		assertEquals(2, detail.listView.getCount());
		assertEquals("钱勇 鲁B70011 7路 06:20-08:20 2趟", row(detail.listView, 0, fields));
		assertEquals("何平 鲁B70015 7路 16:00-16:50 1趟", row(detail.listView, 1, fields));

		// ib_right goes to the main screen, while ib_left below finishes the list screen.
		list.findViewById(R.id.ib_right).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(list).getComponent().getClassName());
		AttendanceActivity again = Robolectric.buildActivity(AttendanceActivity.class, next).setup().get();
		again.findViewById(R.id.ib_left).performClick();
		assertTrue(again.isFinishing());
		// A fresh screen is built for each exit path, because the earlier ones are already
		// finishing.
		AttendanceActivity swiped = Robolectric.buildActivity(AttendanceActivity.class, next).setup().get();
		View screen = swiped.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// A 300 px move to the right within 50 ms is the swipe that must finish the screen.
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 310, 300, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 310, 300, 0));
		assertTrue(swiped.isFinishing());
	}

	@Test
	public void aRowWithoutDriversSaysSo() throws Exception {
		ShadowToast.reset();
		// The id packs its fields with '|'; the route field here is empty, and the server has no
		// drivers for this id.
		Intent intent = new Intent().putExtra("id", "2020-01-01||第一分公司|三路队|");
		AttendanceDetailActivityAdmin detail = Robolectric.buildActivity(AttendanceDetailActivityAdmin.class, intent)
				.setup().get();
		// An empty answer is reported with a toast, and the list keeps no adapter.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertNull(detail.listView.getAdapter());
	}
}
