package com.zalmevik.qdbusoffice.util;

/** Tells typed pinyin from Chinese text. */
public class ChineseTextUtil {

	/** Whether the text is letters a-z only, as typed pinyin is. */
	public static boolean isPinyinInput(String text) {
		return text.matches("[a-zA-Z]+");
	}

	public static boolean isChinese(char ch) {
		return Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN;
	}
}
