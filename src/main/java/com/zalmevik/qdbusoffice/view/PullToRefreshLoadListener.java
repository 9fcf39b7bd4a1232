/*
 * Callback that receives the PullToRefreshView that asks for more items.
 */
package com.zalmevik.qdbusoffice.view;

/**
 * 加载更多的监听器
 */
public interface PullToRefreshLoadListener {
    public void onLoadMore(PullToRefreshView view);
}
