/*
 * Stand-in for com.facebook.FacebookException (SDK 3 API): the error that dialogs and Graph
 * requests of the local stand-in report.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
