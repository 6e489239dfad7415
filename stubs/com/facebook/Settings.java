/*
 * Stand-in for com.facebook.Settings (SDK 3 API): keeps the settings it is given.
 */
package com.facebook;

public final class Settings {

    private static String appVersion;

    private Settings() {
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static String getAppVersion() {
        return appVersion;
    }
}
