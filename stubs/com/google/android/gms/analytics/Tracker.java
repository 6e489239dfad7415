// Stand-in for Google Analytics' tracker (com.google.android.gms.analytics.Tracker): keeps the hits
// it is sent, in order, in memory.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public void send(Map<String, String> params) {
		hits.add(params);
	}
}
