/*
 * The constructor builds header and footer labels and hides the header with a top margin of minus
 * its height. onFinishInflate takes the first XML child as the list and adds the header above it
 * and the footer after it. onInterceptTouchEvent decides from the drag direction whether the
 * gesture belongs to this layout; onTouchEvent then moves the header, starts a refresh or starts
 * loading. The REFRESHING state and the loading flag block new pulls until the matching complete
 * method runs.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout around one list: pulling the list down past its top shows a header and calls
 * onRefresh, pulling it up past its end shows a footer and calls onLoadMore; the owner ends each
 * with onHeaderRefreshComplete or onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * headerState starts at 2, neither of these values, so no header pull is recorded before the
	 * first downward drag.
	 */
	private static final int PULL = 1, REFRESHING = 3;
	LinearLayout.LayoutParams headerParams;
	int headerHeight;
	View headerView;
	int headerState = 2;
	private TextView footerView;
	private AbsListView listView;
	private PullToRefreshListener headerListener;
	private PullToRefreshLoadListener footerListener;
	private float downY;
	private boolean loading;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerView = label(context, "下拉刷新");
		footerView = label(context, "加载中...");
		// Unspecified measure specs give the label's natural height, text plus 20 px padding above
		// and below, and the negative margin keeps it just out of sight.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		headerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		headerParams.topMargin = -headerHeight;
		footerView.setVisibility(GONE);
	}

	private static TextView label(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 20, 0, 20);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Child 0 must be an AbsListView or the cast throws; the header is added at index 0 with
		// headerParams, the object that drags later edit.
		listView = (AbsListView) getChildAt(0);
		addView(headerView, 0, headerParams);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The list counts as at its top when it has no rows or its first row is shown with its top
	 * edge not scrolled above the list.
	 */
	private boolean atTop() {
		return listView.getChildCount() == 0
				|| listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0;
	}

	private boolean atBottom() {
		int n = listView.getChildCount();
		return n == 0 || listView.getLastVisiblePosition() == listView.getCount() - 1
				&& listView.getChildAt(n - 1).getBottom() <= listView.getHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// DOWN normally goes to the list, not to onTouchEvent, so the start point must be taken
		// here.
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			downY = e.getRawY();
		else if (e.getAction() == MotionEvent.ACTION_MOVE && headerState != REFRESHING && !loading) {
			float dy = e.getRawY() - downY;
			// Only a downward drag at the top or an upward drag at the bottom is taken; the moves
			// that follow come to onTouchEvent instead of the list.
			return dy > 0 && atTop() || dy < 0 && atBottom();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float dy = e.getRawY() - downY;
		if (e.getAction() == MotionEvent.ACTION_MOVE && headerState != REFRESHING && !loading) {
			if (dy > 0) {
				headerState = PULL;
				// The header follows half the finger's travel, capped at headerHeight: with
				// headerHeight 60, a 100 px drag gives a margin of -10, a 160 px drag gives 20.
				headerParams.topMargin = Math.min((int) dy / 2 - headerHeight, headerHeight);
				headerView.setLayoutParams(headerParams);
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			// A refresh starts only once the header is fully shown, after a drag of at least twice
			// its height; a shorter pull scrolls it back.
			if (headerState == PULL && headerParams.topMargin >= 0) {
				headerState = REFRESHING;
				if (headerListener != null)
					headerListener.onRefresh(this);
			} else if (headerState == PULL) {
				new ScrollBackTask(this).execute();
			} else if (dy < -headerHeight && !loading) {
				loading = true;
				footerView.setVisibility(VISIBLE);
				if (footerListener != null)
					footerListener.onLoadMore(this);
			}
		}
		// Returning true keeps the rest of the gesture coming here.
		return true;
	}

	public void setOnHeaderRefreshListener(PullToRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(PullToRefreshLoadListener listener) {
		footerListener = listener;
	}

	/** Scrolls the header back out of sight. */
	public void onHeaderRefreshComplete() {
		new ScrollBackTask(this).execute();
	}

	public void onFooterRefreshComplete() {
		// loading is checked by both touch methods, so clearing it lets pulls be taken again.
		footerView.setVisibility(GONE);
		loading = false;
	}

	/**
	 * Blocks the calling thread; an interruption is printed and ends the wait early.
	 */
	void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
