/*
 * Opens the real-time statistics activity from the right menu as a manager and checks its sliding
 * tab view. It checks one tab's title, then the company labels and values charted on several
 * pages. chart reads a page's chart from its fragment and waits until values are present, since
 * they arrive after the server answers.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.view.sliding.AbSlidingTabView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.view.BarChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 实时统计 (right menu): five tabs, each charting today's figure of 经营情况 per company. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeStatisListActivityTest extends StandInTest {

	private static BarChartView chart(ViewPager pager, int page) throws Exception {
		// The chart is taken from the chartView field of the page's fragment, as the pager's
		// FragmentPagerAdapter returns it.
		BarChartView chart = ((RealTimeStatisChartFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page)).chartView;
		waitFor(() -> !chart.getValues().isEmpty());
		return chart;
	}

	@Test
	public void tabsChartTheirFigurePerCompany() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		Intent open = rightRow(main, "实时统计");
		RealTimeStatisListActivity statis = Robolectric.buildActivity(RealTimeStatisListActivity.class, open).setup().get();
		AbSlidingTabView tabs = (AbSlidingTabView) statis.findViewById(R.id.mAbSlidingTabView);
		// The tab view's first child holds the title views in page order, so child 2 is the third
		// tab's title.
		ViewGroup titles = (ViewGroup) tabs.getChildAt(0);
		assertEquals("计划车次数", ((TextView) titles.getChildAt(2)).getText().toString());
		ViewPager pager = tabs.getViewPager();

		BarChartView buses = chart(pager, 0);
		assertEquals(List.of("第一分公司", "第二分公司"), buses.getLabels());
		// Values are per company and in label order; for example, 7.0 belongs to the first
		// company.
		assertEquals(List.of(7.0, 1.0), buses.getValues());
		assertEquals(List.of(9.0, 2.0), chart(pager, 2).getValues());
		assertEquals(List.of(6.0, 1.0), chart(pager, 3).getValues());

		titles.getChildAt(4).performClick();
		// Idling the main looper runs the work queued by the title click, after which the pager's
		// current item is 4.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, pager.getCurrentItem());
		assertEquals(List.of(1116.0, 312.0), chart(pager, 4).getValues());
		// Figures can be fractional, such as 152.2.
		assertEquals(List.of(152.2, 25.0), chart(pager, 1).getValues());
	}
}
