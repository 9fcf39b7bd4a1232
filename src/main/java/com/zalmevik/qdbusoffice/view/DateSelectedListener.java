/*
 * Callback that DateChangeDispatcher calls with four int values on each date change.
 */
package com.zalmevik.qdbusoffice.view;

public abstract interface DateSelectedListener
{
  public abstract void onDateChanged(int first, int second, int third, int fourth);
}
