/*
 * Part of the account server stand-in (see AccountServer): the commands of the payment jobs.
 * Payment list 24, top-up options 36, balance and linked accounts 15, linked-account check 16,
 * card top-ups 25 and 13, in-app receipt 41, GetPaymentLink and the SetBetHorseRacing line. The
 * in-app packages are partner settings (the "#result-set-1" of partner, which the command 26 answer
 * carries). Cards are valid once, from the store that addCard fills.
 */
package accountserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PaymentCommands {

    /** The names of the payment list entries by type (the panel each one opens). */
    private static final String[] ENTRY_NAMES = { "", "Vcoin", "Th\u1ebb c\u00e0o / Ng\u00e2n h\u00e0ng",
            "Ph\u01b0\u01a1ng th\u1ee9c kh\u00e1c", "Th\u1ebb Vcoin" };
    /** The card values that the top-up options offer, in VND; 100 VND buy one unit. */
    private static final int[] OPTION_VALUES = { 10000, 20000, 50000, 100000 };

    /** Per server: the unused cards ("type:serial:code" to value) and the receipts already taken. */
    private static final Map<AccountServer, Map<String, Integer>> CARDS = new WeakHashMap<AccountServer, Map<String, Integer>>();
    private static final Map<AccountServer, Set<String>> ORDERS = new WeakHashMap<AccountServer, Set<String>>();

    private PaymentCommands() {
    }

    /** Issues a card of the given type that tops up the given value once. */
    public static synchronized void addCard(AccountServer server, String type, String serial, String code, int value) {
        cards(server).put(type + ":" + serial + ":" + code, value);
    }

    private static synchronized Map<String, Integer> cards(AccountServer server) {
        if (!CARDS.containsKey(server)) {
            CARDS.put(server, new HashMap<String, Integer>());
        }
        return CARDS.get(server);
    }

    /** Takes the card out of the store and returns its value, or -1 when it is not valid. */
    private static synchronized int useCard(AccountServer server, String type, String serial, String code) {
        Integer value = cards(server).remove(type + ":" + serial + ":" + code);
        return value == null ? -1 : value;
    }

    /** True the first time an order id is seen. */
    private static synchronized boolean newOrder(AccountServer server, String orderId) {
        if (!ORDERS.containsKey(server)) {
            ORDERS.put(server, new HashSet<String>());
        }
        return ORDERS.get(server).add(orderId);
    }

    static void register(AccountServer server) {
        try {
            JSONArray packages = new JSONArray();
            packages.put(new JSONObject().put("ProductID", "vcoin.pack.100").put("Quantity", 100)
                    .put("Price", 0.99).put("Currency", "$").put("UnitName", "KNB").put("Bonus", 0));
            packages.put(new JSONObject().put("ProductID", "vcoin.pack.550").put("Quantity", 500)
                    .put("Price", 4.99).put("Currency", "$").put("UnitName", "KNB").put("Bonus", 50));
            server.partner.put("#result-set-1", packages);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        server.on(24, (s, request) -> {
            JSONArray rows = new JSONArray();
            for (String code : s.partner.optString("payment_methods").split(";")) {
                int type = code.matches("\\d+") ? Integer.parseInt(code) : 0;
                if (type > 0 && type < ENTRY_NAMES.length) {
                    rows.put(new JSONObject().put("PaymentType", type).put("PaymentName", ENTRY_NAMES[type]));
                }
            }
            return new JSONObject().put("@_ResponseStatus", 1).put("#result-set-1", rows);
        });

        server.on(36, (s, request) -> {
            if (s.accountById(request.optInt("account_id")) == null) {
                return AccountServer.error(-2, "T\u00e0i kho\u1ea3n kh\u00f4ng t\u1ed3n t\u1ea1i");
            }
            JSONArray rows = new JSONArray();
            for (int value : OPTION_VALUES) {
                rows.put(new JSONObject().put("Status", "Th\u1ebb " + value + " VN\u0110 = " + value / 100 + " KNB")
                        .put("ItemID", "card." + value).put("Price", value).put("Quantity", value / 100));
            }
            return new JSONObject().put("@_ResponseStatus", 1).put("#result-set-1", rows);
        });

        // The balance query and the linked-account query are both command 15 for one account id.
        server.on(15, (s, request) -> {
            AccountServer.Account account = s.accountById(request.optInt("account_id"));
            if (account == null) {
                return AccountServer.error(-2, "T\u00e0i kho\u1ea3n kh\u00f4ng t\u1ed3n t\u1ea1i");
            }
            // One row a linked system: a Facebook link (AssociateSystem 3), then a Vcoin account (1).
            JSONArray rows = new JSONArray();
            if (account.facebookId.length() > 0) {
                rows.put(new JSONObject().put("AssociateSystem", 3).put("AssociateAccountID", 0)
                        .put("AssociateAccount", account.facebookId));
            }
            AccountServer.Account linked = s.accountById(account.linkedAccountId);
            if (linked != null) {
                rows.put(new JSONObject().put("AssociateSystem", 1).put("AssociateAccountID", linked.id)
                        .put("AssociateAccount", linked.username));
            }
            return new JSONObject().put("@_ResponseStatus", 1).put("VcoinPayment", account.vcoin)
                    .put("VcoinGame", account.gameBalance).put("#result-set-1", rows);
        });

        // A linked account is checked without a password: it passes when some account links it.
        server.on(16, (s, request) -> {
            AccountServer.Account account = s.account(request.optString("username"));
            boolean linked = false;
            if (account != null) {
                synchronized (s.accounts) {
                    for (AccountServer.Account other : s.accounts.values()) {
                        linked |= other.linkedAccountId == account.id;
                    }
                }
            }
            if (!linked) {
                return AccountServer.error(-1, "T\u00e0i kho\u1ea3n ho\u1eb7c m\u1eadt kh\u1ea9u kh\u00f4ng \u0111\u00fang");
            }
            return new JSONObject().put("@_ResponseStatus", 1).put("@_AccountName", account.username)
                    .put("AccountID", account.id);
        });

        // Card top-up of a game account: the target is account_id, or the token's account for 0.
        server.on(25, (s, request) -> {
            AccountServer.Account payer = s.accountByToken(request.optString("access_token"));
            if (payer == null) {
                return answer(-1, "Phi\u00ean \u0111\u0103ng nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7", null);
            }
            int targetId = request.optInt("account_id");
            AccountServer.Account target = targetId == 0 ? payer : s.accountById(targetId);
            if (target == null) {
                return answer(-2, "T\u00e0i kho\u1ea3n kh\u00f4ng t\u1ed3n t\u1ea1i", null);
            }
            int value = useCard(s, request.optString("card_type"), request.optString("card_serial"),
                    request.optString("card_code"));
            if (value < 0) {
                return answer(-3, "Th\u1ebb kh\u00f4ng h\u1ee3p l\u1ec7", target);
            }
            synchronized (target) {
                target.gameBalance += value / 100;
            }
            return answer(1, "N\u1ea1p th\u1ebb th\u00e0nh c\u00f4ng", target);
        });

        // Card top-up of an account's Vcoin, by account name.
        server.on(13, (s, request) -> {
            AccountServer.Account account = s.account(request.optString("username"));
            if (account == null) {
                return answer(-2, "T\u00e0i kho\u1ea3n kh\u00f4ng t\u1ed3n t\u1ea1i", null);
            }
            int value = useCard(s, request.optString("card_type"), request.optString("card_serial"),
                    request.optString("card_code"));
            if (value < 0) {
                return answer(-3, "Th\u1ebb kh\u00f4ng h\u1ee3p l\u1ec7", account);
            }
            synchronized (account) {
                account.vcoin += value / 100;
            }
            return answer(1, "N\u1ea1p th\u1ebb th\u00e0nh c\u00f4ng", account);
        });

        // In-app receipt: the purchase must be for the named package and not taken before.
        server.on(41, (s, request) -> {
            AccountServer.Account account = s.accountByToken(request.optString("accesstoken"));
            if (account == null || account.id != request.optInt("account_id")) {
                return answer(-1, "Phi\u00ean \u0111\u0103ng nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7", null);
            }
            String productId = request.optString("receipt");
            JSONObject purchase = new JSONObject(request.optString("signature", "{}"));
            JSONObject pack = null;
            JSONArray packages = s.partner.optJSONArray("#result-set-1");
            for (int i = 0; packages != null && i < packages.length(); i++) {
                if (packages.getJSONObject(i).optString("ProductID").equals(productId)) {
                    pack = packages.getJSONObject(i);
                }
            }
            if (pack == null || !productId.equals(purchase.optString("productId"))
                    || !newOrder(s, purchase.optString("orderId"))) {
                return answer(-4, "Giao d\u1ecbch kh\u00f4ng h\u1ee3p l\u1ec7", account);
            }
            synchronized (account) {
                account.gameBalance += pack.getInt("Quantity") + pack.getInt("Bonus");
            }
            return answer(1, "Giao d\u1ecbch th\u00e0nh c\u00f4ng", account);
        });

        server.on("GetPaymentLink", (s, request) -> {
            AccountServer.Account account = s.accountByToken(request.optString("accessToken"));
            if (account == null || !String.valueOf(account.id).equals(request.optString("accountId"))) {
                return new JSONObject().put("statusCode", -1).put("description", "Phi\u00ean \u0111\u0103ng nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7");
            }
            String link = s.partner.optString("payment_site", "https://localhost/pay") + "?serviceId="
                    + request.optString("serviceId") + "&publisherId=" + request.optString("publisherId")
                    + "&accountId=" + account.id;
            return new JSONObject().put("statusCode", 1).put("link", link);
        });

        // android;SetBetHorseRacing;appId;token;accountId;accountName;amount;info;env
        server.onLine("SetBetHorseRacing", (s, fields) -> {
            AccountServer.Account account = fields.length == 9 ? s.accountByToken(fields[3]) : null;
            if (account == null || !String.valueOf(account.id).equals(fields[4])) {
                return "-1";
            }
            int amount = Integer.parseInt(fields[6]);
            synchronized (account) {
                if (amount <= 0 || amount > account.gameBalance) {
                    return "-2";
                }
                account.gameBalance -= amount;
            }
            return "1";
        });
    }

    /** A top-up answer in the keys that the card form and VcoinPurchaseTask read. */
    private static JSONObject answer(int status, String description, AccountServer.Account account) throws Exception {
        JSONObject answer = new JSONObject().put("ResponseStatus", status).put("Description", description);
        if (account != null) {
            answer.put("VcoinPayment", account.vcoin).put("VcoinGame", account.gameBalance);
        }
        return answer;
    }
}
