/*
 * Base activity for screens with a left sliding menu. The subclass constructor supplies a title
 * resource, and onCreate sets that title, puts a LeftMenu fragment behind the content, and sets
 * the menu's shadow, offset, fade and full-screen swipe. The action bar home item toggles the menu
 * open or closed.
 */
package com.cyrobex.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zalmevik.hdbusoffice.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseMenuActivity extends SlidingFragmentActivity {
	protected Fragment mFrag;
	private int mTitleRes;

	public BaseMenuActivity(int titleRes) {
		mTitleRes = titleRes;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(mTitleRes);

		// set the Behind View
		setBehindContentView(R.layout.menu_left_fragment);
		// On a fresh start a new LeftMenu is added. After recreation the fragment manager has
		// already restored it, so it is only looked up, which avoids a second copy in the same
		// container.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager()
					.beginTransaction();
			mFrag = new LeftMenu();
			t.replace(R.id.left_menu, mFrag);
			t.commit();
		} else {
			mFrag = this.getSupportFragmentManager().findFragmentById(
					R.id.left_menu);
		}

		SlidingMenu sm = getSlidingMenu();
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setFadeDegree(0.35f);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			toggle();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
