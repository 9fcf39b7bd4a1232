// Stand-in for the SlidingMenu library's SlidingMenu, written for this project.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Left menu, right (secondary) menu and the content above them. An open menu moves the content
 * aside so that only the behind offset of it stays visible.
 */
public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int LEFT_RIGHT = 2;

	private final FrameLayout menu, secondary, content;
	private Drawable shadow, secondaryShadow;
	private int mode, touchMode, shadowWidth, behindOffset;
	// 0 content, 1 left menu, 2 right menu
	private int shown;
	private final int slop;
	private float downX, downY;
	private boolean swiped;

	public SlidingMenu(Context context) {
		super(context);
		menu = frame();
		secondary = frame();
		content = frame();
		// twice the paging slop, so a ViewPager or ListView in the content claims its own swipes first
		slop = 2 * ViewConfiguration.get(context).getScaledPagingTouchSlop();
		show(0);
	}

	private FrameLayout frame() {
		FrameLayout f = new FrameLayout(getContext());
		addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return f;
	}

	private static void fill(FrameLayout f, View v) {
		f.removeAllViews();
		f.addView(v);
	}

	public void setContent(View v) {
		fill(content, v);
	}

	public void setContent(int layoutRes) {
		content.removeAllViews();
		inflate(getContext(), layoutRes, content);
	}

	public void setMenu(int layoutRes) {
		menu.removeAllViews();
		inflate(getContext(), layoutRes, menu);
	}

	public void setSecondaryMenu(int layoutRes) {
		secondary.removeAllViews();
		inflate(getContext(), layoutRes, secondary);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchMode = touchMode;
	}

	public void setShadowWidthRes(int dimenRes) {
		shadowWidth = getResources().getDimensionPixelSize(dimenRes);
		invalidate();
	}

	public void setShadowDrawable(int drawableRes) {
		shadow = getResources().getDrawable(drawableRes);
		invalidate();
	}

	public void setSecondaryShadowDrawable(int drawableRes) {
		secondaryShadow = getResources().getDrawable(drawableRes);
		invalidate();
	}

	public void setBehindOffsetRes(int dimenRes) {
		behindOffset = getResources().getDimensionPixelSize(dimenRes);
		((LayoutParams) menu.getLayoutParams()).rightMargin = behindOffset;
		((LayoutParams) secondary.getLayoutParams()).leftMargin = behindOffset;
		requestLayout();
		show(shown);
	}

	public void setFadeDegree(float degree) {
		// menus are only ever fully open or closed, where the fade is nil
	}

	public void showMenu() {
		show(1);
	}

	public void showSecondaryMenu() {
		show(2);
	}

	public void showContent() {
		show(0);
	}

	public boolean isMenuShowing() {
		return shown != 0;
	}

	public void toggle() {
		show(shown == 0 ? 1 : 0);
	}

	private void show(int side) {
		shown = side;
		menu.setVisibility(side == 1 ? VISIBLE : INVISIBLE);
		secondary.setVisibility(side == 2 ? VISIBLE : INVISIBLE);
		int w = getWidth() - behindOffset;
		content.setTranslationX(side == 1 ? w : side == 2 ? -w : 0);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		show(shown);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int x = (int) content.getTranslationX();
		Drawable d = shown == 1 ? shadow : shown == 2 ? secondaryShadow : null;
		if (d == null)
			return;
		if (shown == 1)
			d.setBounds(x - shadowWidth, 0, x, getHeight());
		else
			d.setBounds(getWidth() + x, 0, getWidth() + x + shadowWidth, getHeight());
		d.draw(canvas);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return swipe(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		swipe(ev);
		return touchMode == TOUCHMODE_FULLSCREEN;
	}

	/** Opens or closes a menu once a gesture has moved far enough sideways; true when it did. */
	private boolean swipe(MotionEvent ev) {
		if (touchMode != TOUCHMODE_FULLSCREEN)
			return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiped = false;
			return false;
		}
		float dx = ev.getX() - downX;
		if (swiped || ev.getActionMasked() != MotionEvent.ACTION_MOVE || Math.abs(dx) < slop
				|| Math.abs(dx) < Math.abs(ev.getY() - downY))
			return false;
		swiped = true;
		if (dx > 0)
			show(shown == 2 ? 0 : 1);
		else if (shown == 1)
			show(0);
		else if (mode == LEFT_RIGHT)
			show(2);
		return true;
	}
}
