/*
 * Stand-in for com.facebook.Request (SDK 3 API): a Graph request answered from LocalGraph, its
 * callback run on the main looper.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    /**
     * The SDK's executeAsync returns a RequestAsyncTask; this one returns nothing.
     */
    public final void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Response response;
                try {
                    response = new Response(LocalGraph.request(session, graphPath, parameters, httpMethod), null);
                } catch (FacebookException e) {
                    response = new Response(null, e);
                }
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }
}
