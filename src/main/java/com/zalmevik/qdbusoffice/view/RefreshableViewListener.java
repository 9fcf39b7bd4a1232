/*
 * Callback that receives the RefreshableView on which a refresh was requested.
 */
package com.zalmevik.qdbusoffice.view;

public abstract interface RefreshableViewListener
{
  public abstract void onRefreshRequested(RefreshableView view);
}
