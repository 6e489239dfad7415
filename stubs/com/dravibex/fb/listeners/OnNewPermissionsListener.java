/*
 * Stand-in for com.dravibex.fb.listeners.OnNewPermissionsListener (the Facebook helper library).
 */
package com.dravibex.fb.listeners;

import com.dravibex.fb.Permission;

public interface OnNewPermissionsListener {

    void onSuccess(String accessToken);

    void onThinking();

    void onFail(String reason);

    void onException(Throwable throwable);

    void onNotAcceptingPermissions(Permission.Type type);
}
