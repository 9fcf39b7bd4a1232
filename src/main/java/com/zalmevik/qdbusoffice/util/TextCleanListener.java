package com.zalmevik.qdbusoffice.util;

/** Told when the X of a CleanableEditText has emptied it. */
public interface TextCleanListener {
	void onTextCleaned(CleanableEditText editText);
}
