package com.pelleren.vtcid.lib.task;

import android.os.AsyncTask;

import com.dravibex.gmo.lib.common.Connect;
import com.dravibex.gmo.lib.enhance.EnhanceModel;
import com.pelleren.vtcid.codec.VtcUiHelper;
import com.pelleren.vtcid.lib.IVTCid;
import com.pelleren.vtcid.lib.VTCid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the partner's settings with the appName, clientKey and environment that initWithAppID
 * has just set, loads them into VTCid's enhance model and reports INIT_LIB: -1 when they came,
 * 0 with the server's description (or the raw answer) when not.
 */
public final class InitTask extends AsyncTask<String, Void, String> {

	private IVTCid callback;

	public InitTask(IVTCid callback) {
		this.callback = callback;
	}

	@Override
	protected String doInBackground(String... params) {
		// Takes its context from the init model, so the model must hold an activity before this
		// task is executed.
		Connect client = new Connect(VTCid.getInitModel().getActivity(), VTCid.DEFAULT_HOST, VTCid.DEFAULT_PORT, true, false, VTCid.TIMEOUT);
		// The request is built here from the values set before execute. Any execute arguments are
		// ignored.
		return client.sendData(VtcUiHelper.buildPartnerInfoRequest());
	}

	@Override
	protected void onPostExecute(String response) {
		int errorCode = 0;
		// Defaults to the raw answer, so a parse error or a failed status with no Description
		// reports that text unchanged.
		String result = response;
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("@_ResponseStatus") > 0) {
				// Every key below is required. If one is missing or cannot be converted, it
				// throws, no model is stored and 0 is reported.
				EnhanceModel model = new EnhanceModel();
				model.setFacebookId(json.getString("facebook_id"));
				model.setKeyGA(json.getString("key_ga"));
				model.setLinkEvent(json.getString("link_event"));
				model.setLinkDownload(json.getString("link_download"));
				model.setVersion(json.getInt("version"));
				model.setLoginType(json.getInt("login_type"));
				model.setPaymentType(json.getString("payment_type"));
				model.setLoginLink(json.getString("login_link"));
				model.setLogoutLink(json.getString("logout_link"));
				model.setPaymentLink(json.getString("payment_link"));
				model.setCpServiceId(json.getString("cp_service_id"));
				model.setPaymentMethods(json.getString("payment_methods"));
				model.setEventPortal(json.getString("event_portal"));
				model.setEventVcoin(json.getString("event_vcoin"));
				VTCid.getInstance().setEnhanceModel(model);
				errorCode = -1;
			} else {
				result = json.getString("Description");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (callback != null) {
			callback.requestResult(VTCid.INIT_LIB, errorCode, result);
		}
	}
}
