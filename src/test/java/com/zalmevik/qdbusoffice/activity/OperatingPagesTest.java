/*
 * Covers three menu pages that share one query form of company, fleet and route spinners plus a
 * date field. Each test fills the form with pick and presses 查询 through follow. follow waits for
 * either a started screen or a toast, then builds that screen from the started intent. row and
 * trip read list rows as space-joined strings. A row, or its detail button, leads on to a trip
 * detail screen. The tests also drive the pull gestures, the back and home buttons, a right swipe
 * that closes the screen, a date with no trips, and a stopped server.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** 经营情况, 待发车辆 and 完成车次: the forms, the lists of today's seed trips and their trip details. */
@RunWith(RobolectricTestRunner.class)
public class OperatingPagesTest extends StandInTest {

	/** Logs in as 10001 and opens the left menu's row of that name. */
	private static MainActivity open(String row) throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		leftRow(main, row);
		return main;
	}

	/**
	 * After the selection, 100 ms of main-looper time lets the selection listeners run, and these
	 * refill the dependent spinners, before the position is checked.
	 */
	private static void pick(Activity activity, int spinnerId, int position) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(position, spinner.getSelectedItemPosition());
	}

	/** Presses 查询 (or a row) and builds the screen that the answer starts. */
	private <T extends Activity> T follow(Activity from, View button, Class<T> screen) throws Exception {
		ShadowToast.reset();
		button.performClick();
		// A one-slot array is used because the lambda can only capture effectively final locals;
		// it keeps the intent found inside the wait condition.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted(from)) != null || ShadowToast.getLatestToast() != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return Robolectric.buildActivity(screen, next[0]).setup().get();
	}

	private static String row(ListView list, int position) {
		View v = list.getAdapter().getView(position, null, list);
		StringBuilder b = new StringBuilder();
		// Cell texts in layout order, each followed by a space; trim drops the last one.
		for (int id : new int[] { R.id.op_jb, R.id.op_pc, R.id.op_lc, R.id.op_jh, R.id.op_wc, R.id.op_ys })
			b.append(text(v, id)).append(' ');
		return b.toString().trim();
	}

	private static String trip(ListView list, int position) {
		View v = list.getAdapter().getView(position, null, list);
		// Joins six fields of a trip row with single spaces in the order shown.
		return text(v, R.id.op_banci) + " " + text(v, R.id.op_chehao) + " " + text(v, R.id.op_jiashiyuan) + " "
				+ text(v, R.id.op_licheng) + " " + text(v, R.id.op_fatime) + " " + text(v, R.id.op_yingyun);
	}

	/**
	 * One move of dx pixels over ms milliseconds, then an up at the same point; 300 pixels in 50
	 * ms is a fast rightward swipe.
	 */
	private static void swipe(View view, float dx, long ms) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_MOVE, 10 + dx, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 10 + dx, 300, 0));
	}

	@Test
	public void operatingFiguresOfAFleetAndTheTripsOfARoute() throws Exception {
		MainActivity main = open("经营情况");
		// Tapping the date text opens a dialog fragment tagged "df".
		main.findViewById(R.id.change_time_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("df"));
		// Company 1 and then fleet 1 fill the route spinner, whose second item becomes "24路车".
		pick(main, R.id.spincompany, 1);
		pick(main, R.id.spinbus, 1);
		assertEquals("24路车", ((Spinner) main.findViewById(R.id.spinroad)).getItemAtPosition(1));
		OperatingActivity list = follow(main, main.findViewById(R.id.btnselect), OperatingActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.op_list_view);
		assertEquals(3, rows.getCount());
		// The first row holds the sums of the two route rows: 2+1=3, 55.5+12.0=67.5, 3+1=4, 2+1=3
		// and 434.50+150.00=584.50.
		assertEquals("一路队 3 67.5 4 3 584.50", row(rows, 0));
		assertEquals("24路 2 55.5 3 2 434.50", row(rows, 1));
		assertEquals("34路 1 12.0 1 1 150.00", row(rows, 2));

		// Tapping the column header hides the table and a second tap shows it again.
		list.findViewById(R.id.op_jbtv).performClick();
		assertEquals(View.GONE, list.findViewById(R.id.op_table).getVisibility());
		list.findViewById(R.id.op_jbtv).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.op_table).getVisibility());

		ViewGroup refresh = (ViewGroup) list.findViewById(R.id.pullToRefreshView1);
		// Header and footer are the pull view's children 0 and 2, with the list between them.
		View header = refresh.getChildAt(0), footer = refresh.getChildAt(2);
		NoticeListsTest.pull(refresh, 400);
		// During the drag the header's top margin reaches 0 or more, so the header is fully out;
		// after a second of looper time it springs back to minus its height and is hidden again.
		assertTrue(((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin >= 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) header.getLayoutParams();
		waitFor(() -> params.topMargin == -params.height);
		assertEquals(-params.height, params.topMargin);
		NoticeListsTest.pull(refresh, -400);
		// A pull upward shows the footer, and a second later it is gone again.
		assertEquals(View.VISIBLE, footer.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, footer.getVisibility());

		View route = rows.getAdapter().getView(1, null, rows);
		// Tapping route row 1 opens that route's trips, titled with the route name.
		OperatingDetailActivity detail = follow(list, route.findViewById(R.id.ll_item), OperatingDetailActivity.class);
		assertEquals("24路车详细信息", ((TextView) detail.findViewById(R.id.tv_title22)).getText().toString());
		ListView trips = (ListView) detail.findViewById(R.id.opdetail_list_view);
		assertEquals(3, trips.getCount());
		assertEquals("早班 鲁B24011 刘洋 18.5 06:30 营运", trip(trips, 0));

		// The left button finishes the detail screen, and the list's right button goes to
		// MainActivity.
		detail.findViewById(R.id.ib_left).performClick();
		assertTrue(detail.isFinishing());
		list.findViewById(R.id.ib_right).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(list).getComponent().getClassName());
		// The list is rebuilt from its own intent because the first one has moved on to the main
		// screen; a rightward swipe on the new one finishes it.
		OperatingActivity again = Robolectric.buildActivity(OperatingActivity.class, list.getIntent()).setup().get();
		swipe(again.getWindow().getDecorView(), 300, 50);
		assertTrue(again.isFinishing());

		((TextView) main.findViewById(R.id.change_time_text)).setText("2020-1-1");
		OperatingActivity none = follow(main, main.findViewById(R.id.btnselect), OperatingActivity.class);
		assertEquals(0, ((ListView) none.findViewById(R.id.op_list_view)).getCount());
	}

	@Test
	public void waitingBusesOfAllCompaniesOpenTheirTrips() throws Exception {
		MainActivity main = open("待发车辆");
		// Company 0 stands for all companies, and the fleet spinner then shows "全部路队".
		pick(main, R.id.spincompany, 0);
		assertEquals("全部路队", ((Spinner) main.findViewById(R.id.spinbus)).getSelectedItem());
		WaitingBusActivity list = follow(main, main.findViewById(R.id.btnselect), WaitingBusActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.op_list_view);
		assertEquals(5, rows.getCount());
		// Company rows come first and hide the detail button, while route rows such as row 2 show
		// it.
		assertEquals("第一分公司 2 33.7 2 0 0.00", row(rows, 0));
		assertEquals("第二分公司 1 4.0 1 0 0.00", row(rows, 1));
		assertEquals("25路 1 15.2 1 0 0.00", row(rows, 3));
		assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.op_xiangxi).getVisibility());
		View route = rows.getAdapter().getView(2, null, rows);
		// a reused row shows the button of its own item
		assertEquals(View.GONE, rows.getAdapter().getView(0, rows.getAdapter().getView(2, null, rows), rows)
				.findViewById(R.id.op_xiangxi).getVisibility());
		WaitingBusDetailActivity detail = follow(list, route.findViewById(R.id.op_xiangxi), WaitingBusDetailActivity.class);
		assertEquals("24路车详细信息", ((TextView) detail.findViewById(R.id.tv_title22)).getText().toString());
		ListView trips = (ListView) detail.findViewById(R.id.opdetail_list_view);
		assertEquals(1, trips.getCount());
		assertEquals("晚班 鲁B24015 陈静 18.5 17:10 营运", trip(trips, 0));

		ShadowToast.reset();
		// Clicking a company row itself, not a button, also opens a detail screen titled after the
		// company once its request answers.
		rows.performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		WaitingBusDetailActivity company = Robolectric.buildActivity(WaitingBusDetailActivity.class, nextStarted(list)).setup().get();
		assertEquals("第二分公司车详细信息", ((TextView) company.findViewById(R.id.tv_title22)).getText().toString());
		assertEquals("早班 鲁B27003 孙涛 4.0 13:10 非营运", trip((ListView) company.findViewById(R.id.opdetail_list_view), 0));
	}

	@Test
	public void finishedTripsOfACompanyAndAFailedQuery() throws Exception {
		MainActivity main = open("完成车次");
		// Fleet 1 briefly fills the route spinner with "27路车"; fleet 0 then queries the whole
		// company.
		pick(main, R.id.spincompany, 2);
		pick(main, R.id.spinbus, 1);
		assertEquals("27路车", ((Spinner) main.findViewById(R.id.spinroad)).getItemAtPosition(1));
		pick(main, R.id.spinbus, 0);
		CompleteBusActivity list = follow(main, main.findViewById(R.id.btnselect), CompleteBusActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.op_list_view);
		assertEquals(2, rows.getCount());
		assertEquals("第二分公司 1 21.0 1 1 312.00", row(rows, 0));
		rows.performItemClick(null, 1, 1);
		waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent next = nextStarted(list);
		// The picked route list travels to the detail screen as a serializable extra, here holding
		// one route.
		List<?> sent = (List<?>) next.getSerializableExtra("listroad");
		assertEquals(1, sent.size());
		CompleteBusDetailActivity detail = Robolectric.buildActivity(CompleteBusDetailActivity.class, next).setup().get();
		assertEquals("27路车详细信息", ((TextView) detail.findViewById(R.id.tv_title22)).getText().toString());
		assertEquals("早班 鲁B27003 孙涛 21.0 06:10 营运", trip((ListView) detail.findViewById(R.id.opdetail_list_view), 0));

		// With the server stopped, the same form's query ends in a connection toast worded
		// differently from the notice lists' one.
		server.stop();
		ShadowToast.reset();
		main.findViewById(R.id.btnselect).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务端连接异常", ShadowToast.getTextOfLatestToast());
	}
}
