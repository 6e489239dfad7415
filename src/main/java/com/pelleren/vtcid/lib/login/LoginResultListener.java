/*
 * Ends a login after LoginTask, started by fetchAccountInfo, reports success. It either returns to
 * the host app through VTCid's registered IVTCid callback and finishes the activity, or opens
 * LinkFragment so a play-now account can be linked. It reads LoginFragment's flags and preferences
 * and, through AccountSession.restoreSession, overwrites the shared AccountSession statics.
 */
package com.pelleren.vtcid.lib.login;

import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.VTCidActivity;
import com.pelleren.vtcid.lib.common.AccountModel;
import com.pelleren.vtcid.lib.login.register.LinkFragment;
import com.pelleren.vtcid.lib.util.ALog;
import com.pelleren.vtcid.lib.util.Util;

final class LoginResultListener implements IVTCid {
    private LoginFragment fragment;

    LoginResultListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void requestResult(int requestCode, int errorCode, String status) {
        if (errorCode != -1)
            return;

        switch (requestCode) {
            default:
                return;
            case VTCid.LOGIN:
                // The dialog is dismissed before any branch, since each branch below finishes the
                // activity or shows another fragment.
                Util.dissMisDialog(this.fragment.progressDialog);
                // A direct login skips every linking check below.
                if (this.fragment.directLogin) {
                    IVTCid iVTCid = VTCid.getInstance().getIVTCid();
                    if (iVTCid != null) {
                        iVTCid.requestResult(VTCid.LOGIN, -1, "Login thành công");
                    }
                    this.fragment.getActivity().finish();
                    return;
                }

                // When "checkAssociatePlayNow" is true, neither LinkFragment branch below can run.
                boolean associated = this.fragment.prefs.getBoolean("checkAssociatePlayNow", false);

                ALog.d("isClickChoiNgay", "" + this.fragment.playNowClicked);
                ALog.d("checkAssociatePlayNow", String.valueOf(associated));
                // An unassociated play-now login always goes to LinkFragment; getAccount() must
                // not be null here.
                if ((this.fragment.playNowClicked) && !associated) {
                    AccountModel accountModel = VTCid.getInstance().getAccount();
                    VTCidActivity.getInstance().showFragment(new LinkFragment(accountModel.getAccountId(), accountModel.getAccount()));
                    return;
                }

                // A typed login also reaches LinkFragment when the saved session holds the same
                // non-empty name and password as the play-now record and the Facebook flag is off.
                // For example, both records might carry "guest01" and "004321".
                if (!this.fragment.facebookLogin && !associated) {
                    if (AccountSession.restoreSession(this.fragment.getActivity(), VTCid.deviceId, "accountPlayNow")) {
                        fragment.playNowUser = AccountSession.userName;
                        fragment.playNowPass = AccountSession.password;
                    }

                    boolean isLogged = AccountSession.restoreSession(this.fragment.getActivity(), VTCid.deviceId, "accountSave");
                    ALog.d("", fragment.playNowUser + "");
                    ALog.d("", AccountSession.userName + "");
                    if ((isLogged) &&
                            (fragment.playNowUser.length() > 0) &&
                            (fragment.playNowPass.length() > 0) &&
                            (fragment.playNowUser.equals(AccountSession.userName)) &&
                            (fragment.playNowPass.equals(AccountSession.password)) &&
                            (!VTCid.facebookEnabled)) {
                        ALog.d("check play now", "yess");
                        AccountModel accountModel = VTCid.getInstance().getAccount();
                        VTCidActivity.getInstance().showFragment(new LinkFragment(accountModel.getAccountId(), accountModel.getAccount()));
                        return;
                    }
                }

                IVTCid iVTCid = VTCid.getInstance().getIVTCid();
                if (iVTCid != null) {
                    iVTCid.requestResult(VTCid.LOGIN, -1, "Login thành công");
                }

                // getActivity() is null once the fragment is detached. The resulting exception is
                // ignored, since the host was already notified above.
                try {
                    this.fragment.getActivity().finish();
                } catch (Exception ex) {
                }

                return;
        }
    }
}
