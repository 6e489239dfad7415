/*
 * Part of the account server stand-in (see AccountServer): the commands of the facebook jobs.
 * 3 checks a Facebook sign-in (CheckAccountTask): the account linked to the Facebook id, made on
 * the first sign-in, refused with -48 when locked. 67 links a Facebook id to an account
 * (FacebookLinkTask, the account page), refused when the id is linked to another account.
 */
package accountserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class FacebookCommands {

    private static final int PARTNER_FACEBOOK = 3;

    private FacebookCommands() {
    }

    static void register(AccountServer server) {
        server.on(3, (s, request) -> {
            if (request.optInt("partner") != PARTNER_FACEBOOK) {
                return null;
            }
            String facebookId = request.optString("partner_account_id");
            String token = request.optString("access_token");
            if (facebookId.length() == 0 || token.length() == 0) {
                return status(-1, "Thiếu thông tin tài khoản facebook");
            }
            AccountServer.Account account = s.accountByFacebookId(facebookId);
            if (account == null) {
                account = s.addAccount("fb" + facebookId, AccountServer.md5(token + System.nanoTime()));
                account.facebookId = facebookId;
            }
            if (account.locked) {
                return status(-48, "Tài khoản đang bị khóa");
            }
            JSONObject row = new JSONObject();
            row.put("AccountID", account.id);
            row.put("AccountName", account.username);
            JSONObject answer = status(1, "");
            answer.put("#result-set-1", new JSONArray().put(row));
            answer.put("VcoinPayment", account.vcoin);
            answer.put("VcoinGame", account.gameBalance);
            answer.put("AccessToken", account.accessToken);
            return answer;
        });
        server.on(67, (s, request) -> {
            if (request.optInt("partner") != PARTNER_FACEBOOK) {
                return null;
            }
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            String facebookId = request.optString("partner_account_id");
            if (account == null || !account.username.equalsIgnoreCase(request.optString("username"))
                    || facebookId.length() == 0) {
                return new JSONObject().put("@ReturnValue", -1);
            }
            AccountServer.Account linked = s.accountByFacebookId(facebookId);
            if (linked != null && linked != account) {
                return new JSONObject().put("@ReturnValue", -2);
            }
            account.facebookId = facebookId;
            return new JSONObject().put("@ReturnValue", 1);
        });
    }

    private static JSONObject status(int status, String description) throws Exception {
        JSONObject answer = new JSONObject();
        answer.put("ResponseStatus", status);
        answer.put("Description", description);
        return answer;
    }
}
