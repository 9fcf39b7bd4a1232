/*
 * Opens 个人就餐 through the second cell of the right menu grid and checks the card holder fields and
 * the three tabs of AbSlidingTabView, for consume, recharge and subsidy records. Each tab is a
 * fragment with its own record list and total. tab reaches a page's fragment through the view
 * pager's adapter, and list and row read from that fragment. Picking dates on the consume tab asks
 * again, within a 31-day limit.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.sliding.AbSlidingTabView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 个人就餐 from the right menu: the card holder and the three record tabs. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyActivityTest extends StandInTest {

	/** Logs in, taps the right menu's 个人就餐 and builds the screen that it starts. */
	private SubsidyActivity open(String name, String password) throws Exception {
		MainActivity main = loginToMain(name, password);
		main.setRightClickEvent();
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		// Position 1 of the right menu grid opens the screen, and the started intent is built
		// without a class check.
		grid.performItemClick(null, 1, 1);
		Intent intent = nextStarted(main);
		ShadowToast.reset();
		return Robolectric.buildActivity(SubsidyActivity.class, intent).setup().get();
	}

	private static View tab(SubsidyActivity subsidy, int page) {
		AbSlidingTabView tabs = (AbSlidingTabView) subsidy.findViewById(R.id.mAbSlidingTabView);
		// The page's view is reached through the adapter's getItem, so getItem must return the
		// fragment already attached to the pager, whose view exists; a fragment not yet attached
		// would have no view.
		Fragment fragment = ((FragmentPagerAdapter) tabs.getViewPager().getAdapter()).getItem(page);
		return fragment.getView();
	}

	private static ListView list(SubsidyActivity subsidy, int page) {
		return (ListView) tab(subsidy, page).findViewById(R.id.record_list);
	}

	private static String row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// Joins time, detail and money with | so one assertion checks a whole row, for example
		// 2024-11-03 07:05:10|三食堂  余额475.00元|7.50元.
		return text(row, R.id.record_time) + "|" + text(row, R.id.record_detail) + "|" + text(row, R.id.record_money);
	}

	@Test
	public void showsTheCardHolderAndHisConsumeRechargeAndSubsidyRecords() throws Exception {
		SubsidyActivity subsidy = open("20001", "zzq123");
		View screen = subsidy.getWindow().getDecorView();
		assertEquals("20001", text(screen, R.id.subsidy_wno_content));
		assertEquals("驾驶员", text(screen, R.id.subsidy_status_content));
		assertEquals("赵志强", text(screen, R.id.subsidy_name_content));
		assertEquals("男", text(screen, R.id.subsidy_sex_content));
		// All three tabs load on opening, so the wait covers every list before any count is
		// checked.
		waitFor(() -> list(subsidy, 0).getCount() > 0 && list(subsidy, 1).getCount() > 0
				&& list(subsidy, 2).getCount() > 0);

		assertEquals(4, list(subsidy, 0).getCount());
		assertEquals("2024-11-03 07:05:10|三食堂  余额475.00元|7.50元", row(list(subsidy, 0), 0));
		assertEquals("合计消费:45.00元", text(tab(subsidy, 0), R.id.record_total));
		assertEquals(2, list(subsidy, 1).getCount());
		assertEquals("2024-11-18 16:30:00|自助充值机  余额575.00元|100.00元", row(list(subsidy, 1), 0));
		assertEquals("合计充值:300.00元", text(tab(subsidy, 1), R.id.record_total));
		assertEquals(3, list(subsidy, 2).getCount());
		assertEquals("2024-12-01 08:00:00|12月餐补|150.00元", row(list(subsidy, 2), 0));
		assertEquals("合计补贴:450.00元", text(tab(subsidy, 2), R.id.record_total));

		AbSlidingTabView tabs = (AbSlidingTabView) subsidy.findViewById(R.id.mAbSlidingTabView);
		// The tab strip's first child holds one TextView per tab; index 2 is 补贴记录, and clicking it
		// moves the pager to page 2.
		TextView subsidyTab = (TextView) ((LinearLayout) tabs.getChildAt(0)).getChildAt(2);
		assertEquals("补贴记录", subsidyTab.getText().toString());
		subsidyTab.performClick();
		assertEquals(2, tabs.getViewPager().getCurrentItem());

		// two picked days at most 31 days apart ask again, for those days of October only
		pickDate(subsidy, tab(subsidy, 0).findViewById(R.id.record_start_date), 2024, 10, 5);
		pickDate(subsidy, tab(subsidy, 0).findViewById(R.id.record_end_date), 2024, 10, 31);
		assertEquals("2024-10-5", text(tab(subsidy, 0), R.id.record_start_date));
		waitFor(() -> list(subsidy, 0).getCount() == 3);
		assertEquals("2024-10-28 18:02:44|一食堂  余额332.50元|16.00元", row(list(subsidy, 0), 0));
		assertEquals("合计消费:37.50元", text(tab(subsidy, 0), R.id.record_total));

		// more than 31 days is refused and keeps the list
		ShadowToast.reset();
		// An end of November 30 lies 56 days after October 5, beyond 31, so the toast appears and
		// the three rows stay.
		pickDate(subsidy, tab(subsidy, 0).findViewById(R.id.record_end_date), 2024, 11, 30);
		assertEquals("查询的天数不能超过31天！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list(subsidy, 0).getCount());

		// a range without records leaves no rows and no total
		((TextView) tab(subsidy, 0).findViewById(R.id.record_start_date)).setText("2023-01-01");
		((TextView) tab(subsidy, 0).findViewById(R.id.record_end_date)).setText("2023-01-31");
		waitFor(() -> list(subsidy, 0).getCount() == 0);
		assertEquals("", text(tab(subsidy, 0), R.id.record_total));
	}

	@Test
	public void aUserWithoutCardRecordsIsToldThereAreNone() throws Exception {
		SubsidyActivity subsidy = open("10002", "lhm2024");
		// The user without card records gets three toasts, the latest being 暂无数据, and the consume
		// list stays empty.
		waitFor(() -> ShadowToast.shownToastCount() == 3);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list(subsidy, 0).getCount());
	}
}
