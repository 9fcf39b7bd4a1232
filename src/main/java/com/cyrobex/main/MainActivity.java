/*
 * Main screen that hosts the left menu from BaseMenuActivity plus a right menu, with a content
 * frame whose fragment is swapped by switchContent. onCreate runs the base setup, hides the action
 * bar and calls LoadSlidingView, which sets the content layout, installs RightMenu as the
 * secondary menu and wires the header buttons. The menus call back into switchContent and
 * exitAccount. The back key needs a second press within two seconds to quit.
 */
package com.cyrobex.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.cyrobex.login.LoginActivity;
import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseMenuActivity {
	private SlidingMenu menu;
	private ImageView iv_leftMenu, iv_more;
	private TextView tv_Title;
	private ImageView logo;
	private MainContentFragment mcf;
	MyApplication myApplication;

	/**
	 * The title resource is passed up because the system creates activities through this
	 * no-argument constructor.
	 */
	public MainActivity() {
		super(R.string.app_name);
	}

	/**
	 * 加载slidingview，并设置右侧菜单
	 */
	private void LoadSlidingView() {
		// LEFT_RIGHT enables the secondary menu set below, which opens from the right.
		getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu = getSlidingMenu();
		myApplication = (MyApplication) getApplication();
		setContentView(R.layout.sliding_menu_content);

		// set the RightBehind View  
	    getSlidingMenu().setSecondaryMenu(R.layout.menu_right_fragment);
	    getSlidingMenu().setSecondaryShadowDrawable(R.drawable.shadow_right);  
	    getSupportFragmentManager().beginTransaction().replace(R.id.right_menu, new RightMenu()).commit();
	    
		iv_more = (ImageView) findViewById(R.id.moreBtn);
		iv_leftMenu = (ImageView) findViewById(R.id.leftMenu);

		logo = (ImageView) findViewById(R.id.logo);
		
		

		iv_leftMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setLeftClickEvent();
			}

		});

		iv_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setRightClickEvent();
			}

		});
		
		// The logo returns to the index page. The fragment is created by reflection from its class
		// name and shown with the same title LeftMenu uses for its index entry; a failure is only
		// printed.
		logo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String indexPage;
				Fragment mFrag = null;
				try {
					if(myApplication.userRole.equals("manager")){
						indexPage = "com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment";
					}else{
						indexPage ="com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment";
					}
					
					Class<?> clazz = Class.forName(indexPage);
					mFrag = (Fragment) clazz.newInstance();
					switchContent(mFrag, "首页");
				} catch (Exception e){
					e.printStackTrace();
				}
			}
			
		});
		
		
	}
	
	/**
	 * Logs out by clearing stored login and user data and the user fields kept on the application,
	 * including menuRights. It then opens LoginActivity and finishes this activity, so back does
	 * not return here.
	 */
	public void exitAccount(){
		myApplication.clearLoginInfo();
		myApplication.clearUserInfo();
		myApplication.userId = "";
		myApplication.userCode = "";
		myApplication.loginName = "";
		myApplication.deptId="";
		myApplication.deptName="";
		myApplication.userInfo = null;
		myApplication.setDataList((List) null);
		myApplication.companyId  = "";
		myApplication.companyName = "";
		myApplication.setUserData(null);
		myApplication.menuRights = "";
		startActivity(new Intent(this.getApplicationContext(),
				LoginActivity.class));
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// Back first closes whichever menu is open, and only then leaves.
		if (menu.isMenuShowing()) {
			menu.showContent();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		LoadSlidingView();
	}

	/**
	 * Shared by all instances and reset by a timer thread; true means a first back press happened
	 * within the last 2000 ms.
	 */
	static Boolean isExit = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isExit == false) {
				isExit = true;
				Toast.makeText(this, "再按一次退出程序",Toast.LENGTH_SHORT)
						.show();
				Timer timer = new Timer(true);
				timer.schedule(new TimerTask() {

					@Override
					public void run() {

						isExit = false;

					}
				}, 2000);

			} else {
				finish();
				System.exit(0);
			}
		}
		return false;
	}

	public void setLeftClickEvent() {
		getSlidingMenu().showMenu();
	}

	public void setRightClickEvent() {
		getSlidingMenu().showSecondaryMenu();
	}

	/**
	 * Each call replaces the content fragment, looks up the title view again, and slides any open
	 * menu closed so the new page is visible.
	 */
	public void switchContent(Fragment fragment,String title) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
		tv_Title = (TextView) findViewById(R.id.tv_Title);
		tv_Title.setText(title);
		getSlidingMenu().showContent();
	}
	
	
	
	

}
