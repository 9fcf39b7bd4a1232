/*
 * Exercises the private-money pages from the main screen: a driver's query page with its date
 * range and per-duty sum rows, a duty's detail screen with its entries and totals, and a manager's
 * add, deduct and edit flow. The helpers open a left-menu row, press the query button and wait for
 * an exact row count, join a row's field texts with "|", and fetch the date dialog fragment tagged
 * "df". Each test logs in first and reads everything back through list adapters and toasts.
 * Stopping `server` near the end of a test checks the toast the app shows when its request fails.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.model.OwnMoney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 私款查询 (drivers) and 私款管理 (managers): the duty sums, a duty's entries, adding, deducting, editing. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMoneyTest extends StandInTest {
	/**
	 * Uses the same yyyy-MM-dd pattern the pages show. Its first eight characters, such as
	 * "2024-11-", plus "01" give the month's first day that the page uses as its default start.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** Opens the left menu's row and waits for the page's first answer. */
	private static ListView open(MainActivity main, String row) throws Exception {
		// The toast is reset before the click, so the caller reads only a toast raised by the
		// newly opened page, such as the empty-result notice.
		ShadowToast.reset();
		leftRow(main, row);
		ListView list = (ListView) main.findViewById(R.id.op_list_view);
		waitForAnswer(list);
		return list;
	}

	/**
	 * The wait ends only when the list holds exactly `rows` items and no toast has come since the
	 * reset. A wrong count or an error toast therefore keeps the wait from passing.
	 */
	private static void query(MainActivity main, ListView list, int rows) throws Exception {
		ShadowToast.reset();
		click(main, R.id.btn_select);
		waitFor(() -> list.getCount() == rows && ShadowToast.getLatestToast() == null);
	}

	/**
	 * Each call builds a fresh row view with no convertView. The texts of the given ids are joined
	 * with "|", so two ids give "a|b", and no ids give an empty string.
	 */
	private static String row(ListView list, int position, int... ids) {
		View row = list.getAdapter().getView(position, null, list);
		StringBuilder b = new StringBuilder();
		for (int id : ids)
			b.append(b.length() > 0 ? "|" : "").append(text(row, id));
		return b.toString();
	}

	/**
	 * The column order here (person, date, added sum, deducted sum, start, end, shift) is the
	 * order of the expected strings below.
	 */
	private static String sumRow(ListView list, int position) {
		return row(list, position, R.id.txt_people, R.id.txt_time, R.id.txt_insertsum, R.id.txt_outsum,
				R.id.txt_shangban, R.id.txt_xiaban, R.id.txt_shift);
	}

	/**
	 * Idling the main looper lets the fragment transaction started by the click finish first;
	 * otherwise the lookup by tag "df" could find nothing.
	 */
	private static View dateDialog(MainActivity main, int field) {
		click(main, field);
		shadowOf(Looper.getMainLooper()).idle();
		return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("df")).getView();
	}

	@Test
	public void driverQueriesACardsDutySumsInADateRange() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		ListView list = open(main, "私款查询");
		// A driver's page opens with the date filter visible and no add button, and its first load
		// reports an empty result.
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout03).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.btn_add).getVisibility());
		assertEquals(TODAY.substring(0, 8) + "01", text(main.findViewById(R.id.layout03), R.id.change_time_start));
		assertEquals(TODAY, text(main.findViewById(R.id.layout03), R.id.change_time_end));

		View dialog = dateDialog(main, R.id.change_time_start);
		turn(dialog, R.id.numberPicker_year, 2024);
		turn(dialog, R.id.numberPicker_month, 2);
		// 2024 is a leap year, so February gives the day picker a maximum of 29. Turning the month
		// to November lowers it to 30.
		assertEquals(29, ((NumberPicker) dialog.findViewById(R.id.numberPicker_day)).getMaxValue());
		turn(dialog, R.id.numberPicker_month, 11);
		assertEquals(30, ((NumberPicker) dialog.findViewById(R.id.numberPicker_day)).getMaxValue());
		dialog.findViewById(R.id.okBtn).performClick();
		dialog = dateDialog(main, R.id.change_time_end);
		turn(dialog, R.id.numberPicker_year, 2023);
		// Cancel discards the year that was turned, so the end date stays today.
		dialog.findViewById(R.id.cancelBtn).performClick();
		assertEquals(TODAY, text(main.findViewById(R.id.layout03), R.id.change_time_end));
		dialog = dateDialog(main, R.id.change_time_end);
		turn(dialog, R.id.numberPicker_year, 2024);
		turn(dialog, R.id.numberPicker_month, 11);
		turn(dialog, R.id.numberPicker_day, 5);
		dialog.findViewById(R.id.okBtn).performClick();
		// Dates from the dialog are not zero-padded ("2024-11-1"). The start keeps day 1 because
		// its day picker was never turned.
		assertEquals("2024-11-1", text(main.findViewById(R.id.layout03), R.id.change_time_start));
		assertEquals("2024-11-5", text(main.findViewById(R.id.layout03), R.id.change_time_end));

		// an empty card number is the user's own card
		query(main, list, 2);
		// With an empty card number, the range 2024-11-1 to 2024-11-5 returns two duties of the
		// logged-in card.
		assertEquals("李红梅|2024-11-05|50.00|0.00|13:00|21:30|晚班", sumRow(list, 0));
		assertEquals("王建国|2024-11-04|100.00|35.50|05:30|13:30|早班", sumRow(list, 1));
		((EditText) main.findViewById(R.id.edit_cardid)).setText("20002");
		// Typing card 20002 narrows the same range to that card's single duty.
		query(main, list, 1);
		assertEquals("李红梅|2024-11-05|80.00|0.00|06:00|14:00|早班", sumRow(list, 0));

		server.stop();
		ShadowToast.reset();
		click(main, R.id.btn_select);
		// The row count does not change when the request fails, so the wait is for any toast at
		// all.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDutysDetailShowsItsEntriesTotalsAndShift() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		ListView list = open(main, "私款查询");
		((TextView) main.findViewById(R.id.change_time_start)).setText("2024-11-01");
		((TextView) main.findViewById(R.id.change_time_end)).setText("2024-11-06");
		// These typed dates are zero-padded, unlike the dialog's. The range holds three duties.
		query(main, list, 3);

		// Position 2 is the duty with 100.00 added and 35.50 deducted. nextStarted(main) then
		// gives the intent the click started, and the detail screen is built from it.
		list.performItemClick(null, 2, 2);
		SiKuanDetailActivity detail = Robolectric.buildActivity(SiKuanDetailActivity.class, nextStarted(main)).setup().get();
		ListView entries = (ListView) detail.findViewById(R.id.op_list_view);
		waitForAnswer(entries);
		assertEquals(2, entries.getCount());
		assertEquals("王建国|2024-11-04 13:20:00|扣减|35.50|垫付洗车费", row(entries, 0, R.id.txt_people, R.id.txt_time,
				R.id.txt_type, R.id.txt_money, R.id.txt_yuanyin));
		// For a driver, entry rows hide their edit button and the detail hides its add button.
		assertEquals(View.GONE, entries.getAdapter().getView(0, null, entries).findViewById(R.id.btn_update).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_add).getVisibility());
		View screen = detail.getWindow().getDecorView();
		// The balance is derived: 100.00 − 35.50 = 64.50.
		assertEquals("100.00|35.50|64.50|05:30|13:30|早班", text(screen, R.id.txt_addsum) + "|" + text(screen, R.id.txt_koujiansum)
				+ "|" + text(screen, R.id.txt_jieyu) + "|" + text(screen, R.id.txt_shangban) + "|"
				+ text(screen, R.id.txt_xiaban) + "|" + text(screen, R.id.txt_shift));
		assertEquals(View.GONE, detail.findViewById(R.id.ll_heji_table).getVisibility());
		// Each press of the button toggles the statistics table and switches its label between the
		// hide and show texts.
		click(detail, R.id.heji_btn);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_heji_table).getVisibility());
		assertEquals("隐藏统计信息", text(screen, R.id.ll_heji));
		click(detail, R.id.heji_btn);
		assertEquals(View.GONE, detail.findViewById(R.id.ll_heji_table).getVisibility());
		assertEquals("展开统计信息", text(screen, R.id.ll_heji));

		// a duty without entries
		list.performItemClick(null, 0, 0);
		// The reset comes before the build, so the awaited toast is the empty duty's own load
		// notice. Its balance shows 0.00.
		ShadowToast.reset();
		SiKuanDetailActivity empty = Robolectric.buildActivity(SiKuanDetailActivity.class, nextStarted(main)).setup().get();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) empty.findViewById(R.id.op_list_view)).getCount());
		assertEquals("0.00", text(empty.getWindow().getDecorView(), R.id.txt_jieyu));
	}

	/** Fills the entry screen that the intent opens and saves; returns it. */
	private static AddOwnMoneyActivity save(Intent intent, String money, String reason) throws Exception {
		// Each call builds a fresh activity from the given intent, so a test can retry the same
		// screen with other input. The wait ends on any toast, whether a validation message or the
		// server's reply.
		AddOwnMoneyActivity add = Robolectric.buildActivity(AddOwnMoneyActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.edit_money)).setText(money);
		((EditText) add.findViewById(R.id.edit_yuanyin)).setText(reason);
		ShadowToast.reset();
		click(add, R.id.save_button);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return add;
	}

	@Test
	public void managerAddsDeductsAndEditsTheEntriesOfHisOwnCard() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		ListView list = open(main, "私款管理");
		// A manager's page hides the date filter layout.
		assertEquals(View.GONE, main.findViewById(R.id.layout03).getVisibility());
		click(main, R.id.btn_add);
		Intent intent = nextStarted(main);
		// An empty amount is rejected with a toast, and the screen stays open.
		AddOwnMoneyActivity add = save(intent, "", "");
		assertEquals("新增私款", text(add.getWindow().getDecorView(), R.id.tv_title));
		assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		add = save(intent, "50", "找零备用金");
		assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		// After a successful save, refreshCode reads 999; after the detail reloads further down it
		// reads 0.
		assertEquals(999, app().refreshCode);
		// The deduct button opens the same entry activity, this time with the deduct title.
		click(main, R.id.btn_koujian);
		add = save(nextStarted(main), "20", "垫付");
		assertEquals("扣减私款", text(add.getWindow().getDecorView(), R.id.tv_title));

		// back on the page, from November 2024: today's duty of the manager's own card and an older one
		((TextView) main.findViewById(R.id.change_time_start)).setText("2024-11-01");
		// Calling the content fragment's onResume directly makes the page reload with the new
		// start date.
		main.getSupportFragmentManager().findFragmentById(R.id.content_frame).onResume();
		waitFor(() -> list.getCount() == 2);
		// Today's row sums the two entries just saved: 50.00 added and 20.00 deducted.
		assertEquals("王建国|" + TODAY + "|50.00|20.00", row(list, 0, R.id.txt_people, R.id.txt_time,
				R.id.txt_insertsum, R.id.txt_outsum));
		// the older row opens its own duty, not the one of the entries just saved
		list.performItemClick(null, 1, 1);
		ShadowToast.reset();
		SiKuanDetailActivity older = Robolectric.buildActivity(SiKuanDetailActivity.class, nextStarted(main)).setup().get();
		waitForAnswer((ListView) older.findViewById(R.id.op_list_view));
		// The older duty shows its own figures, 60.00 added and a 06:30 start.
		assertEquals("60.00|06:30", text(older.getWindow().getDecorView(), R.id.txt_addsum) + "|"
				+ text(older.getWindow().getDecorView(), R.id.txt_shangban));
		list.performItemClick(null, 0, 0);
		ActivityController<SiKuanDetailActivity> detail = Robolectric.buildActivity(SiKuanDetailActivity.class,
				nextStarted(main)).setup();
		ListView entries = (ListView) detail.get().findViewById(R.id.op_list_view);
		waitFor(() -> entries.getCount() == 2);
		// The test does not rely on entry order; it locates the deducted entry by its count type.
		int deducted = ((OwnMoney) entries.getItemAtPosition(0)).getCountType().equals("扣减") ? 0 : 1;
		entries.getAdapter().getView(deducted, null, entries).findViewById(R.id.btn_update).performClick();
		intent = nextStarted(detail.get());
		add = Robolectric.buildActivity(AddOwnMoneyActivity.class, intent).setup().get();
		assertEquals("修改扣减私款", text(add.getWindow().getDecorView(), R.id.tv_title));
		// The edit form shows the stored amount as "20.0", not with two decimals.
		assertEquals("20.0", text(add.getWindow().getDecorView(), R.id.edit_money));
		assertEquals("垫付", text(add.getWindow().getDecorView(), R.id.edit_yuanyin));
		save(intent, "25", "垫付停车费");
		assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());

		// the detail below reloads today's duty of the saved entry
		ShadowToast.reset();
		// Pausing and resuming the detail makes it reload. The wait is on the deducted sum,
		// because the old value stays on screen until the reload ends; the balance then becomes
		// 50.00 − 25.00 = 25.00.
		detail.pause().resume();
		View screen = detail.get().getWindow().getDecorView();
		waitFor(() -> text(screen, R.id.txt_koujiansum).equals("25.00"));
		assertEquals("50.00|25.00|25.00", text(screen, R.id.txt_addsum) + "|" + text(screen, R.id.txt_koujiansum)
				+ "|" + text(screen, R.id.txt_jieyu));
		assertEquals(0, app().refreshCode);

		server.stop();
		// With an empty reason the save still reaches the request and fails with the timeout
		// toast, so only the amount is required.
		save(intent, "30", "");
		assertEquals("连接超时", ShadowToast.getTextOfLatestToast());
	}
}
