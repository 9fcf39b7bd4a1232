/*
 * Logging helpers that print a touch action or a boolean result under a tag and method name, plus
 * a reader that pulls the first string element's text out of an XML reply.
 */
package com.zalmevik.qdbusoffice.util;

import android.util.Log;
import android.util.Xml;
import android.view.MotionEvent;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class EventLogger {
	public static void logEvent(MotionEvent ev, String tag, String method) {
		Log.d(tag, method + " " + MotionEvent.actionToString(ev.getAction()));
	}

	public static void logEvent(boolean result, String tag, String method) {
		Log.d(tag, method + " returned " + result);
	}

	/** The text of the command service's answer, an XML string element holding the JSON; null when it has none. */
	public static String parseResponse(String content) {
		// Any failure is rethrown as IllegalArgumentException, including a null content, which
		// StringReader rejects, and malformed XML.
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			// Walks the events in order and returns at the first start tag named string at any
			// depth, so "<x><string>{"a":1}</string></x>" gives {"a":1}; a document with no such
			// tag ends the loop and gives null.
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
				if (type == XmlPullParser.START_TAG && "string".equals(parser.getName()))
					return parser.nextText();
			return null;
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
