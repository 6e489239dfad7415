package com.pelleren.vtcid.lib.login;

import android.content.Context;
import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.Connect;
import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;
import com.pelleren.vtcid.lib.common.AccountModel;

/**
 * Sends the code typed in the OTP form for the signed-in account and hands the raw answer to the
 * listener as an AUTHENTICATE_OTP result.
 */
final class OtpController {

    final void submit(final Context context, String otp, final IVTCid listener) {
        // The account is read on every submit and used without a null check, so a signed-in
        // account is required here.
        AccountModel account = VTCid.getInstance().getAccount();
        String request = VtcUiHelper.buildOtpRequest(VTCid.appName, 8, "android", 1,
                account.getAccountId(), otp, 1, VTCid.clientKey, VTCid.environment);
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                Connect client = new Connect(context, VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
                return client.sendData(params[0]);
            }

            @Override
            protected void onPostExecute(String result) {
                // The code is always -1; the listener decides from the raw answer whether the code
                // was accepted.
                listener.requestResult(VTCid.AUTHENTICATE_OTP, -1, result);
            }
        }.execute(request);
    }
}
