/*
 * Stand-in for com.facebook.Settings (SDK 3 API): keeps the settings it is given.
 */
package com.facebook;

public final class Settings {

    public static String appVersion;

    private Settings() {
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }
}
