/*
 * Stand-in for the account server that the SDK talks to through
 * com.dravibex.gmo.lib.common.Connect. The real server can't be had, so this one listens on
 * 127.0.0.1 with TLS, reads each request framed as a 4-byte big-endian length and UTF-8 text, and
 * answers in the same framing from an in-memory store. The commands live in SignInCommands,
 * FacebookCommands, PaymentCommands and SocialCommands.
 */
package accountserver;

import com.pelleren.vtcid.lib.VTCid;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AccountServer {

    /** Answers one request, or returns null when the request is not its own. */
    public interface Handler {
        Object handle(AccountServer server, JSONObject request) throws Exception;
    }

    /** Answers one ';'-separated request line (setBet), or returns null. */
    public interface LineHandler {
        String handle(AccountServer server, String[] fields) throws Exception;
    }

    /** One account of the store. */
    public static class Account {
        public int id;
        public String username;
        public String passwordMd5;
        public String accessToken;
        public String facebookId = "";
        public String otp = "";
        public int vcoin;
        public int gameBalance;
        /** The id of the Vcoin account linked to this one for payments, 0 for none. */
        public int linkedAccountId;
        public boolean locked;
        public final JSONObject profile = new JSONObject();
    }

    private static final String KEY_PASSWORD = "changeit";

    public final Map<String, Account> accounts = Collections.synchronizedMap(new HashMap<String, Account>());
    /** The partner's settings, as the init command answers them. */
    public final JSONObject partner = new JSONObject();
    /** The hot games list (command 68), one JSON object per game. */
    public final List<JSONObject> games = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** Every request received, in order, as its text. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private final Map<String, List<Handler>> handlers = new HashMap<String, List<Handler>>();
    private final Map<String, LineHandler> lineHandlers = new HashMap<String, LineHandler>();
    private final ServerSocket serverSocket;
    private int nextId = 1000;

    public AccountServer() throws Exception {
        SignInCommands.register(this);
        FacebookCommands.register(this);
        PaymentCommands.register(this);
        SocialCommands.register(this);
        SSLContext context = SSLContext.getInstance("TLS");
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), KEY_PASSWORD.toCharArray());
        context.init(keys.getKeyManagers(), null, null);
        serverSocket = context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "account-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a server and points the SDK's host and port settings at it. */
    public static AccountServer start() throws Exception {
        AccountServer server = new AccountServer();
        VTCid.DEFAULT_HOST = "127.0.0.1";
        VTCid.DEFAULT_PORT = server.getPort();
        VTCid.apiHost = "127.0.0.1";
        VTCid.apiPort = server.getPort();
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (Exception e) {
            // already closed
        }
    }

    /** Registers a handler for a "command" number or a "servicename". */
    public void on(Object commandOrService, Handler handler) {
        String key = String.valueOf(commandOrService);
        if (!handlers.containsKey(key)) {
            handlers.put(key, new ArrayList<Handler>());
        }
        handlers.get(key).add(handler);
    }

    /** Registers a handler for ';'-separated lines whose second field is the given name. */
    public void onLine(String name, LineHandler handler) {
        lineHandlers.put(name, handler);
    }

    public Account addAccount(String username, String password) {
        Account account = new Account();
        synchronized (this) {
            account.id = nextId++;
        }
        account.username = username;
        account.passwordMd5 = md5(password);
        account.accessToken = md5(username + System.nanoTime());
        accounts.put(username.toLowerCase(), account);
        return account;
    }

    public Account account(String username) {
        return username == null ? null : accounts.get(username.toLowerCase());
    }

    public Account accountById(int id) {
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.id == id) {
                    return account;
                }
            }
        }
        return null;
    }

    public Account accountByToken(String token) {
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.accessToken.equals(token)) {
                    return account;
                }
            }
        }
        return null;
    }

    public Account accountByFacebookId(String facebookId) {
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (facebookId != null && facebookId.length() > 0 && facebookId.equals(account.facebookId)) {
                    return account;
                }
            }
        }
        return null;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers one request's text; an unknown command gets an error answer. */
    public String answer(String request) {
        received.add(request);
        try {
            if (!request.trim().startsWith("{")) {
                String[] fields = request.split(";", -1);
                LineHandler line = fields.length > 1 ? lineHandlers.get(fields[1]) : null;
                return line == null ? "-1" : line.handle(this, fields);
            }
            JSONObject json = new JSONObject(request);
            String key = json.has("command") ? json.getString("command") : json.optString("servicename");
            List<Handler> list = handlers.get(key);
            if (list != null) {
                for (Handler handler : list) {
                    Object result = handler.handle(this, json);
                    if (result != null) {
                        return result.toString();
                    }
                }
            }
            return error(-1, "Unknown command " + key).toString();
        } catch (Exception e) {
            return error(-99, String.valueOf(e.getMessage())).toString();
        }
    }

    /** The error answer in the keys that the SDK's parsers read. */
    public static JSONObject error(int status, String description) {
        JSONObject object = new JSONObject();
        try {
            object.put("@_ResponseStatus", status);
            object.put("@_ErrorCode", status);
            object.put("Description", description);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "account-server-client");
                worker.setDaemon(true);
                worker.start();
            } catch (Exception e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            byte[] data = new byte[in.readInt()];
            in.readFully(data);
            String answer = answer(new String(data, StandardCharsets.UTF_8));
            if (answer != null) {
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (Exception e) {
                // nothing left to close
            }
        }
    }

    /** A PKCS12 key made once by the JDK's keytool, kept in the temporary folder. */
    private static synchronized KeyStore keyStore() throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), "accountserver-key.p12");
        if (!file.exists()) {
            File made = new File(file.getPath() + "." + ProcessHandle.current().pid());
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-storetype", "PKCS12",
                    "-alias", "server", "-dname", "CN=127.0.0.1", "-validity", "3650", "-keystore", made.getPath(),
                    "-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD).inheritIO().start();
            if (process.waitFor() != 0 || !made.renameTo(file)) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, KEY_PASSWORD.toCharArray());
        }
        return store;
    }
}
