/*
 * Wraps the first XML child under a hidden header. A downward drag while that child has scrollY 0
 * is taken from it; once the drag passes the header's measured height, the header shows and the
 * listener is called once. The refreshing flag blocks further refreshes until onRefreshComplete
 * clears it and hides the header.
 */
package com.zalmevik.qdbusoffice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器: its first child scrolls the content; pulling down at the top shows the header and
 * asks the listener to refresh, until onRefreshComplete.
 */
public class RefreshableView extends LinearLayout {
	private final TextView headerView;
	private View content;
	private RefreshableViewListener listener;
	private boolean refreshing;
	private float downY;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerView = new TextView(context);
		headerView.setText("正在刷新...");
		headerView.setGravity(Gravity.CENTER);
		headerView.setPadding(0, 20, 0, 20);
		// Measured here so its height is known while it is still GONE; that height is the drag
		// threshold.
		headerView.measure(0, 0);
		headerView.setVisibility(GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		content = getChildAt(0);
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setRefreshListener(RefreshableViewListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		headerView.setVisibility(GONE);
		refreshing = false;
	}

	public View getHeaderView() {
		return headerView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			downY = e.getY();
		// Only a move below the DOWN point, with no refresh running and the content at its top, is
		// taken from the child.
		return e.getAction() == MotionEvent.ACTION_MOVE && !refreshing && e.getY() > downY && content.getScrollY() == 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// DOWN is also recorded here for touches that reach this view without a child taking them.
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			downY = e.getY();
		else if (e.getAction() == MotionEvent.ACTION_MOVE && !refreshing
				&& e.getY() - downY > headerView.getMeasuredHeight() && content.getScrollY() == 0) {
			refreshing = true;
			headerView.setVisibility(VISIBLE);
			if (listener != null)
				listener.onRefreshRequested(this);
		}
		return true;
	}
}
