/*
 * Stand-in for com.facebook.Response (SDK 3 API): the raw JSON text of a Graph answer, or its error.
 */
package com.facebook;

public class Response {

    private final String rawResponse;
    private final FacebookException error;

    Response(String rawResponse, FacebookException error) {
        this.rawResponse = rawResponse;
        this.error = error;
    }

    public final String getRawResponse() {
        return rawResponse;
    }

    /**
     * The SDK returns a FacebookRequestError here.
     */
    public final FacebookException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? "error: " + error.getMessage() : rawResponse) + "}";
    }
}
