package com.zalmevik.qdbusoffice.util;

import java.util.List;

/** Matches typed pinyin against the readings of a name's characters. */
public class PinyinMatchUtil {

	/**
	 * Whether the input is spelt by successive characters from some character on, each by one of its readings
	 * or by that reading's initial. readings holds each character's readings as pinyin4j gives them (with tone
	 * digits).
	 */
	public static boolean matchesPinyin(List<String[]> readings, String input) {
		for (int start = 0; start < readings.size(); start++)
			if (matchFrom(readings, start, input.toLowerCase()))
				return true;
		return false;
	}

	private static boolean matchFrom(List<String[]> readings, int index, String rest) {
		if (rest.isEmpty())
			return true;
		if (index >= readings.size() || readings.get(index) == null)
			return false;
		for (String reading : readings.get(index)) {
			String spelt = reading.replace("u:", "v").replaceAll("[^a-z]", "");
			if (spelt.isEmpty())
				continue;
			if (rest.startsWith(spelt) && matchFrom(readings, index + 1, rest.substring(spelt.length())))
				return true;
			if (rest.charAt(0) == spelt.charAt(0) && matchFrom(readings, index + 1, rest.substring(1)))
				return true;
		}
		return false;
	}
}
