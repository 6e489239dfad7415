/*
 * Stand-in for com.facebook.FacebookOperationCanceledException (SDK 3 API): a dialog that the user
 * closed.
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
