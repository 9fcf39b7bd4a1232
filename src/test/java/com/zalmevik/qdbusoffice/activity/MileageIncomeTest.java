/*
 * Tests three left-menu or right-menu pages. The safe mileage page starts no activity. The mileage
 * form opens either the month list or a day's detail, depending on the radio buttons and pickers.
 * The income list shows the current month per driver and opens each driver's days. The list helper
 * builds a screen from an intent and waits for its first answer, and row builds a fresh row view.
 * Empty results and a stopped server are checked through their toasts, or through tv_empty for
 * income.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 安全里程, 里程情况 with its month list and day detail, and 收入情况. */
@RunWith(RobolectricTestRunner.class)
public class MileageIncomeTest extends StandInTest {

	/**
	 * The toast is reset before the screen is built, so a later toast read comes from this
	 * screen's load.
	 */
	private static ListView list(Class<? extends Activity> screen, Intent intent, int id) throws Exception {
		ShadowToast.reset();
		ListView list = (ListView) Robolectric.buildActivity(screen, intent).setup().get().findViewById(id);
		waitForAnswer(list);
		return list;
	}

	/**
	 * Passing no view to recycle makes each call build a new row from the adapter's current data.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void safeMileageIsAStaticPage() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		Fragment page = leftRow(main, "安全里程");
		assertEquals(SafeMileageFragment.class, page.getClass());
		assertNotNull(page.getView());
		// No intent was started, so the page shows its content without opening another screen.
		assertNull(nextStarted(main));
	}

	@Test
	public void mileageFormOpensTheMonthListOrTheDay() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		View page = leftRow(main, "里程情况").getView();
		// Picking 2024 and February limits the day picker to 29, since 2024 is a leap year.
		turn(page, R.id.op_numberPicker_year, 2024);
		turn(page, R.id.op_numberPicker_month, 2);
		assertEquals(29, ((NumberPicker) page.findViewById(R.id.op_numberPicker_day4)).getMaxValue());
		turn(page, R.id.op_numberPicker_month, 10);
		page.findViewById(R.id.bt_query).performClick();
		Intent month = nextStarted(main);
		assertEquals(MileageSituationListActivity.class.getName(), month.getComponent().getClassName());
		// By default the month query sends "2024-10" with all set to 0.
		assertEquals("2024-10", month.getStringExtra("querydate"));
		assertEquals(0, month.getIntExtra("all", -1));

		// The day and all radios switch the query to a day. The day is sent without zero padding,
		// as "2024-10-8", together with bj "ri" and riall 1.
		page.findViewById(R.id.radio_day).performClick();
		page.findViewById(R.id.radio_all).performClick();
		((NumberPicker) page.findViewById(R.id.op_numberPicker_day4)).setValue(8);
		page.findViewById(R.id.bt_query).performClick();
		Intent day = nextStarted(main);
		assertEquals(MileageSituationDetailActivity.class.getName(), day.getComponent().getClassName());
		assertEquals("2024-10-8", day.getStringExtra("riquerydate"));
		assertEquals("ri", day.getStringExtra("bj"));
		assertEquals(1, day.getIntExtra("riall", -1));
		ListView drivers = list(MileageSituationDetailActivity.class, day, R.id.h_list_view);
		assertEquals(2, drivers.getCount());
		assertEquals("钱伟", text(row(drivers, 1), R.id.busName));
	}

	@Test
	public void monthListShowsEachDriverAndOpensTheirDays() throws Exception {
		loginToMain("20001", "zzq123");
		// The month list is built directly from an intent, with no form, after a login that
		// supplies the session.
		ListView drivers = list(MileageSituationListActivity.class,
				new Intent().putExtra("querydate", "2024-10").putExtra("all", 1), R.id.h_list_view);
		assertEquals(2, drivers.getCount());
		View first = row(drivers, 0);
		assertEquals("1", text(first, R.id.tv_number));
		assertEquals("赵志强", text(first, R.id.busName));
		assertEquals("2024-10", text(first, R.id.Billdate));
		assertEquals("里程(公里):364.0", text(first, R.id.Totalsum));
		drivers.performItemClick(first, 0, 0);
		// The list's context is the list screen, which is where the next started intent is
		// recorded.
		Intent open = nextStarted((Activity) drivers.getContext());
		assertEquals("2001", open.getStringExtra("driverID"));
		// Opening from the month list passes the row's driver ID 2001 and bj "yue", so the detail
		// screen lists that driver's days.
		assertEquals("yue", open.getStringExtra("bj"));
		ListView days = list(MileageSituationDetailActivity.class, open, R.id.h_list_view);
		assertEquals(2, days.getCount());
		View day = row(days, 1);
		assertEquals("1", text(day, R.id.Memos));
		assertEquals("2024-10-09", text(day, R.id.Rundate));
		assertEquals("178.0", text(day, R.id.Milenum));
		assertEquals("5.0", text(day, R.id.feiyingyun));

		// The month "2024-1" has no data and ends in a toast. After the server stops, the same
		// screen reports the connection error instead.
		list(MileageSituationListActivity.class, new Intent().putExtra("querydate", "2024-1"), R.id.h_list_view);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		server.stop();
		list(MileageSituationListActivity.class, new Intent().putExtra("querydate", "2024-10"), R.id.h_list_view);
		assertEquals("与服务器连接异常!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void incomeOfTheMonthPerDriverAndTheirDays() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		((GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu)).performItemClick(null, 8, 0);
		Intent open = nextStarted(main);
		assertEquals(IncomeSituationListActivity.class.getName(), open.getComponent().getClassName());
		IncomeSituationListActivity income = Robolectric.buildActivity(IncomeSituationListActivity.class, open)
				.setup().get();
		ListView rows = (ListView) income.findViewById(R.id.list_view);
		waitForAnswer(rows);
		assertEquals(1, rows.getCount());
		View first = row(rows, 0);
		// The income list queries the current month from its first day, so the expected dates are
		// built from today's date.
		String month = new SimpleDateFormat("yyyy-MM").format(new Date());
		assertEquals("2001", text(first, R.id.onedayincome_driverid));
		assertEquals("1220.00", text(first, R.id.onedayincome_putong));
		assertEquals("1093", text(first, R.id.onedayincome_ICyunliang));
		assertEquals(month + "-01", income.startTime);
		rows.performItemClick(first, 0, 0);
		Intent detail = nextStarted(income);
		assertEquals("2001", detail.getStringExtra("DriverID"));
		ListView days = list(IncomeSituationDetailActivity.class, detail, R.id.list_view);
		assertEquals(2, days.getCount());
		assertEquals(month + "-02", text(row(days, 1), R.id.onedayincome_date));
		assertEquals("459.00", text(row(days, 1), R.id.onedayincome_ICshouru));

		// After logging in as 10001, the list finds no rows and shows tv_empty instead of a toast.
		// After the server stops, the failure shows as a toast.
		loginToMain("10001", "154321");
		IncomeSituationListActivity none = Robolectric.buildActivity(IncomeSituationListActivity.class).setup().get();
		waitFor(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, none.findViewById(R.id.tv_empty).getVisibility());
		server.stop();
		ShadowToast.reset();
		Robolectric.buildActivity(IncomeSituationListActivity.class).setup();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
	}
}
