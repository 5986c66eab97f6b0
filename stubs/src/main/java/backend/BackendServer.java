/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on this machine
 * (127.0.0.1 only) answering the calls that app/remote/api/WeldalioApi makes, by path:
 *   /android/appLaunch.php, /android/updateReferals.php, /android/integration/import,
 *   /core/api/v2/mobile/subscriptions/, /core/api/v1/mobile/onboarding/answers,
 *   /chatv2/chatComments.php, /chatv2/chatReplies.php, /chatv2/chatLikes.php, /chatv2/upload.php,
 *   /recommendedProducts/v2/{region}/{category}.json.
 * It keeps what it is sent (launches, referrals, purchase tokens, comments, replies, likes,
 * uploads) in memory and answers from it. The accounts that the website would hold and the store
 * products come from the data files beside it (backend/accounts.json, backend/store.json).
 * BackendRedirect points the app at it. Start: see README ("Backend replacement").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final Gson gson = new Gson();
    private final JsonObject accounts;
    private final JsonObject store;
    private final Map<String, JsonObject> launches = new LinkedHashMap<>();
    private final List<JsonObject> referrals = new ArrayList<>();
    private final List<JsonObject> purchaseTokens = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;

    /** A comment or reply as the server keeps it. */
    private static final class Comment {
        int id;
        String userId, username, messageText, targetId;
        long timestamp;
        Integer replyTo;
        JsonArray images;
        final Set<String> likedBy = new LinkedHashSet<>();
    }

    public BackendServer() {
        accounts = readResource("backend/accounts.json");
        store = readResource("backend/store.json");
    }

    private static JsonObject readResource(String name) {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("missing " + name);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port); returns the base address. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Object answer;
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path, query, body,
                        exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "image/jpeg", (byte[]) answer);
            } else if (answer instanceof String) {
                send(exchange, 200, "text/plain", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, Map<String, String> query, byte[] body, String contentType) {
        JsonObject json = body.length > 0 && contentType != null && contentType.startsWith("application/json")
                ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : null;
        if (path.endsWith("/appLaunch.php")) return appLaunch(json);
        if (path.endsWith("/updateReferals.php")) {
            referrals.add(json);
            return new JsonObject();
        }
        if (path.endsWith("/integration/import")) {
            purchaseTokens.add(json);
            return new JsonObject();
        }
        if (path.endsWith("/mobile/subscriptions/")) {
            JsonObject account = account(json.getAsJsonObject("loginData"));
            return account == null ? new JsonArray() : account.getAsJsonArray("subscriptions");
        }
        if (path.endsWith("/onboarding/answers")) {
            JsonObject account = account(json.getAsJsonObject("loginData"));
            JsonObject answer = new JsonObject();
            if (account == null) answer.addProperty("error", "unknown account");
            else answer.add("questionary", account.get("questionary"));
            return answer;
        }
        if (path.endsWith("/chatComments.php")) return chatComments(method, query, json);
        if (path.endsWith("/chatReplies.php")) return chatReplies(method, json);
        if (path.endsWith("/chatLikes.php")) return chatLikes(method, json);
        if (path.endsWith("/upload.php")) return upload(body, contentType);
        if (path.startsWith("/chatv2/uploads/")) return uploads.get(path.substring("/chatv2/uploads/".length()));
        if (path.startsWith("/recommendedProducts/v2/") && path.endsWith(".json")) {
            String[] parts = path.split("/");
            String region = URLDecoder.decode(parts[3], StandardCharsets.UTF_8);
            String category = parts[4].substring(0, parts[4].length() - ".json".length());
            JsonObject regional = store.has(region) ? store.getAsJsonObject(region) : store.getAsJsonObject("Global");
            return regional.get(category);
        }
        return null;
    }

    /** The account that matches the sign-in data: email and password, or a linked social token. */
    private JsonObject account(JsonObject loginData) {
        if (loginData == null) return null;
        String user = string(loginData, "userName");
        String social = string(loginData, "socialLogin");
        for (Map.Entry<String, JsonElement> entry : accounts.entrySet()) {
            JsonObject account = entry.getValue().getAsJsonObject();
            if (user != null && user.equalsIgnoreCase(entry.getKey())
                    && string(account, "password").equals(string(loginData, "password"))) return account;
            if (social != null && social.equals(string(account, "socialLogin"))) return account;
        }
        return null;
    }

    private JsonObject appLaunch(JsonObject appInfo) {
        String userId = string(appInfo, "userId");
        if (userId != null) launches.put(userId, appInfo);
        // The referral bonus is paid access, which a replacement grants no one: isReferral stays false;
        // the inviter's count of the users it invited is answered.
        boolean isReferral = false;
        int count = 0;
        for (JsonObject referral : referrals) {
            if (userId != null && userId.equals(string(referral, "fromUserId"))) count++;
        }
        JsonObject loginResult = new JsonObject();
        JsonObject account = appInfo.has("loginData") && appInfo.get("loginData").isJsonObject()
                ? account(appInfo.getAsJsonObject("loginData")) : null;
        boolean active = false, expired = false;
        if (account != null) {
            for (JsonElement sub : account.getAsJsonArray("subscriptions")) {
                JsonElement flag = sub.getAsJsonObject().get("active");
                if (flag != null && flag.getAsBoolean()) active = true; else expired = true;
            }
        }
        loginResult.addProperty("loginSuccess", account != null);
        loginResult.addProperty("hasActiveSubscriptions", active);
        loginResult.addProperty("hasExpiredSubscriptions", expired);
        // The same two facts under the names that the app's launch reads (LoginResult.darkMode,
        // notifications): a paid web subscription, and an accepted sign-in.
        loginResult.addProperty("darkMode", active);
        loginResult.addProperty("notifications", account != null);
        JsonObject answer = new JsonObject();
        answer.addProperty("isReferral", isReferral);
        answer.addProperty("count", count);
        answer.add("loginResult", loginResult);
        return answer;
    }

    private Object chatComments(String method, Map<String, String> query, JsonObject json) {
        if ("GET".equals(method)) {
            String userId = query.get("userId");
            if (query.containsKey("commentId")) {
                Comment comment = find(query.get("commentId"));
                return comment == null ? null : item(comment, userId);
            }
            String targetId = query.get("targetId");
            int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
            int page = Integer.parseInt(query.getOrDefault("page", "0"));
            int sortOrder = Integer.parseInt(query.getOrDefault("sortOrder", "0"));
            List<Comment> found = new ArrayList<>();
            for (Comment c : comments) {
                if (c.replyTo == null && c.targetId.equals(targetId)
                        && (sortOrder != 2 || c.userId.equals(userId))) found.add(c);
            }
            Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.timestamp)
                    .thenComparingInt(c -> c.id).reversed();
            found.sort(sortOrder == 1
                    ? Comparator.comparingInt((Comment c) -> c.likedBy.size()).reversed().thenComparing(newest)
                    : newest);
            List<Comment> pageItems = found.subList(Math.min(found.size(), page * limit),
                    Math.min(found.size(), page * limit + limit));
            return list(pageItems, userId);
        }
        JsonObject info = json.getAsJsonObject("comment");
        if ("POST".equals(method)) {
            Comment comment = add(info);
            List<Comment> one = new ArrayList<>();
            one.add(comment);
            return list(one, comment.userId);
        }
        Comment comment = find(string(json, "id"));
        if (comment != null && comment.userId.equals(string(json, "userId"))) {
            comments.removeIf(c -> c == comment || Integer.valueOf(comment.id).equals(c.replyTo));
        }
        return new JsonObject();
    }

    private Object chatReplies(String method, JsonObject json) {
        if ("POST".equals(method)) {
            Comment reply = add(json.getAsJsonObject("comment"));
            return item(find(String.valueOf(reply.replyTo)), reply.userId);
        }
        Comment reply = find(string(json, "id"));
        if (reply == null || reply.replyTo == null) return null;
        if (reply.userId.equals(string(json, "userId"))) comments.remove(reply);
        return item(find(String.valueOf(reply.replyTo)), string(json, "userId"));
    }

    private Object chatLikes(String method, JsonObject json) {
        Comment comment = find(string(json, "id"));
        if (comment == null) return null;
        String userId = string(json, "userId");
        if ("POST".equals(method)) comment.likedBy.add(userId); else comment.likedBy.remove(userId);
        List<Comment> one = new ArrayList<>();
        one.add(comment);
        return list(one, userId);
    }

    /** Keeps the multipart's file part and answers the address it is served from. */
    private Object upload(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"fileToUpload\"");
        if (part < 0) return null;
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = (uploads.size() + 1) + ".jpg";
        uploads.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return baseUrl() + "/chatv2/uploads/" + name;
    }

    private Comment add(JsonObject info) {
        Comment c = new Comment();
        c.id = comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.userId = string(info, "userId");
        c.username = string(info, "username");
        c.messageText = string(info, "messageText");
        String replyTo = string(info, "replyto");
        c.replyTo = replyTo == null || replyTo.isEmpty() ? null : Integer.valueOf(replyTo);
        c.targetId = c.replyTo == null ? string(info, "targetId") : find(replyTo).targetId;
        c.images = info.has("images") && info.get("images").isJsonArray() ? info.getAsJsonArray("images") : null;
        c.timestamp = System.currentTimeMillis() / 1000;
        comments.add(c);
        return c;
    }

    private Comment find(String id) {
        for (Comment c : comments) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    private JsonObject list(List<Comment> items, String userId) {
        JsonArray array = new JsonArray();
        for (Comment c : items) array.add(json(c, userId));
        JsonObject answer = new JsonObject();
        answer.add("comments", array);
        return answer;
    }

    private JsonObject item(Comment comment, String userId) {
        JsonObject answer = new JsonObject();
        answer.add("comment", json(comment, userId));
        return answer;
    }

    private JsonObject json(Comment c, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", c.userId);
        o.addProperty("username", c.username);
        o.addProperty("id", String.valueOf(c.id));
        o.addProperty("timestamp", c.timestamp);
        o.addProperty("messageText", c.messageText == null ? "" : c.messageText);
        o.addProperty("targetId", c.targetId);
        o.addProperty("likes", c.likedBy.size());
        o.addProperty("userLiked", c.likedBy.contains(userId));
        if (c.replyTo != null) o.addProperty("replyto", c.replyTo);
        if (c.images != null) o.add("images", c.images);
        if (c.replyTo == null) {
            JsonArray replies = new JsonArray();
            for (Comment r : comments) if (Integer.valueOf(c.id).equals(r.replyTo)) replies.add(json(r, userId));
            o.add("replies", replies);
        }
        return o;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Runs the server in the foreground: {@code BackendServer [port]} (default 8089). */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        String url = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend replacement listening on " + url
                + " (point the app at it with -D" + BackendRedirect.PROPERTY + "=" + url + ")");
    }
}
