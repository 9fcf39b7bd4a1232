/*
 * Tests the driver's 车辆违规 page through its whole path: the form on the main screen builds an
 * intent from the bus number, the date pickers, the type spinner and a checkbox. That intent
 * starts AlertInfoListActivity, which lists one summary row per alert type for the bus's day.
 * Tapping a row starts AlertDetailActivity with the single alerts of that type. Empty answers are
 * checked to show the no-data view or a toast rather than a list. All data comes from the server
 * started by StandInTest, and the spinner and lists are filled asynchronously, so the tests wait
 * on their adapters.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.model.Typeentry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** 车辆违规 of drivers: the query form, the summary of a bus's day and the alerts of one row. */
@RunWith(RobolectricTestRunner.class)
public class AlertQueryTest extends StandInTest {

	/** Opens the left menu's row of that name and returns the main screen, with the page shown. */
	static MainActivity open(String user, String password, String row) throws Exception {
		// Logs in first and then delegates to the overload that taps the row on an existing main
		// screen.
		return open(loginToMain(user, password), row);
	}

	static MainActivity open(MainActivity main, String row) {
		// The returned fragment is ignored; callers read the page's views through the main screen.
		leftRow(main, row);
		return main;
	}

	/**
	 * These are the platform NumberPickers of the form, unlike the library picker used by the date
	 * dialog helpers.
	 */
	private static NumberPicker picker(MainActivity main, int id) {
		return (NumberPicker) main.findViewById(id);
	}

	/** Fills the form of driver 20001 for the bus and day and presses 查询; returns the screen it starts. */
	private static AlertInfoListActivity query(String bus, int day) throws Exception {
		MainActivity main = open("20001", "zzq123", "车辆违规");
		View screen = main.getWindow().getDecorView();
		((EditText) main.findViewById(R.id.card_text)).setText(bus);
		// turn calls the value-change listener, so the day picker's range follows the chosen year
		// and month; the day is set directly afterwards, without its listener.
		turn(screen, R.id.op_numberPicker_year, 2024);
		turn(screen, R.id.op_numberPicker_month, 10);
		picker(main, R.id.op_numberPicker_day).setValue(day);
		click(main, R.id.bt_query);
		// The intent the query started is fed to a new activity, which then requests the summary
		// itself.
		return Robolectric.buildActivity(AlertInfoListActivity.class, nextStarted(main)).setup().get();
	}

	@Test
	public void driversQueryForm() throws Exception {
		MainActivity main = open("20001", "zzq123", "车辆违规");
		View screen = main.getWindow().getDecorView();
		Calendar today = Calendar.getInstance();
		// The pickers start at today's date; Calendar counts months from 0, hence the plus one.
		assertEquals(today.get(Calendar.YEAR), picker(main, R.id.op_numberPicker_year).getValue());
		assertEquals(today.get(Calendar.MONTH) + 1, picker(main, R.id.op_numberPicker_month).getValue());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker(main, R.id.op_numberPicker_day).getValue());
		turn(screen, R.id.op_numberPicker_year, 2024);
		turn(screen, R.id.op_numberPicker_month, 2);
		// February of a leap year allows 29 days; switching to the next, common year must shrink
		// the range to 28, so the year listener recomputes the day range as well.
		assertEquals(29, picker(main, R.id.op_numberPicker_day).getMaxValue());
		turn(screen, R.id.op_numberPicker_year, 2023);
		assertEquals(28, picker(main, R.id.op_numberPicker_day).getMaxValue());
		Spinner types = (Spinner) main.findViewById(R.id.spin_yingyun);
		// The type spinner is filled by a server request, so its adapter appears only after the
		// answer.
		waitFor(() -> types.getAdapter() != null);
		assertEquals(4, types.getCount());
		assertEquals("全部类型", ((Typeentry) types.getItemAtPosition(0)).getItemKey());
		assertEquals("包车", ((Typeentry) types.getItemAtPosition(2)).getItemKey());

		ShadowToast.reset();
		click(main, R.id.bt_query);
		// With an empty bus number the query stops at a toast and starts nothing.
		assertEquals("请输入车号", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(main));

