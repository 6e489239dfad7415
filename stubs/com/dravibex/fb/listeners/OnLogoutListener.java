/*
 * Stand-in for com.dravibex.fb.listeners.OnLogoutListener (the Facebook helper library): told
 * once the session is closed.
 */
package com.dravibex.fb.listeners;

public interface OnLogoutListener {

    void onLogout();
}
