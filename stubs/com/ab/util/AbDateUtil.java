// Stand-in for AndBase's AbDateUtil, written for this project.
package com.ab.util;

public class AbDateUtil {
	public static boolean isLeapYear(int year) {
		return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
	}
}
