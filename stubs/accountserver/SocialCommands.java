/*
 * Part of the account server stand-in (see AccountServer): the commands of the social jobs.
 * 68 answers one page of the hot games (AccountServer.games) for the home. 64 answers the player's
 * profile (Account.profile), 66 the partner accounts linked to it, 65 saves the edited profile
 * (the account page). 67, the account page's Facebook link, is answered by FacebookCommands.
 */
package accountserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class SocialCommands {

    private SocialCommands() {
    }

    static void register(AccountServer server) {
        // hot games: the page of the list that the request asks for
        server.on(68, (s, request) -> {
            int size = request.optInt("page_size");
            int from = (request.optInt("page") - 1) * size;
            JSONArray items = new JSONArray();
            synchronized (s.games) {
                for (int i = Math.max(from, 0); i < s.games.size() && i < from + size; i++) {
                    items.put(s.games.get(i));
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("statusCode", 1);
            answer.put("items", items);
            return answer;
        });
        // player's info
        server.on(64, (s, request) -> {
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            if (account == null) {
                return AccountServer.error(-1, "Tài khoản không tồn tại");
            }
            JSONObject answer = new JSONObject();
            answer.put("email", account.profile.optString("email"));
            answer.put("gender", account.profile.optInt("gender", 2));
            answer.put("birthday", account.profile.optString("birthday"));
            answer.put("passport", account.profile.optString("passport"));
            answer.put("mobile", account.profile.has("mobile") ? account.profile.get("mobile") : JSONObject.NULL);
            return answer;
        });
        // partner accounts linked to the player
        server.on(66, (s, request) -> {
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            if (account == null) {
                return AccountServer.error(-1, "Tài khoản không tồn tại");
            }
            JSONObject answer = new JSONObject();
            answer.put("FB", account.facebookId.length() > 0);
            answer.put("GG", account.profile.optString("google_id").length() > 0);
            return answer;
        });
        // update of the player's info
        server.on(65, (s, request) -> {
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            if (account == null) {
                return AccountServer.error(-1, "Tài khoản không tồn tại");
            }
            for (String key : new String[] { "email", "mobile", "birthday", "passport" }) {
                account.profile.put(key, request.getString(key));
            }
            account.profile.put("gender", request.getInt("gender"));
            return new JSONObject().put("@_ResponseStatus", 1);
        });
    }
}
