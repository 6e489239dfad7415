package com.pelleren.vtcid.lib.openid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request that checks a Facebook sign-in with the server (sent to VTCid.apiHost).
 */
final class OpenIdApi {

	private OpenIdApi() {
	}

	static String buildCheckActiveRequest(String partnerId, int commandId, String os, int partner,
			String partnerAccountId, String partnerAccount, String accessToken, String channel,
			String subChannel, String userId, String signature, int env) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partner_id", partnerId);
			obj.put("command", commandId);
			obj.put("os", os);
			obj.put("version", 1);
			obj.put("partner", partner);
			obj.put("partner_account_id", partnerAccountId);
			obj.put("partner_account", partnerAccount);
			obj.put("access_token", accessToken);
			// The keys are sent exactly as spelled here, "chanel" and "subchanel" included;
			// renaming any key changes the request body.
			obj.put("chanel", channel);
			obj.put("subchanel", subChannel);
			obj.put("merchantId", userId);
			obj.put("env", env);
			obj.put("signature", signature);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}
}
