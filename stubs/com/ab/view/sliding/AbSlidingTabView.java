// Stand-in for AndBase's AbSlidingTabView, written for this project: a row of tab texts over a
// ViewPager of fragments; tapping a tab selects its page.
package com.ab.view.sliding;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AbSlidingTabView extends LinearLayout {
	private final LinearLayout tabLayout;
	private final ViewPager viewPager;
	private final List<TextView> tabs = new ArrayList<TextView>();
	private int textColor;
	private int selectColor;
	private int tabBackground;
	private int textSize;
	private int[] padding = new int[4];

	public AbSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		viewPager = new ViewPager(context);
		viewPager.setId(View.generateViewId());
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showSelected();
			}
		});
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setTabTextColor(int color) {
		textColor = color;
		showSelected();
	}

	public void setTabSelectColor(int color) {
		selectColor = color;
		showSelected();
	}

	public void setTabTextSize(int size) {
		textSize = size;
		for (TextView tab : tabs)
			tab.setTextSize(size);
	}

	public void setTabBackgroundResource(int resId) {
		tabBackground = resId;
		for (TextView tab : tabs)
			tab.setBackgroundResource(resId);
	}

	public void setTabLayoutBackgroundResource(int resId) {
		tabLayout.setBackgroundResource(resId);
	}

	public void setTabPadding(int left, int top, int right, int bottom) {
		padding = new int[] { left, top, right, bottom };
		for (TextView tab : tabs)
			tab.setPadding(left, top, right, bottom);
	}

	public void addItemViews(List<String> titles, final List<Fragment> fragments) {
		for (int i = 0; i < titles.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			if (textSize != 0)
				tab.setTextSize(textSize);
			tab.setPadding(padding[0], padding[1], padding[2], padding[3]);
			if (tabBackground != 0)
				tab.setBackgroundResource(tabBackground);
			final int page = tabs.size();
			tab.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
			tabs.add(tab);
			tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		showSelected();
	}

	private void showSelected() {
		for (int i = 0; i < tabs.size(); i++)
			tabs.get(i).setTextColor(i == viewPager.getCurrentItem() ? selectColor : textColor);
	}
}
