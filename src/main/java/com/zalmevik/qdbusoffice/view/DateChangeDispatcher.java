/*
 * Keeps an ordered list of DateSelectedListener callbacks and passes each date change, with its
 * four int arguments unchanged, to every non-null listener in the order they were added.
 */
package com.zalmevik.qdbusoffice.view;

import java.util.ArrayList;
import java.util.List;

public class DateChangeDispatcher
{
  List<DateSelectedListener> listeners = new ArrayList();

  public void addListener(DateSelectedListener listener)
  {
    this.listeners.add(listener);
  }

  public void notifyDateChanged(int first, int second, int third, int fourth)
  {
    if ((this.listeners == null) || (this.listeners.size() == 0))
      return;
    for (int i = 0; ; i++)
    {
      if (i >= this.listeners.size())
        return;
      // Null entries can be added through addListener; they are skipped here.
      if (this.listeners.get(i) != null)
        this.listeners.get(i).onDateChanged(first, second, third, fourth);
    }
  }
}
