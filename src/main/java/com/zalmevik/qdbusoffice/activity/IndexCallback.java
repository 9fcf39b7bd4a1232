/*
 * Callback contract for reporting that a selected index has changed to a new value.
 */
package com.zalmevik.qdbusoffice.activity;

public interface IndexCallback {
    void onIndexChanged(int index);
}
