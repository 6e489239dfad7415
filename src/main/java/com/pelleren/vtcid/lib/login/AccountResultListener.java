/*
 * Finishes the first login step once a login request reports. On success it completes the shared
 * VTCid account, saves the session and the remember-password choice, then either opens a
 * one-time-code dialog for verified accounts or calls LoginFragment.fetchAccountInfo for the rest.
 * It reads and changes the fragment's progress dialog, preferences and layout directly, so it
 * relies on onCreateView and onActivityCreated having run.
 */
package com.pelleren.vtcid.lib.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.common.VTCidStyle;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.Util;

final class AccountResultListener implements IVTCid {
    private Context context;
    private LoginFragment fragment;

    public AccountResultListener(LoginFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * An errorCode of -1 is the success value used across this package. Any other value, and any
     * request code but VTCid.LOGIN, returns without touching the dialog.
     */
    final public void requestResult(int requestCode, int errorCode, String status) {
        if (errorCode != -1) {
            return;
        }
        switch (requestCode) {
            default:
                return;
            case VTCid.LOGIN:
                AccountModel accountModel = VTCid.getInstance().getAccount();
                if (accountModel != null) {
                    accountModel.resetLoginType(0);
                    if (VTCid.getInstance().getEnhanceModel() != null) {
                        accountModel.setLinkDownload(VTCid.getInstance().getEnhanceModel().getLinkDownload());
                        accountModel.setVersion(VTCid.getInstance().getEnhanceModel().getVersion());
                    }

                    // An empty account name is filled from the typed name, so the saved record
                    // always has one.
                    if (accountModel.getAccount().length() <= 0) {
                        accountModel.setAccount(AccountSession.userName);
                    }

                    // testMode skips exactly one save, since it is reset right after. The record
                    // stores the plain password held in AccountSession, not the hash sent to the
                    // server, and the context must be an Activity for the cast.
                    if (VTCid.testMode == false) {
                        AccountSession.saveSession((Activity) this.context, VTCid.deviceId, accountModel.getAccount(), AccountSession.password, true, 0, "accountSave");
                    }
                    VTCid.testMode = false;
                    this.fragment.prefs.edit().putBoolean("remember_pass", fragment.rememberPass).commit();

                    ALog.d("remember pass", fragment.rememberPass + "");

                    ALog.d("accountModel", AccountSession.userName + "");
                    ALog.d("accountModel", accountModel.getAccount() + "");

                    if (accountModel.isVerified()) {
                        Util.dissMisDialog(fragment.progressDialog);

                        OtpController popup = new OtpController();
                        LoginFormView formView = new LoginFormView(this.context);
                        formView.statusText.setText("");
                        Dialog dialog = VTCidStyle.createDialog(this.context, formView.container);
                        dialog.show();

                        formView.submitButton.setOnClickListener(
                                new OtpSubmitClickListener(popup, formView, this.context, this.fragment, dialog));
                    } else {
                        this.fragment.fetchAccountInfo();
                    }
                } else {
                    // No account came back, so the request's status text becomes the error.
                    Util.dissMisDialog(fragment.progressDialog);

                    fragment.layout.errorText.setText(status);
                }
        }
    }
}
