/*
 * Builds a screen with two swipeable tabs, pairing each tab title with a fragment and styling the
 * tab strip. onCreate must call setContentView before setupTabs, because setupTabs looks up its
 * views in that layout.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;

import com.ab.activity.AbActivity;
import com.ab.view.sliding.AbSlidingTabView;
import com.zalmevik.hdbusoffice.R;

import java.util.ArrayList;
import java.util.List;

public class WuZiKuListActivity extends AbActivity {
	private ImageButton backButton;

	private AbSlidingTabView slidingTabView;

	private void setupTabs() {
		backButton = (ImageButton) findViewById(R.id.ib_left);

		slidingTabView = (AbSlidingTabView) findViewById(R.id.mAbSlidingTabView);
		// A limit of 5 is more than the two pages here, so once both fragments are created neither
		// page is torn down when the other tab is shown.
		slidingTabView.getViewPager().setOffscreenPageLimit(5);

		FragmentCangKu mFragmentCangKu = new FragmentCangKu();
		FragmentGongYingShang mFragmentGongYingShang = new FragmentGongYingShang();

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(mFragmentCangKu);
		fragments.add(mFragmentGongYingShang);

		// Titles pair with fragments by list position, so both lists must keep the same order and
		// length.
		List<String> tabs = new ArrayList<String>();
		tabs.add("仓库汇总");
		tabs.add("供应商汇总");

		slidingTabView.setTabTextColor(Color.BLACK);
		slidingTabView.setTabTextSize(18);
		slidingTabView.setTabSelectColor(Color.rgb(30, 168, 131));
		slidingTabView.setTabBackgroundResource(R.drawable.tab_bg);
		slidingTabView
				.setTabLayoutBackgroundResource(R.drawable.slide_top);
		slidingTabView.addItemViews(tabs, fragments);
		slidingTabView.setTabPadding(20, 12, 20, 12);
		backButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wuzikucun_list);
		setupTabs();
	}

}
