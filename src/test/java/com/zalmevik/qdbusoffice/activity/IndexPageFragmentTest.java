/*
 * Opens the 首页 page and checks its two notices and two rules. Each list opens its own detail
 * screen with the title passed under its own extra key. The two more links switch the main screen
 * to the notice and rules pages.
 */
package com.zalmevik.qdbusoffice.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 首页 (plain): two notices and two rules, their detail screens and the two 更多. */
@RunWith(RobolectricTestRunner.class)
public class IndexPageFragmentTest extends StandInTest {

	@Test
	public void showsTwoNoticesAndTwoRulesThatOpen() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		View page = ArrangeListActivityTest.openPage(main, "首页");
		ListView news = (ListView) page.findViewById(R.id.index_news_lv);
		ListView rules = (ListView) page.findViewById(R.id.index_rules_lv);
		// Both lists are already filled when the page opens, so unlike other home pages there is
		// no wait for an answer.
		assertEquals(2, news.getCount());
		assertEquals("3路公交车视频监控", text(news.getAdapter().getView(0, null, news), R.id.index_title));
		assertEquals(2, rules.getCount());
		assertEquals("车辆进出站管理办法", text(rules.getAdapter().getView(1, null, rules), R.id.index_title));

		news.performItemClick(null, 0, 0);
		Intent detail = nextStarted(main);
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3路公交车视频监控", detail.getStringExtra("newsTitle"));
		rules.performItemClick(null, 1, 1);
		detail = nextStarted(main);
		assertEquals(RulesDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Rules pass their title under rulesTitle, while notices use newsTitle.
		assertEquals("车辆进出站管理办法", detail.getStringExtra("rulesTitle"));

		page.findViewById(R.id.rules_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("规章制度", text(main.getWindow().getDecorView(), R.id.tv_Title));
		// The rules page replaced the home page, so the home page is opened again before its
		// notices link is clicked.
		ArrangeListActivityTest.openPage(main, "首页").findViewById(R.id.news_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("公告通知", text(main.getWindow().getDecorView(), R.id.tv_Title));
	}
}
