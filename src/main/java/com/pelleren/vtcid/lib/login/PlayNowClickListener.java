/*
 * Handles the play-now button. A logged-in "accountPlayNow" record for this device is logged in
 * again with its stored credentials; otherwise the server is asked for a quick registration with a
 * random six-digit password. Both paths set playNowClicked, which LoginResultListener uses to open
 * LinkFragment. QuickRegisterTask gets the plain password, while the request carries only its MD5
 * hash.
 */
package com.pelleren.vtcid.lib.login;

import android.view.View;

import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.login.register.QuickRegisterTask;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.HashUtil;
import com.pelleren.vtcid.lib.util.Util;

import java.security.SecureRandom;

import vn.mog.app360.sdk.scopedid.ScopedUser;

final class PlayNowClickListener implements View.OnClickListener {
    private LoginFragment fragment;

    PlayNowClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.facebookLogin = false;
        boolean isLogged = AccountSession.restoreSession(this.fragment.getActivity(), VTCid.deviceId, "accountPlayNow");

        ALog.d("isLogged", String.valueOf(isLogged));
        // True means the record matched VTCid.deviceId with flag "1", and the statics now hold its
        // name and plain password, hashed here as submitLogin does.
        if (isLogged) {
            fragment.login(AccountSession.userName, HashUtil.md5(AccountSession.password), true, false);
            ALog.d("user", AccountSession.userName + "");
            return;
        }

        VTCid.getInstance().setAccount(null);

        if (VTCid.deviceId == null) {
            VTCid.deviceId = Util.getDeviceId(this.fragment.getActivity());
        }
        // six random digits, sent hashed with the quick registration request
        String password = String.valueOf(1000000 + new SecureRandom().nextInt(1000000));
        // Keeps the last six of the seven digits so leading zeros survive: nextInt giving 4321
        // makes 1004321, then "004321".
        password = password.substring(-6 + password.length(), password.length());

        String channel = "";
        String subChannel = "";
        String userId = "";

        ScopedUser currentUser = ScopedUser.getCurrentUser();
        if (currentUser != null) {
            channel = currentUser.getChannel();
            subChannel = currentUser.getSubChannel();
            userId = currentUser.getId();
        } else {
            channel = "";
            subChannel = "";
            userId = "";
        }

        this.fragment.playNowClicked = true;
        String str = VtcUiHelper.buildQuickRegisterRequest(VTCid.appName, 5, "android", 1, HashUtil.md5(password), channel, subChannel, userId, VTCid.clientKey, VTCid.environment);

        QuickRegisterTask registerTask = new QuickRegisterTask(fragment.getActivity(), password);
        registerTask.execute(new String[]{str});
        ALog.d("check play now first", str + "");
    }
}
