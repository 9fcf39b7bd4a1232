/*
 * Tests the 调度计划查询 page and ReadyBusDetailActivity. On the page, a calendar day chosen by touch is
 * sent as querydate to the detail screen. The detail screen is also checked directly for today and
 * tomorrow. It lists the user's arrangements for the given day or shows a no-data text, its left
 * button finishes it, and its right button finishes it and starts the home screen.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.squareup.timessquare.CalendarView;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 调度计划查询: pick a day, then the user's arrangements of that day. */
@RunWith(RobolectricTestRunner.class)
public class DisplanDetailQueryActivityTest extends StandInTest {

	private static ReadyBusDetailActivity detail(String day) {
		// The day string, in yyyy-MM-dd form as ReadyBusFragmentTest.day makes it, is the only
		// extra the screen gets.
		Intent intent = new Intent(app(), ReadyBusDetailActivity.class).putExtra("querydate", day);
		return Robolectric.buildActivity(ReadyBusDetailActivity.class, intent).setup().get();
	}

	@Test
	public void aPickedDayOpensItsArrangements() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		View page = ArrangeListActivityTest.openPage(main, "调度计划查询");
		CalendarView calendar = (CalendarView) page.findViewById(R.id.calendar);
		// Setting today first fixes which month the touch below lands in.
		calendar.setDate(System.currentTimeMillis());
		// Idling lets the calendar lay out, so its width and height are known before the touch
		// point is worked out.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// The point lies 30% across and 80% down the calendar. The check below expects the day
		// there to be later than today.
		float x = calendar.getWidth() * 0.3f, y = calendar.getHeight() * 0.8f;
		calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Reads the picked day back in the same format that the query extra uses.
		String picked = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getDate()));
		// yyyy-MM-dd strings sort like dates, so a result above 0 means a later day.
		assertTrue(picked.compareTo(ReadyBusFragmentTest.day(0)) > 0);

		page.findViewById(R.id.bt_query).performClick();
		Intent query = nextStarted(main);
		// The query intent carries exactly the picked day.
		assertEquals(picked, query.getStringExtra("querydate"));
		ReadyBusDetailActivity detail = Robolectric.buildActivity(ReadyBusDetailActivity.class, query).setup().get();
		assertEquals("配车排班 (" + picked + ")", text(detail.getWindow().getDecorView(), R.id.tv_title));
		// Login 10001 has no arrangement that day, so the no-data text becomes visible.
		waitFor(() -> detail.findViewById(R.id.txt_nodatadf).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_nodatadf).getVisibility());
	}

	@Test
	public void listsTheArrangementsOfEachDayAndGoesBackOrHome() throws Exception {
		login("20001", "zzq123");
		// For login 20001, today has one arrangement and tomorrow has two.
		ReadyBusDetailActivity today = detail(ReadyBusFragmentTest.day(0));
		ListView list = (ListView) today.findViewById(R.id.h_list_view);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getCount());
		assertEquals("班次: 早班", text(list.getAdapter().getView(0, null, list), R.id.tv_ShiftNum));
		ReadyBusDetailActivity tomorrow = detail(ReadyBusFragmentTest.day(1));
		ListView other = (ListView) tomorrow.findViewById(R.id.h_list_view);
		waitFor(() -> other.getAdapter() != null);
		assertEquals(2, other.getCount());
		assertEquals("首发时间: 14:00", text(other.getAdapter().getView(0, null, other), R.id.tv_Firstleavetime));
		// When rows are present, the no-data text stays hidden.
		assertEquals(View.GONE, tomorrow.findViewById(R.id.txt_nodatadf).getVisibility());

		click(today, R.id.ib_left);
		assertTrue(today.isFinishing());
		// The right button finishes the screen and also starts MainActivity.
		click(tomorrow, R.id.ib_right);
		assertTrue(tomorrow.isFinishing());
		assertEquals(MainActivity.class.getName(), nextStarted(tomorrow).getComponent().getClassName());
	}
}
