/*
 * Part of the stand-in for the com.facebook SDK 3 API: the local test user, its friends and a small
 * in-memory graph (groups with their members and feeds, the user's feed, app requests) that
 * Session, Request, WebDialog and FacebookDialog answer from. Nothing leaves the process. A test
 * may set the user and the friends, may ask for dialogs (and the login) to be cancelled, and may
 * take the graph offline so that requests and dialogs fail as on a network error.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LocalGraph {

    private static final class User {
        final String id;
        final String name;
        final String email;
        final String picture;

        User(String id, String name, String email, String picture) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.picture = picture;
        }
    }

    private static final class Group {
        String id;
        String name;
        String privacy;
        final List<String> members = new ArrayList<String>();
        final List<String> admins = new ArrayList<String>();
        final JSONArray feed = new JSONArray();
    }

    private static User user;
    private static final List<User> friends = new ArrayList<User>();
    private static final Map<String, Group> groups = new LinkedHashMap<String, Group>();
    private static final Map<String, String> tokens = new HashMap<String, String>();
    private static JSONArray userFeed;
    private static JSONArray requests;
    private static boolean cancelDialogs;
    private static boolean offline;
    private static int nextId;

    static {
        reset();
    }

    private LocalGraph() {
    }

    /** Back to the default test user with no friends, groups, posts or requests. */
    public static synchronized void reset() {
        user = new User("100000000000001", "Test User", "test.user@example.com", null);
        friends.clear();
        groups.clear();
        tokens.clear();
        userFeed = new JSONArray();
        requests = new JSONArray();
        cancelDialogs = false;
        offline = false;
        nextId = 1;
    }

    public static synchronized void setUser(String id, String name, String email) {
        user = new User(id, name, email, null);
    }

    /** Adds a friend of the test user; picture is its picture URL or null. */
    public static synchronized void addFriend(String id, String name, String picture) {
        friends.add(new User(id, name, null, picture));
    }

    /** While set, the login and every dialog end as if the user closed them. */
    public static synchronized void setCancelDialogs(boolean cancel) {
        cancelDialogs = cancel;
    }

    /** The app requests sent so far, as {"request", "message", "to": [ids]}. */
    public static synchronized JSONArray getRequests() {
        return requests;
    }

    /** The test user's own feed, newest last. */
    public static synchronized JSONArray getUserFeed() {
        return userFeed;
    }

    /** While set, every request and dialog fails with a plain FacebookException. */
    public static synchronized void setOffline(boolean down) {
        offline = down;
    }

    public static synchronized boolean isCancelling() {
        return cancelDialogs;
    }

    /** A new access token for the test user. */
    static synchronized String grantToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    static synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Checks that the graph is online and that the session's token is one granted and not revoked. */
    private static void checkSession(Session session) {
        if (offline) {
            throw new FacebookException("A network error occurred");
        }
        if (session == null || !session.isOpened() || !user.id.equals(tokens.get(session.getAccessToken()))) {
            throw new FacebookServiceException("An active access token must be used");
        }
    }

    private static User findUser(String id) {
        if (user.id.equals(id)) {
            return user;
        }
        for (User friend : friends) {
            if (friend.id.equals(id)) {
                return friend;
            }
        }
        return null;
    }

    private static Group findGroup(String id) {
        Group group = groups.get(id);
        if (group == null) {
            throw new FacebookServiceException("Unsupported get request: object " + id + " does not exist");
        }
        return group;
    }

    private static String newId() {
        return String.valueOf(900000000L + nextId++);
    }

    /** Answers one Graph request with its raw JSON text. */
    static synchronized String request(Session session, String graphPath, Bundle parameters, HttpMethod method) {
        checkSession(session);
        String[] parts = graphPath.replaceAll("^/+", "").split("/");
        String node = "me".equals(parts[0]) ? user.id : parts[0];
        try {
            if (parts.length == 1 && method == HttpMethod.GET && node.equals(user.id)) {
                JSONObject object = new JSONObject().put("id", user.id).put("name", user.name);
                if (user.email != null) {
                    object.put("email", user.email);
                }
                return object.toString();
            }
            String edge = parts.length > 1 ? parts[1] : "";
            if (parts.length == 2 && edge.equals("friends") && method == HttpMethod.GET && node.equals(user.id)) {
                JSONArray data = new JSONArray();
                for (User friend : friends) {
                    JSONObject object = new JSONObject().put("id", friend.id).put("name", friend.name);
                    if (friend.picture != null) {
                        object.put("picture", new JSONObject().put("data", new JSONObject().put("url", friend.picture)));
                    }
                    data.put(object);
                }
                return new JSONObject().put("data", data).toString();
            }
            if (parts.length == 2 && edge.equals("groups") && method == HttpMethod.GET) {
                // The user's node lists the groups it belongs to; any other node (the app) lists all.
                JSONArray data = new JSONArray();
                for (Group group : groups.values()) {
                    JSONObject object = new JSONObject().put("id", group.id).put("name", group.name);
                    if (node.equals(user.id)) {
                        if (!group.members.contains(user.id)) {
                            continue;
                        }
                        object.put("administrator", group.admins.contains(user.id));
                    } else {
                        object.put("privacy", group.privacy);
                    }
                    data.put(object);
                }
                return new JSONObject().put("data", data).toString();
            }
            if (parts.length == 3 && edge.equals("groups") && method == HttpMethod.DELETE) {
                groups.remove(findGroup(parts[2]).id);
                return new JSONObject().put("success", true).toString();
            }
            if (parts.length == 2 && edge.equals("members") && method == HttpMethod.GET) {
                Group group = findGroup(node);
                JSONArray data = new JSONArray();
                for (String member : group.members) {
                    User found = findUser(member);
                    data.put(new JSONObject().put("id", member).put("name", found == null ? member : found.name)
                            .put("administrator", group.admins.contains(member)));
                }
                return new JSONObject().put("data", data).toString();
            }
            if (parts.length == 2 && edge.equals("feed") && method == HttpMethod.POST) {
                return new JSONObject().put("id", addPost(findGroup(node).feed, node, parameters)).toString();
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        throw new FacebookServiceException("Unknown path components: " + graphPath);
    }

    private static String addPost(JSONArray feed, String node, Bundle parameters) throws JSONException {
        String id = node + "_" + newId();
        JSONObject post = new JSONObject().put("id", id)
                .put("from", new JSONObject().put("id", user.id).put("name", user.name));
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                post.put(key, String.valueOf(parameters.get(key)));
            }
        }
        feed.put(post);
        return id;
    }

    /** Runs one web dialog action as if the user confirmed it, and returns its values. */
    public static synchronized Bundle dialog(Session session, String action, Bundle parameters) {
        checkSession(session);
        Bundle params = parameters == null ? new Bundle() : parameters;
        Bundle values = new Bundle();
        try {
            if ("game_group_create".equals(action)) {
                Group group = new Group();
                group.id = newId();
                group.name = params.getString("name");
                group.privacy = params.getString("privacy", "open");
                group.members.add(user.id);
                group.admins.add(user.id);
                groups.put(group.id, group);
                values.putString("id", group.id);
                values.putString("name", group.name);
                return values;
            }
            if ("game_group_join".equals(action)) {
                Group group = findGroup(params.getString("id"));
                if (!group.members.contains(user.id)) {
                    group.members.add(user.id);
                }
                values.putString("id", group.id);
                values.putString("added", "true");
                return values;
            }
            if ("apprequests".equals(action)) {
                // Without "to", the player's choice in Facebook's dialog: the user's first friends; a
                // request takes at most "max_recipients" of them.
                JSONArray to = new JSONArray();
                StringBuilder list = new StringBuilder(params.getString("to", ""));
                if (!params.containsKey("to")) {
                    for (User friend : friends) {
                        list.append(friend.id).append(',');
                    }
                }
                int max = Integer.parseInt(params.getString("max_recipients", String.valueOf(Integer.MAX_VALUE)));
                for (String id : list.toString().split(",")) {
                    id = id.trim();
                    if (id.length() > 0 && to.length() < max) {
                        to.put(id);
                    }
                }
                String id = newId();
                requests.put(new JSONObject().put("request", id).put("message", params.getString("message", ""))
                        .put("to", to));
                values.putString("request", id);
                values.putString("to", to.join(",").replace("\"", ""));
                return values;
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        throw new FacebookServiceException("Unknown dialog: " + action);
    }

    /** Posts a shared link to the user's feed and returns the post's id. */
    public static synchronized String share(Bundle parameters) {
        try {
            return addPost(userFeed, user.id, parameters);
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
