// Stand-in for AndBase's AbStrUtil, written for this project.
package com.ab.util;

public class AbStrUtil {
	public static Boolean isNumberLetter(String str) {
		return str.matches("[A-Za-z0-9]*");
	}

	public static int strLength(String str) {
		int len = 0;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			len += c >= '\u4e00' && c <= '\u9fa5' ? 2 : 1;
		}
		return len;
	}
}
