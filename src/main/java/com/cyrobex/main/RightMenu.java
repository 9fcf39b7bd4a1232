/*
 * Right-side menu fragment. It shows the login name, a grid of entries read from the right_menu
 * array, and buttons for logout, settings and the personal file screen. onCreateView stores the
 * application and activity first, because initView reads the login name and LoadMenu needs the
 * activity's package name; it then wires the buttons found in initView. Tapping a grid entry
 * starts the activity named by its key rather than swapping a fragment.
 */
package com.cyrobex.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.activity.PersonalFileActivity;
import com.zalmevik.qdbusoffice.activity.SystemSettingActivity;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧菜单Fragment
 * 
 */
public class RightMenu extends Fragment {

	private GridView lv_Menu;
	List<MenuInfo> mMenuList = new ArrayList<MenuInfo>();
	RightMenuAdapter mMenuAdapter;
	private View mView = null;
	Activity mActivity = null;

	private MyApplication myApplication;
	private TextView exit_account;
	private TextView sys_setting;
	private ImageView personal_file;
	private TextView txt_loginname;

	/**
	 * The key must name an Activity class. It is loaded by name and started with an explicit
	 * intent; any failure, such as an unknown class, is only printed.
	 */
	final void LoadContent(MenuInfo menuinfo) {
		String key = menuinfo.getKey();
		menuinfo.getName();
		
		try {
			Class<?> clazz = Class.forName(key);
			
			Intent intent = new Intent();
			intent.setClass(mActivity, clazz);
			
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void LoadMenu() {
		String[] menus = getResources().getStringArray(
				R.array.right_menu);
		for (int i = 0; i < menus.length; i++) {
			// Entries use the same icon|selected icon|name|class format as the left menu. Items
			// without exactly four parts are skipped, and no role or rights filter is applied.
			String[] temps = menus[i].split("\\|");
			if (temps.length == 4) {
				MenuInfo mi = new MenuInfo();

				int icon = getResources().getIdentifier(
						temps[0].toString(), "drawable",
						mActivity.getPackageName());
				int icon_sel = getResources().getIdentifier(
						temps[1].toString(), "drawable",
						mActivity.getPackageName());

				mi.setIconRes(icon);
				mi.setSelectIconRes(icon_sel);
				mi.setName(temps[2]);
				mi.setKey(temps[3]);

				mMenuList.add(mi);
			}
		}

		lv_Menu = (GridView) mView.findViewById(R.id.list_menu);

		mMenuAdapter = new RightMenuAdapter(mActivity, mMenuList,
				R.layout.right_item);

		lv_Menu.setAdapter(mMenuAdapter);

		lv_Menu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Unlike the left menu, no selected flag is set here; the tap only starts the
				// entry's activity.
				MenuInfo menuinfo = mMenuList.get(position);

				LoadContent(menuinfo);
			}
		});

	}

	private void initClick() {
		exit_account.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Logout goes through a confirm dialog. The confirm button dismisses it
						// and calls MainActivity.exitAccount, which requires the host to be
						// MainActivity; cancel only dismisses.
						AlertDialog.Builder builder = new AlertDialog.Builder(
								mActivity);
						builder.setMessage("确认注销吗?");
						builder.setTitle("提示");
						builder.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										((MainActivity)(RightMenu.this.getActivity())).exitAccount();
									}
								});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
		});

		// Settings and personal file open their own activities on top, leaving this screen in
		// place.
		sys_setting.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,
						SystemSettingActivity.class);
				startActivity(intent);
			}
			
		});
		
		personal_file.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,
						PersonalFileActivity.class);
				startActivity(intent);
			}
			
		});

	}

	private void initView(LayoutInflater inflater, ViewGroup container) {

		mView = inflater.inflate(R.layout.sliding_menu_right, container, false);
		exit_account = (TextView) mView.findViewById(R.id.exit_account);
		sys_setting = (TextView) mView.findViewById(R.id.sys_setting);
		personal_file = (ImageView) mView.findViewById(R.id.personal_file);
		txt_loginname = (TextView) mView.findViewById(R.id.txt_loginname);
		txt_loginname.setText(myApplication.loginName);
		LoadMenu();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters: myApplication and mActivity are used inside initView, and initClick
		// attaches listeners to views that initView looks up.
		myApplication = (MyApplication) getActivity().getApplication();
		mActivity = getActivity();
		initView(inflater, container);
		initClick();
		return mView;

	}

}
