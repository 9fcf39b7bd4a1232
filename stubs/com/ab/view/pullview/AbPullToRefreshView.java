// Stand-in for AndBase's AbPullToRefreshView, written for this project.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class AbPullToRefreshView extends LinearLayout {
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}

	private final AbListViewHeader headerView;
	private final AbListViewFooter footerView;
	private AbsListView listView;
	private boolean pullRefreshEnable = true, loadMoreEnable = true, busy;
	private OnHeaderRefreshListener headerListener;
	private OnFooterLoadListener footerListener;
	private float downY;

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerView = new AbListViewHeader(context);
		footerView = new AbListViewFooter(context);
		headerView.measure(0, 0);
		footerView.measure(0, 0);
		headerView.setVisibility(GONE);
		footerView.setVisibility(GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listView = (AbsListView) getChildAt(0);
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private boolean atTop() {
		return listView.getChildCount() == 0 || listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	private boolean atBottom() {
		int n = listView.getChildCount();
		return n == 0 || listView.getLastVisiblePosition() == listView.getCount() - 1
				&& listView.getChildAt(n - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			downY = e.getY();
		else if (e.getAction() == MotionEvent.ACTION_MOVE && !busy) {
			float dy = e.getY() - downY;
			return dy > 0 && pullRefreshEnable && atTop() || dy < 0 && loadMoreEnable && atBottom();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN)
			downY = e.getY();
		else if (e.getAction() == MotionEvent.ACTION_MOVE && !busy) {
			float dy = e.getY() - downY;
			if (dy > headerView.getMeasuredHeight() && pullRefreshEnable && atTop()) {
				busy = true;
				headerView.setVisibility(VISIBLE);
				if (headerListener != null)
					headerListener.onHeaderRefresh(this);
			} else if (-dy > footerView.getMeasuredHeight() && loadMoreEnable && atBottom()) {
				busy = true;
				footerView.setVisibility(VISIBLE);
				if (footerListener != null)
					footerListener.onFooterLoad(this);
			}
		}
		return true;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setLoadMoreEnable(boolean enable) {
		loadMoreEnable = enable;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener listener) {
		footerListener = listener;
	}

	public void onHeaderRefreshFinish() {
		headerView.setVisibility(GONE);
		busy = false;
	}

	public void onFooterLoadFinish() {
		footerView.setVisibility(GONE);
		busy = false;
	}

	public AbListViewHeader getHeaderView() {
		return headerView;
	}

	public AbListViewFooter getFooterView() {
		return footerView;
	}
}
