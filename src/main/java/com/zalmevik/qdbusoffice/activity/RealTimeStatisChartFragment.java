package com.zalmevik.qdbusoffice.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.view.sliding.AbSlidingTabView;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;
import com.zalmevik.qdbusoffice.view.BarChartView;

/** One tab of 实时统计: its figure (配车, 里程, 计划, 完成 or 营收, by its place among the tabs) per org. */
public class RealTimeStatisChartFragment extends Fragment {
	BarChartView chartView;
	/** The column of the operating row that this tab charts. */
	int column;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RealTimeStatisListActivity activity = (RealTimeStatisListActivity) getActivity();
		FragmentPagerAdapter pages = (FragmentPagerAdapter) ((AbSlidingTabView) activity
				.findViewById(R.id.mAbSlidingTabView)).getViewPager().getAdapter();
		for (int i = 0; i < pages.getCount(); i++)
			if (pages.getItem(i) == this)
				column = i + 2;
		chartView = new BarChartView(activity);
		MyApplication app = (MyApplication) activity.getApplicationContext();
		activity.dataService.loadToday(activity, app, new StatisResponseListener(this, "1".equals(app.orgType)));
		return chartView;
	}
}
