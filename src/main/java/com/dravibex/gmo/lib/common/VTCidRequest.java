package com.dravibex.gmo.lib.common;

import org.json.JSONException;
import org.json.JSONObject;

// The JSON requests of the social home, sent through Connect
public class VTCidRequest {

	// hot games list (command 68): one page of the games of a type
	public static String requestGetListGame(String os, String partnerId, int commandId, int type, int page,
			int pageSize, int version, int env, String signature) {
		// The catch only prints, so on failure the keys put before the error are still sent.
		JSONObject obj = new JSONObject();
		try {
			obj.put("partner_id", partnerId);
			obj.put("command", commandId);
			obj.put("os", os);
			obj.put("type", type);
			// page and page_size are passed through as given, with no range check.
			obj.put("page", page);
			obj.put("page_size", pageSize);
			obj.put("version", version);
			obj.put("env", env);
			// The signature is sent as given; nothing here computes or checks it.
			obj.put("signature", signature);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	// player's info (command 64) or linked partner accounts (command 66)
	public static String requestUserInfoByID(String os, String partnerId, int commandId, int accountId,
			int version, int env, String signature) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partner_id", partnerId);
			obj.put("command", commandId);
			obj.put("os", os);
			obj.put("account_id", accountId);
			obj.put("version", version);
			obj.put("env", env);
			obj.put("signature", signature);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	// update of the player's info (command 65)
	public static String requestUpdateAccountInfo(String os, String partnerId, int commandId, int accountId,
			String mobile, String birthday, String passport, int gender, String email, int version, int env,
			String signature) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partner_id", partnerId);
			obj.put("command", commandId);
			obj.put("os", os);
			obj.put("account_id", accountId);
			// org.json's put with a null value removes the key, so a null mobile, birthday,
			// passport or email leaves its key out.
			obj.put("mobile", mobile);
			obj.put("birthday", birthday);
			obj.put("passport", passport);
			obj.put("gender", gender);
			obj.put("email", email);
			obj.put("version", version);
			obj.put("env", env);
			obj.put("signature", signature);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	// link of a Facebook or Google account (command 67)
	public static String requestUpdateFbOrGoogle(String os, String partnerId, int commandId, int accountId,
			String username, int partner, String partnerAccount, String partnerAccountId, int version, int env,
			String signature) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("partner_id", partnerId);
			obj.put("command", commandId);
			obj.put("os", os);
			obj.put("account_id", accountId);
			// A null username, partner account or partner account id is left out of the request.
			obj.put("username", username);
			obj.put("partner", partner);
			obj.put("partner_account", partnerAccount);
			obj.put("partner_account_id", partnerAccountId);
			obj.put("version", version);
			obj.put("env", env);
			obj.put("signature", signature);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}
}
