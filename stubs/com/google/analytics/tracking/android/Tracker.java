// Stand-in for the older Google Analytics tracker (com.google.analytics.tracking.android.Tracker):
// the code only holds one in a field (SocialVTC.tracker) and sends it nothing.
package com.google.analytics.tracking.android;

public class Tracker {
}
