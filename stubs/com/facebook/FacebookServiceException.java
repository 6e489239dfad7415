/*
 * Stand-in for com.facebook.FacebookServiceException (SDK 3 API): the service refused the request.
 */
package com.facebook;

public class FacebookServiceException extends FacebookException {

    /**
     * Unlike the SDK's FacebookServiceException, which is built from a FacebookRequestError plus a
     * message and hands that error back through getRequestError(), this one carries only the
     * message.
     */
    public FacebookServiceException(String message) {
        super(message);
    }
}