		((EditText) main.findViewById(R.id.card_text)).setText("10231");
		// Position 2 is the third type; the started intent carries "2" as SequenceType for it.
		types.setSelection(2);
		// Checking cb is what makes chkIsAll read "1" below.
		main.findViewById(R.id.cb).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		click(main, R.id.bt_query);
		Intent list = nextStarted(main);
		assertEquals(AlertInfoListActivity.class.getName(), list.getComponent().getClassName());
		// The date extra has no zero padding: year and month come from the turns above, and the
		// day reads 1 after those turns.
		assertEquals("2023-2-1", list.getStringExtra("querydate"));
		assertEquals("10231", list.getStringExtra("Buselfid"));
		assertEquals("2", list.getStringExtra("SequenceType"));
		assertEquals("1", list.getStringExtra("chkIsAll"));

		MainActivity again = open("20001", "zzq123", "车辆违规");
		// The bus number of the last query is filled in again when the page is opened anew.
		assertEquals("10231", ((EditText) again.findViewById(R.id.card_text)).getText().toString());
	}

	@Test
	public void summaryOfTheBusDayAndItsDetails() throws Exception {
		// The summary for the eighth lists one row per alert type of that bus, with a count in the
		// type text.
		AlertInfoListActivity summary = query("10231", 8);
		ListView list = (ListView) summary.findViewById(R.id.h_list_view);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("1", text(first, R.id.tv_number));
		assertEquals("10231", text(first, R.id.tv_routeName));
		assertEquals("超速2次", text(first, R.id.tv_alertType));
		assertEquals("2024-10-08", text(first, R.id.Billdate));
		assertEquals("急刹车1次", text(list.getAdapter().getView(1, null, list), R.id.tv_alertType));

		// Tapping the first summary row starts the detail screen for that row's type and day.
		list.performItemClick(null, 0, 0);
		AlertDetailActivity detail = Robolectric.buildActivity(AlertDetailActivity.class, nextStarted(summary))
				.setup().get();
		ListView alerts = (ListView) detail.findViewById(R.id.h_list_view);
		waitFor(() -> alerts.getAdapter() != null);
		assertEquals(2, alerts.getCount());
		// The second alert's fields are checked as the adapter formats them, each with its label
		// prefix.
		View alert = alerts.getAdapter().getView(1, null, alerts);
		assertEquals("时间:2024-10-08 09:40:05", text(alert, R.id.tv_alertTime));
		assertEquals("违规类型:超速", text(alert, R.id.tv_alertType));
		assertEquals("线路:1路", text(alert, R.id.tv_routeName));
		assertEquals("驾驶员:赵志强", text(alert, R.id.tv_driver));

		// a range of days lists the alerts up to its end
		Intent range = new Intent(app(), AlertDetailActivity.class).putExtra("alertType", "超速")
				.putExtra("startTime", "2024-10-7").putExtra("endTime", "2024-10-8").putExtra("Buselfid", "10231");
		// A range from the seventh to the eighth adds the alert of the seventh to the two of the
		// eighth, giving three rows.
		ListView all = (ListView) Robolectric.buildActivity(AlertDetailActivity.class, range).setup().get()
				.findViewById(R.id.h_list_view);
		waitFor(() -> all.getAdapter() != null);
		// Three rows means both ends of the range are included.
		assertEquals(3, all.getCount());
	}

	@Test
	public void emptySummaryAndDetailSaySo() throws Exception {
		// A bus with no alerts that day must show the no-data view and never set an adapter.
		AlertInfoListActivity summary = query("10236", 9);
		View noData = summary.findViewById(R.id.txt_nodata);
		waitFor(() -> noData.getVisibility() == View.VISIBLE);
		assertNull(((ListView) summary.findViewById(R.id.h_list_view)).getAdapter());

		ShadowToast.reset();
		Intent none = new Intent(app(), AlertDetailActivity.class).putExtra("alertType", "开门行车")
				.putExtra("startTime", "2024-10-9").putExtra("endTime", "2024-10-9").putExtra("Buselfid", "10236");
		Robolectric.buildActivity(AlertDetailActivity.class, none).setup();
		// The detail screen reports an empty answer with a toast instead of a view.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
	}
}
