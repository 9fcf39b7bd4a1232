// Stand-in for AndBase's copy of the SlidingMenu library's SlidingMenu, written for this project.
package com.ab.view.slidingmenu;

import android.content.Context;

/** isMenuShowing() and showContent() come from the SlidingMenu stand-in. */
public class SlidingMenu extends com.jeremyfeinstein.slidingmenu.lib.SlidingMenu {
	public SlidingMenu(Context context) {
		super(context);
	}
}
