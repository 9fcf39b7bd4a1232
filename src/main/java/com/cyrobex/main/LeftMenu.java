/*
 * Builds the left navigation list from a string array, filters it by role and menu rights, and
 * swaps the main content when an entry is tapped. onCreateView stores the application and
 * activity, then inflates and fills the view once. LoadMenu binds the entries to a LeftMenuAdapter
 * that shares the same list, then opens a start page through LoadContent. LoadContent creates a
 * fragment by reflection from the entry's class name and passes it to MainActivity.switchContent.
 */
package com.cyrobex.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class LeftMenu extends Fragment {

	private ListView lv_Menu;
	List<MenuInfo> mMenuList = new ArrayList<MenuInfo>();
	LeftMenuAdapter mMenuAdapter;
	private View mView = null;
	private Activity mActivity = null;
	private MyApplication myApplication;

	/**
	 * The key must be a fully qualified Fragment class with a no-arg constructor. Any failure,
	 * such as an unknown class or a host that is not MainActivity, is only printed, and the
	 * current content stays.
	 */
	final void LoadContent(MenuInfo menuinfo) {
		String key = menuinfo.getKey();
		String name =menuinfo.getName();
		MainActivity fca;

		try {
			Class<?> clazz = Class.forName(key);
			Object page = clazz.newInstance();

			fca = (MainActivity) getActivity();
			
			if(name.equals("私款管理")){
				myApplication.privateFundsMenu = "私款管理";
			}else if (name.equals("私款查询")){
				myApplication.privateFundsMenu = "私款查询";
			}
			
			// switch the Fragment
			fca.switchContent((Fragment) page,name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void LoadMenu() {
		String role = myApplication.userRole;
		// Only a role equal to "manager" gets manager_menu; every other role, including an empty
		// one, gets the default array.
		int roles=R.array.menu;
		if(role.equals("manager")){
			roles = R.array.manager_menu;
		}
		String[] menus = getResources().getStringArray(
				roles);
		for (int i = 0; i < menus.length; i++) {
			// Each item must read icon|selected icon|name|fragment class. Items that do not split
			// into exactly four parts are skipped; for example "a|b|c|" gives three, because split
			// drops trailing empty strings.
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
				
				// entries shown to every user
				if(temps[2].equals("主页")){
					mMenuList.add(mi);
				}else if(temps[2].equals("企业文化")){
					mMenuList.add(mi);
				}else if(temps[2].equals("公告通知")){
					mMenuList.add(mi);
				}else if(temps[2].equals("规章制度")){
					mMenuList.add(mi);
				}
				
				// entries granted by the comma-separated menu rights
				if(((MyApplication)this.getActivity().getApplication()).menuRights != null&&!((MyApplication)this.getActivity().getApplication()).menuRights.equals("")){
					if(((MyApplication)this.getActivity().getApplication()).menuRights.contains(",")){
						String[] Crole = ((MyApplication)this.getActivity().getApplication()).menuRights.split(",");
						for(int j = 0;j<Crole.length;j++){
							if(Crole[j].equals(temps[2])){
								mMenuList.add(mi);
							}
						}
							
					}else{
						if(((MyApplication)this.getActivity().getApplication()).menuRights.equals(temps[2])){
							mMenuList.add(mi);
						}
					}
					
				}
				
				
			}
		}
		
		lv_Menu = (ListView) mView.findViewById(R.id.list_menu);

		mMenuAdapter = new LeftMenuAdapter(mActivity, mMenuList,
				R.layout.left);

		lv_Menu.setAdapter(mMenuAdapter);

		lv_Menu.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Only one entry is selected at a time: all flags are cleared before the tapped
				// one is set, and notifyDataSetChanged makes the adapter redraw icons and colors.
				for (MenuInfo mi : mMenuList)
					mi.setSelect(false);

				MenuInfo menuinfo = mMenuList.get(position);

				menuinfo.setSelect(true);

				mMenuAdapter.notifyDataSetChanged();

				LoadContent(menuinfo);
			}
		});
		
		// The culture flag is consumed by resetting it to an empty string, so the culture page
		// opens first only once; otherwise the index page is shown.
		if(myApplication.showCultureFlag.equals("true")){
			LoadContent(culturePage());
			myApplication.showCultureFlag = "";
		}else{
			LoadContent(initIndexPage());
		}

	}
	
	
	private MenuInfo culturePage(){
		MenuInfo menuinfo = new MenuInfo();
		menuinfo.setKey("com.zalmevik.qdbusoffice.activity.CorporateCultureFragment");
		menuinfo.setName("企业文化");
		return menuinfo;
	}
	
	private MenuInfo initIndexPage(){
		MenuInfo menuinfo = new MenuInfo();
		String role = myApplication.userRole;
		if(role.equals("manager")){
			menuinfo.setKey("com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment");
		}else{
			menuinfo.setKey("com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment");
		}
		
		menuinfo.setName("首页");
		return menuinfo;
	}

	private void initView(LayoutInflater inflater, ViewGroup container) {

		mView = inflater.inflate(R.layout.sliding_menu_menu, container, false);

		LoadMenu();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		myApplication = (MyApplication) getActivity().getApplication();
		
		mActivity = getActivity();

		// The view is built once per fragment instance. Reusing it on later calls keeps LoadMenu
		// from appending the same entries to mMenuList again.
		if (mView == null)
			initView(inflater, container);

		return mView;

	}

}
