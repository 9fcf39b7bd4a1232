/*
 * Shows an employee's subsidy details. onCreate copies the card number, role, name and sex held on
 * the shared MyApplication object into four labels. It then fills a sliding tab view with three
 * fragment pages, and the two header handlers close the screen, the right one also opening
 * MainActivity.
 */
package com.zalmevik.qdbusoffice.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.sliding.AbSlidingTabView;
import com.cyrobex.main.MainActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的补贴详情界面
 */
public class SubsidyActivity extends AbActivity {
	private TextView wnoContent, statusContent, nameContent, sexContent;
	private AbSlidingTabView slidingTabView;
	private MyApplication app;

	public void ib_left_OnClick(View v) {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void ib_right_OnClick(View v) {
		try {
			// finish() only marks the activity for closing, so the lines after it still run and
			// MainActivity starts while this screen goes away.
			finish();
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subsidy_layout);
		app=(MyApplication) getApplicationContext();
		wnoContent = (TextView) this.findViewById(R.id.subsidy_wno_content);
		statusContent = (TextView) this
				.findViewById(R.id.subsidy_status_content);
		nameContent = (TextView) this.findViewById(R.id.subsidy_name_content);
		sexContent = (TextView) this.findViewById(R.id.subsidy_sex_content);
		
		wnoContent.setText(app.cardId);
		statusContent.setText(app.empRoleName);
		nameContent.setText(app.empName);
		// Only the string "1" shows 男; any other value, null included, shows 女, because
		// "1".equals(null) is false.
		sexContent.setText("1".equals(app.userInfo.getSex()) ? "男" : "女");
		
		
		// 获取页面中布局文件
		slidingTabView = (AbSlidingTabView) findViewById(R.id.mAbSlidingTabView);
		// Keeps up to five pages on each side of the current one alive, so all three tabs stay
		// built when the user swipes.
		slidingTabView.getViewPager().setOffscreenPageLimit(5);
		
		FragmentDemoTest2 fragmentdemo2 = new FragmentDemoTest2();
		FragmentDemoTest fragmentdemo = new FragmentDemoTest();
		FragmentDemoTest3 framentdemo3 = new FragmentDemoTest3();
		// Fragments pair with titles by index, so this order must match the tabs list below:
		// FragmentDemoTest2 goes with 消费记录, FragmentDemoTest with 充值记录 and FragmentDemoTest3 with
		// 补贴记录.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(fragmentdemo2);
		fragments.add(fragmentdemo);
		fragments.add(framentdemo3);

		List<String> tabs = new ArrayList<String>();
		tabs.add("消费记录");
		tabs.add("充值记录");
		tabs.add("补贴记录");

		// 设置自定义属性
		slidingTabView.setTabTextColor(Color.BLACK);
		slidingTabView.setTabSelectColor(Color.rgb(30, 168, 131));
		slidingTabView.setTabBackgroundResource(R.drawable.tab_bg);
		slidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
		slidingTabView.addItemViews(tabs, fragments);
		slidingTabView.setTabPadding(20, 8, 20, 8);
	}

}
