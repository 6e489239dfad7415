/*
 * Part of the account server stand-in (see AccountServer): the commands of the signin jobs.
 * Password digests: an account keeps md5(password); a login (command 0) sends
 * md5(username + md5(password) + salt) with the salt; registration (60) and change of password
 * (58) send md5(password); a quick registration (5) sends md5 of the password it shows.
 * An account whose otp is not empty needs that code (command 8) after its login.
 */
package accountserver;

import org.json.JSONObject;

final class SignInCommands {

    private SignInCommands() {
    }

    static void register(AccountServer server) throws Exception {
        JSONObject partner = server.partner;
        partner.put("facebook_id", "");
        partner.put("key_ga", "");
        partner.put("link_event", "http://localhost/event");
        partner.put("link_download", "");
        partner.put("version", 1);
        partner.put("login_type", 1);
        partner.put("payment_type", "1;2;3");
        partner.put("login_link", "");
        partner.put("logout_link", "");
        partner.put("payment_link", "");
        partner.put("cp_service_id", "");
        partner.put("payment_methods", "1;2;3");
        partner.put("event_portal", "http://localhost/event/portal");
        partner.put("event_vcoin", "http://localhost/event/vcoin");
        partner.put("quick_register", true);

        // partner info: the partner's settings
        server.on(26, (s, request) -> {
            JSONObject answer = new JSONObject(s.partner.toString());
            answer.put("@_ResponseStatus", 1);
            return answer;
        });

        // login with name and salted password digest
        server.on(0, (s, request) -> {
            AccountServer.Account account = s.account(request.optString("username"));
            if (account == null) {
                return AccountServer.error(-1, "Tài khoản không tồn tại");
            }
            String expected = AccountServer.md5(request.getString("username") + account.passwordMd5 + request.getString("salt"));
            if (!expected.equals(request.getString("password"))) {
                return AccountServer.error(-3, "Mật khẩu không đúng");
            }
            JSONObject answer = new JSONObject();
            answer.put("@_ResponseStatus", account.id);
            answer.put("AccessToken", account.accessToken);
            answer.put("IsVerified", account.otp.length() > 0);
            return answer;
        });

        // the access token of a signed-in account
        server.on(21, (s, request) -> {
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            if (account == null || !account.accessToken.equals(request.optString("accesstoken"))) {
                return AccountServer.error(-10, "Phiên đăng nhập không hợp lệ");
            }
            JSONObject answer = new JSONObject();
            answer.put("@_ResponseStatus", 1);
            return answer;
        });

        // the OTP code of an account that needs one
        server.on(8, (s, request) -> {
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            if (account == null || account.otp.length() == 0 || !account.otp.equals(request.optString("otp"))) {
                return AccountServer.error(-7, "OTP không chính xác");
            }
            JSONObject answer = new JSONObject();
            answer.put("@_ResponseStatus", 1);
            answer.put("@_ErrorCode", 0);
            return answer;
        });

        // quick registration ("Chơi ngay"): a new account named by the server
        server.on(5, (s, request) -> {
            if (!s.partner.optBoolean("quick_register")) {
                return AccountServer.error(-20, "Hệ thống tạm dừng đăng ký nhanh");
            }
            AccountServer.Account account = s.addAccount("choingay" + s.accounts.size(), "");
            account.passwordMd5 = request.getString("password");
            JSONObject answer = new JSONObject();
            answer.put("@_ResponseStatus", account.id);
            answer.put("@_AccountName", account.username);
            answer.put("AccessToken", account.accessToken);
            return answer;
        });

        // registration with a chosen name and password
        server.on(60, (s, request) -> {
            String username = request.optString("username");
            if (username.length() == 0 || s.account(username) != null) {
                return AccountServer.error(-2, "Tài khoản đã tồn tại");
            }
            AccountServer.Account account = s.addAccount(username, "");
            account.passwordMd5 = request.getString("password");
            JSONObject answer = new JSONObject();
            answer.put("@_ResponseStatus", account.id);
            answer.put("Description", "Đăng ký thành công");
            return answer;
        });

        // change of password
        server.on(58, (s, request) -> {
            AccountServer.Account account = s.account(request.optString("username"));
            if (account == null) {
                return AccountServer.error(-1, "Tài khoản không tồn tại");
            }
            if (!account.passwordMd5.equals(request.getString("password"))) {
                return AccountServer.error(-3, "Mật khẩu cũ không đúng");
            }
            account.passwordMd5 = request.getString("password_new");
            JSONObject answer = new JSONObject();
            answer.put("@_ResponseStatus", 1);
            answer.put("Description", "Đổi mật khẩu thành công");
            return answer;
        });
    }
}
