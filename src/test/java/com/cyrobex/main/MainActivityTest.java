/*
 * Checks the main screen after a full login through StandInTest. The left sliding menu lists rows
 * chosen by the user's role and rights, the first page is the culture fragment loading a web page,
 * and the right menu leads to the personal file, the settings and logout. Three private helpers
 * reduce the screen to plain values: the left menu's row names, the fragment in content_frame and
 * the title text. Each test starts with loginToMain, which needs the server that the base class
 * starts before every test.
 */
package com.cyrobex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrobex.login.LoginActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.StandInTest;
import com.zalmevik.qdbusoffice.activity.CorporateCultureFragment;
import com.zalmevik.qdbusoffice.activity.PersonalFileActivity;
import com.zalmevik.qdbusoffice.activity.SystemSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {

	/**
	 * Asks the list's adapter for the MenuInfo at each position and keeps its name, so the result
	 * follows the adapter's order and the comparisons below depend on order.
	 */
	private List<String> leftRows(MainActivity main) {
		ListView list = (ListView) main.findViewById(R.id.left_menu).findViewById(R.id.list_menu);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			names.add(((MenuInfo) list.getItemAtPosition(i)).getName());
		}
		return names;
	}

	/**
	 * Returns whatever fragment the support manager holds in content_frame at this moment, or null
	 * if none was added.
	 */
	private Fragment content(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private String title(MainActivity main) {
		return ((TextView) main.findViewById(R.id.tv_Title)).getText().toString();
	}

	@Test
	public void leftMenuShowsTheRowsOfRoleAndRightsAndOpensAPage() throws Exception {
		MainActivity main = loginToMain("10002", "lhm2024");
		// The expected rows are those this user's role and rights yield from the server's data;
		// changing that data changes this list.
		assertEquals(List.of("主页", "企业文化", "公告通知", "规章制度", "营收日报", "营运生产", "指标查询",
				"车辆违规", "物资库存", "材料消耗", "材料消耗查询", "生产编制", "生产编制查询", "车辆维修"), leftRows(main));

		// the culture page opens first, from the stand-in's site
		Fragment first = content(main);
		assertTrue(first instanceof CorporateCultureFragment);
		assertEquals("企业文化", title(main));
		WebView web = (WebView) first.getView().findViewById(R.id.news_content);
		// The shadow reports the URL the WebView was last told to load, so this checks the address
		// only, not the page content.
		assertEquals("http://203.0.113.20/HDOffice/", shadowOf(web).getLastLoadedUrl());

		// Opens the left menu the same way the title bar's left button does.
		main.setLeftClickEvent();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		// Back closes the open menu
		main.onBackPressed();
		assertFalse(main.getSlidingMenu().isMenuShowing());
		main.setLeftClickEvent();
		ListView list = (ListView) main.findViewById(R.id.left_menu).findViewById(R.id.list_menu);
		// Position 1 is the second row, 企业文化; a laid-out child view is passed because the list
		// already has its children after the menu opened.
		list.performItemClick(list.getChildAt(1), 1, 1);
		// Fragment transactions are committed through the main looper, so it is idled before
		// content_frame is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Choosing the row must put in a new fragment instance even when its class matches the
		// page already shown.
		assertNotSame(first, content(main));
		assertTrue(content(main) instanceof CorporateCultureFragment);
		assertTrue(((MenuInfo) list.getItemAtPosition(1)).isSelect());
		assertFalse(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void driverGetsTheDriverMenu() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		assertEquals(List.of("主页", "企业文化", "公告通知", "规章制度", "运营情况", "配车排班", "班前叮嘱", "车辆违规", "私款查询", "首页", "里程情况"),
				leftRows(main));
	}

	@Test
	public void firstBackAsksForASecond() throws Exception {
		MainActivity main = loginToMain("20001", "zzq123");
		// A single back press only shows the toast; the activity must stay alive until a second
		// press.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	@Test
	public void rightMenuOpensPersonalFileSettingsAndLogsOut() throws Exception {
		MainActivity main = loginToMain("10001", "154321");
		main.setRightClickEvent();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		assertEquals("10001", ((TextView) main.findViewById(R.id.txt_loginname)).getText().toString());
		GridView grid = (GridView) main.findViewById(R.id.right_menu).findViewById(R.id.list_menu);
		assertEquals(11, grid.getCount());

		click(main, R.id.personal_file);
		// nextStarted takes the intent off the shadow's queue, so each call consumes one started
		// activity and the clicks must be checked in order.
		Intent personal = nextStarted(main);
		assertEquals(PersonalFileActivity.class.getName(), personal.getComponent().getClassName());
		// Building the activity from the captured intent checks that it shows the logged-in user's
		// file as the server returns it.
		PersonalFileActivity file = Robolectric.buildActivity(PersonalFileActivity.class, personal).setup().get();
		assertEquals("10001", ((TextView) file.findViewById(R.id.person_gonghao)).getText().toString());
		assertEquals("男", ((TextView) file.findViewById(R.id.person_sex)).getText().toString());
		assertEquals("市公交公司", ((TextView) file.findViewById(R.id.person_zz)).getText().toString());
		assertEquals("370202197503154321", ((TextView) file.findViewById(R.id.person_id)).getText().toString());

		click(main, R.id.sys_setting);
		assertEquals(SystemSettingActivity.class.getName(), nextStarted(main).getComponent().getClassName());

		// a screen rebuilt from its saved state, as after a rotation, keeps its right menu
		MainActivity turned = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate().get();
		// The rebuilt screen must fill the right menu header again from saved or application
		// state, not from the click handlers run before.
		assertEquals("10001", ((TextView) turned.findViewById(R.id.txt_loginname)).getText().toString());

		click(main, R.id.exit_account);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确认注销吗?", shadowOf(ask).getMessage().toString());
		// The positive button runs the logout; idling the looper lets the started login screen and
		// the finish take effect.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		assertTrue(main.isFinishing());
		// Logout clears the application's login name and rights to empty strings, so a later login
		// does not inherit them.
		assertEquals("", app().loginName);
		assertEquals("", app().menuRights);
	}
}
