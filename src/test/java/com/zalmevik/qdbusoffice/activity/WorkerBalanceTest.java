/*
 * Drives the balance query screen from the right-hand menu under Robolectric. It fills a card
 * number and a date range, presses the search button, builds the detail activity from the intent
 * the form started, and reads its rows as "time|detail|money" strings. One card is checked over
 * two ranges. An unknown card must give an empty list with a toast, and a stopped server a
 * connection-error toast.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 余额查询 from the right menu: a card and two dates, then the card's movements with their balances. */
@RunWith(RobolectricTestRunner.class)
public class WorkerBalanceTest extends StandInTest {

	/** Presses 查询 and builds the detail screen that it starts, once it has its answer. */
	private ListView search(WorkerBalanceActivity form) throws Exception {
		// Reset first so that a toast read after the search comes from this search and not from an
		// earlier one.
		ShadowToast.reset();
		form.findViewById(R.id.search_button).performClick();
		WorkerBalanceDetailActivity detail = Robolectric.buildActivity(WorkerBalanceDetailActivity.class, nextStarted(form))
				.setup().get();
		// The list is filled from an answer that arrives later, so the detail is returned only
		// after waiting on it.
		waitForAnswer(detail.listView);
		return detail.listView;
	}

	private static String row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row view for that position.
		View row = list.getAdapter().getView(position, null, list);
		return text(row, R.id.record_time) + "|" + text(row, R.id.record_detail) + "|" + text(row, R.id.record_money);
	}

	@Test
	public void aCardsMovementsOfTwoRangesAndTheErrors() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		main.setRightClickEvent();
		WorkerBalanceActivity form = Robolectric.buildActivity(WorkerBalanceActivity.class, rightRow(main, "余额查询")).setup().get();
		View start = form.findViewById(R.id.start_time_text), end = form.findViewById(R.id.end_time_text);
		assertEquals("", text(form.getWindow().getDecorView(), R.id.start_time_text));

		((EditText) form.findViewById(R.id.card_text)).setText("20001");
		pickDate(form, start, 2024, 10, 5);
		pickDate(form, end, 2024, 10, 31);
		// Cancelling the end date's dialog must leave the date already picked, as the next
		// assertion checks.
		dateDialog(form, end).findViewById(R.id.cancelBtn).performClick();
		assertEquals("2024-10-31", text(form.getWindow().getDecorView(), R.id.end_time_text));
		ListView list = search(form);
		assertEquals(4, list.getCount());
		assertEquals("2024-10-28 18:02:44|一食堂  余额332.50元|-16.00元", row(list, 0));
		assertEquals("2024-10-20 10:00:00|财务室  余额348.50元|+200.00元", row(list, 1));

		pickDate(form, start, 2024, 11, 1);
		pickDate(form, end, 2024, 11, 30);
		list = search(form);
		assertEquals(2, list.getCount());
		assertEquals("2024-11-18 16:30:00|自助充值机  余额575.00元|+100.00元", row(list, 0));

		((EditText) form.findViewById(R.id.card_text)).setText("99999");
		assertEquals(0, search(form).getCount());
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

		// With the server stopped the detail screen is still built by search; only the toast
		// reports the failure.
		server.stop();
		search(form);
		assertEquals("服务器连接异常", ShadowToast.getTextOfLatestToast());
	}
}
