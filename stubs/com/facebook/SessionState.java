/*
 * Stand-in for com.facebook.SessionState (SDK 3 API): the states a Session passes through.
 */
package com.facebook;

public enum SessionState {
    OPENING, OPENED, OPENED_TOKEN_UPDATED, CLOSED_LOGIN_FAILED, CLOSED
}
