/*
 * Stand-in for com.dravibex.fb.listeners.OnProfileListener (the Facebook helper library): told
 * how a profile request went; onComplete gets the Profile.
 */
package com.dravibex.fb.listeners;

public class OnProfileListener {

    public void onThinking() {
    }

    public void onException(Throwable throwable) {
    }

    public void onFail(String reason) {
    }

    public void onComplete(Object response) {
    }
}
