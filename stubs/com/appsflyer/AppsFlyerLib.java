// Stand-in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib): keeps the in-app events
// it is sent, in order, in memory.
package com.appsflyer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;

public class AppsFlyerLib {
	/** Each tracked event: "eventName" and its values. */
	public static final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();

	public static void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Map<String, Object> event = new HashMap<String, Object>(eventValues);
		event.put("eventName", eventName);
		events.add(event);
	}
}
