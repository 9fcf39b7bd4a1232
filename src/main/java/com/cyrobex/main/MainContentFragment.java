/*
 * Fragment that shows the content layout with its own header buttons. The left button toggles the
 * left menu, the right button opens the secondary menu, and the logo opens the index page through
 * MainActivity.switchContent.
 */
package com.cyrobex.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalmevik.hdbusoffice.R;
import com.zalmevik.qdbusoffice.app.MyApplication;

public class MainContentFragment extends Fragment {
	private ImageView iv_leftMenu, iv_more;
	private View mView;
	private ImageView logo;
	MainActivity ma;
	MyApplication myApplication;

	public View getmView() {
		return mView;
	}

	/**
	 * Needs an attached activity, so it runs from onCreateView. The host must be a MainActivity,
	 * or the cast fails.
	 */
	private void SetClickEvent() {
		myApplication = (MyApplication) this.getActivity().getApplication();
		ma = (MainActivity) this.getActivity();
		iv_more = (ImageView) mView.findViewById(R.id.moreBtn);
		iv_leftMenu = (ImageView) mView.findViewById(R.id.leftMenu);

		logo = (ImageView) mView.findViewById(R.id.logo);

		iv_leftMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity)(MainContentFragment.this.getActivity())).toggle();
			}

		});

		iv_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MainActivity)(MainContentFragment.this.getActivity())).showSecondaryMenu();
			}

		});

		logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The index class is created by reflection with its no-arg constructor. Any
				// failure is printed, and the content stays as it was.
				String indexPage;
				Fragment mFrag = null;
				try {
					if (myApplication.userRole.equals("manager")) {
						indexPage = "com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment";
					} else {
						indexPage = "com.zalmevik.qdbusoffice.activity.IndexPageManagerFragment";
					}

					Class<?> clazz = Class.forName(indexPage);
					mFrag = (Fragment) clazz.newInstance();
					
					ma.switchContent(mFrag, "首页");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with no parent, so the root's layout parameters are not resolved against the
		// container.
		mView = inflater.inflate(R.layout.sliding_menu_content, null);

		SetClickEvent();

		return mView;

	}

}
