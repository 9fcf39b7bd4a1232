/*
 * Callback that receives the PullToRefreshView on which a refresh was triggered.
 */
package com.zalmevik.qdbusoffice.view;

/**
 * 刷新监听
 */
public interface PullToRefreshListener {
    public void onRefresh(PullToRefreshView view);
}
