/*
 * Stand-in for the app's own API server (the real one cannot be had): a small working server,
 * in memory, JSON over HTTP on 127.0.0.1. Its endpoints are those that the app's Retrofit service
 * interfaces declare (read by Routes from the class path); each answer comes in the app's Response
 * envelope {"code":0,"msg":"","result":...} and is shaped by Shaper to the declared result type.
 * A few endpoints have their own handlers (sign-in code and session, rooms, follows, letters,
 * upload tokens, init; Screens holds those of the other screens); settings and catalogues come
 * from catalogue.json; every other endpoint is served by the generic handler over the Store: a create
 * stores the request's fields, a read returns stored records, an update merges, a delete removes.
 * The IM websocket (ImSocket) runs on its own port; an upload endpoint stores bytes for the
 * cloud-upload SDK's stand-in.
 *
 * Start: StubServer.start(port) (0 = any free port) returns the base URL to put in the app's
 * client-URL setting (AppPrefs.setClientUrl); websocketUrl() gives the IM address. main() runs it
 * from the command line: java stubserver.StubServer [port].
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static StubServer running;

    final Store store = new Store();
    final Routes routes = new Routes();
    /** session token -> uid */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** phone -> the sign-in code last sent to it */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** upload token -> its policy and owner; upload key -> stored bytes */
    final Map<String, Map<String, Object>> uploadTokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Handler> handlers = new HashMap<>();
    /** Settings and catalogues a real server holds (notices, help documents, init settings, prices), read at start. */
    final Map<String, Object> catalogue = readCatalogue();
    private HttpServer http;
    ImSocket im;
    String baseUrl;

    interface Handler {
        Object handle(Call c, Routes.Route r) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its verb, path segments (after the base), merged query and body fields. */
    final class Call {
        String verb;
        String[] path;
        Map<String, Object> params = new LinkedHashMap<>();
        byte[] body;
        String uid;

        String p(String... keys) {
            for (String k : keys) {
                Object v = params.get(k);
                if (v != null && !Store.str(v).isEmpty()) return Store.str(v);
            }
            return null;
        }

        String user() throws ApiError {
            if (uid == null) throw new ApiError(401, "请先登录");
            return uid;
        }
    }

    // ---------------------------------------------------------------- start and stop

    /** Starts the server once per process on 127.0.0.1:port (0 = any free port); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (running != null) return running.baseUrl;
        StubServer s = new StubServer();
        s.routes.scan(StubServer.class.getClassLoader());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-http");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/client/";
        s.im = new ImSocket(s, new InetSocketAddress("127.0.0.1", 0));
        s.im.startAndWait();
        s.register();
        running = s;
        return s.baseUrl;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        try {
            running.im.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        running = null;
    }

    /** The IM websocket's address (for the app's websocket-URL setting), or null when stopped. */
    public static synchronized String websocketUrl() {
        return running == null ? null : running.im.url();
    }

    /** The sign-in code last sent to a phone: the server's outbox, standing for the SMS. */
    public static synchronized String sentCode(String phone) {
        return running == null ? null : running.codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: " + url + "  websocket: " + websocketUrl()
                + "  endpoints: " + running.routes.all.size());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call c = new Call();
            c.verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("client/")) path = path.substring(7);
            c.path = path.isEmpty() ? new String[0] : path.split("/");
            parseForm(ex.getRequestURI().getRawQuery(), c.params);
            c.body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (c.body.length > 0 && type != null && type.contains("json")) {
                Object b = normalize(GSON.fromJson(new String(c.body, StandardCharsets.UTF_8), Object.class));
                if (b instanceof Map) c.params.putAll(cast(b));
            } else if (c.body.length > 0 && type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(new String(c.body, StandardCharsets.UTF_8), c.params);
            }
            for (String h : List.of("token", "zuber-token")) {
                String t = ex.getRequestHeaders().getFirst(h);
                if (t != null && sessions.containsKey(t)) c.uid = sessions.get(t);
            }
            if ((c.path.length > 0 && c.path[0].equals("upload")) || (c.path.length == 0 && c.verb.equals("POST"))) {
                upload(ex, c);
                return;
            }
            Routes.Route r = routes.find(c.verb, c.path, c.params.keySet());
            if (r == null) r = builtin(c);
            if (r == null) {
                send(ex, 404, GSON.toJson(envelope(404, "no such endpoint: " + c.verb + " " + path, null)));
                return;
            }
            Handler h = handlers.get(r.name);
            if (h == null) h = handlers.get(r.verb + " " + r.template);
            if (h == null) h = this::generic;
            Object result;
            try {
                result = Shaper.shape(h.handle(c, r), r.result);
            } catch (ApiError e) {
                send(ex, 200, GSON.toJson(envelope(e.code, e.getMessage(), null)));
                return;
            }
            send(ex, 200, GSON.toJson(envelope(0, "", result)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(envelope(500, String.valueOf(e), null)));
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("result", result);
        return m;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).trim();
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, v);
        }
    }

    /** Whole numbers that Gson read as doubles become longs, so ids keep their form. */
    static Object normalize(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) return ((Double) v).longValue();
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(normalize(o));
            return l;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static Map<String, Object> catalogueFile() {
        return running != null ? running.catalogue : readCatalogue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readCatalogue() {
        try (java.io.InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IllegalStateException("stubserver/catalogue.json is not on the class path");
            return (Map<String, Object>) normalize(GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Object.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh copy of a catalogue entry (records handed out may be changed by the caller). */
    Object cat(String key) {
        return normalize(GSON.fromJson(GSON.toJson(catalogue.get(key)), Object.class));
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---------------------------------------------------------------- the generic handler

    /** Segments that name an action on a resource rather than a resource of its own. */
    private static final Set<String> ACTIONS = Set.of("detail", "info", "list", "my", "all", "search", "get",
            "simple", "item", "create", "add", "edit", "update", "delete", "remove", "publish", "save", "new");
    /** Resources whose records belong to one user: lists show the caller's own and need a session. */
    private static final Set<String> PRIVATE = Set.of("user", "follow", "wallet", "bank", "contract", "book",
            "insurance", "payment", "pay", "refresh", "promotion", "identity", "message", "letter", "appoint",
            "appointment", "coupon", "bonuse", "bonus", "order", "feedback", "demand", "deal", "see");
    private static final Set<String> NOT_FILTERS = Set.of("page", "size", "limit", "per_page", "sequence", "token",
            "scene", "platform", "sort", "order", "object_uid", "id", "distance", "longitude", "latitude");
    private static final Set<String> KEYWORDS = Set.of("keyword", "kw", "q", "word", "query", "search", "key");

    static String singular(String s) {
        return s.length() > 3 && s.endsWith("s") && !s.endsWith("ss") ? s.substring(0, s.length() - 1) : s;
    }

    /** The table a path template reads and writes: its resource segments, singular, actions left out. */
    static String tableOf(String template) {
        List<String> segs = new ArrayList<>();
        for (String s : template.split("/")) {
            if (s.isEmpty() || s.equals("%s") || s.startsWith("{") || s.matches("v\\d+")) continue;
            segs.add(singular(s.toLowerCase(Locale.ROOT)));
        }
        if (segs.size() > 1) {
            // "createappoint", "appointlist", "bookdetail", "mybankaccount": the resource without its action words.
            String last = segs.get(segs.size() - 1).replaceFirst("^(create|add|delete|remove|update|edit|get|submit|my|fetch|save|set)(?=.)", "");
            last = singular(last.replaceFirst("(?<=.)(list|detail|info)$", ""));
            segs.set(segs.size() - 1, last);
            if (ACTIONS.contains(last) || last.equals(segs.get(0))) segs.remove(segs.size() - 1);
        }
        if (segs.size() > 1 && List.of("search", "view", "common").contains(segs.get(0))) segs.remove(0);
        return segs.isEmpty() ? "root" : String.join("/", segs);
    }

    private static boolean isPrivate(String table) {
        return PRIVATE.contains(table.split("/")[0]);
    }

    Object generic(Call c, Routes.Route r) throws ApiError {
        String table = tableOf(r.template);
        switch (c.verb) {
            case "GET":
            case "HEAD": {
                boolean mine = Arrays.asList(r.segs).contains("my") || isPrivate(table);
                if (Shaper.isListLike(r.result)) return list(table, c, mine && c.p("object_uid") == null);
                Map<String, Object> rec = byAnyId(table, c);
                if (rec == null) {
                    List<Map<String, Object>> found = list(table, c, mine && c.p("object_uid") == null);
                    rec = found.isEmpty() ? null : found.get(0);
                }
                if (rec == null && table.equals("user")) rec = user(c.p("object_uid", "uid") != null ? c.p("object_uid", "uid") : c.user());
                // A caller's own record read before any write starts empty, as a new account does.
                if (rec == null && mine && c.uid != null && r.result != null && !Shaper.isListLike(r.result)
                        && !Shaper.raw(r.result).getName().startsWith("java.") && !Shaper.raw(r.result).isPrimitive()) {
                    rec = store.insert(table, Map.of("uid", c.uid));
                }
                return rec;
            }
            case "POST": {
                String uid = c.user();
                Map<String, Object> rec = byId(table, c);
                if (rec != null) return store.update(rec, c.params);
                Map<String, Object> f = new LinkedHashMap<>(c.params);
                f.putIfAbsent("uid", uid);
                return store.insert(table, f);
            }
            case "PUT":
            case "PATCH": {
                String uid = c.user();
                Map<String, Object> rec = byId(table, c);
                // An update of a part of a resource ("rooms/%s/attribute") applies to the resource.
                if (rec == null && table.contains("/")) rec = byId(table.substring(0, table.indexOf('/')), c);
                if (rec == null && table.equals("user")) rec = user(uid);
                if (rec == null) {
                    List<Map<String, Object>> own = store.find(table, x -> uid.equals(Store.str(x.get("uid"))));
                    rec = own.isEmpty() ? null : own.get(0);
                }
                if (rec == null) {
                    Map<String, Object> f = new LinkedHashMap<>(c.params);
                    f.put("uid", uid);
                    return store.insert(table, f);
                }
                return store.update(rec, c.params);
            }
            case "DELETE": {
                String uid = c.user();
                Map<String, Object> rec = byId(table, c);
                if (rec != null) return store.delete(table, rec.get("id"));
                boolean any = false;
                for (Map<String, Object> x : list(table, c, true)) {
                    if (uid.equals(Store.str(x.get("uid")))) any |= store.delete(table, x.get("id"));
                }
                return any;
            }
            default:
                throw new ApiError(405, "unsupported " + c.verb);
        }
    }

    /** A record of the route's own table named by "id" or "&lt;table&gt;_id". */
    Map<String, Object> byId(String table, Call c) {
        String last = table.substring(table.lastIndexOf('/') + 1);
        String id = c.p("id", last + "_id", Shaper.camel(last + "_id"));
        return id == null ? null : store.get(table, id);
    }

    /** For reads: the own table by any id, then the table that an "x_id" key names. */
    Map<String, Object> byAnyId(String table, Call c) {
        Map<String, Object> rec = byId(table, c);
        if (rec != null) return rec;
        for (Map.Entry<String, Object> e : c.params.entrySet()) {
            String k = Shaper.snake(e.getKey());
            if (!k.endsWith("_id") && !k.endsWith("_ids")) continue;
            String named = singular(k.substring(0, k.lastIndexOf("_id")));
            rec = store.get(table, e.getValue());
            if (rec == null) rec = store.get(named, e.getValue());
            if (rec != null) return rec;
        }
        return null;
    }

    /** The table's records that match the request's filters and keywords, newest first. */
    List<Map<String, Object>> list(String table, Call c, boolean mine) throws ApiError {
        String owner = c.p("object_uid");
        if (mine && owner == null) owner = c.user();
        final String who = owner;
        return store.find(table, rec -> {
            if (who != null && !who.equals(Store.str(rec.get("uid"))) && !who.equals(Store.str(rec.get("object_uid")))
                    && !who.equals(Store.str(rec.get("to_uid")))) return false;
            for (Map.Entry<String, Object> e : c.params.entrySet()) {
                String k = e.getKey();
                String v = Store.str(e.getValue());
                if (v == null || v.isEmpty()) continue;
                if (KEYWORDS.contains(k)) {
                    if (!GSON.toJson(rec).toLowerCase(Locale.ROOT).contains(v.toLowerCase(Locale.ROOT))) return false;
                    continue;
                }
                if (NOT_FILTERS.contains(k)) continue;
                Object have = rec.containsKey(k) ? rec.get(k) : rec.get(Shaper.snake(k));
                if (have == null || have instanceof Map || have instanceof List) continue;
                if (!Arrays.asList(v.split(",")).contains(Store.str(have))) return false;
            }
            return true;
        });
    }

    // ---------------------------------------------------------------- users and sessions

    /** The user record of a uid (id = uid), or an error when there is none. */
    Map<String, Object> user(String uid) throws ApiError {
        Map<String, Object> u = store.get("user", uid);
        if (u == null) throw new ApiError(404, "用户不存在");
        return u;
    }

    /** The user as the IM protocol names it (IMUser's fields). */
    Map<String, Object> imUser(String uid) {
        Map<String, Object> u = store.get("user", uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("userName", u == null ? "" : u.get("username"));
        Object avatar = u == null ? null : u.get("avatar");
        m.put("avatar", avatar instanceof Map ? ((Map<?, ?>) avatar).get("src") : avatar);
        m.put("isCustomUser", "73".equals(uid) ? 1 : 0); // 1 = the customer-service account (ChatActivity.createIntentForUser)
        m.put("isIdentityValidate", u == null ? 0 : u.getOrDefault("identity_validate_status", 0));
        m.put("identityValidate", m.get("isIdentityValidate"));
        m.put("updateTime", System.currentTimeMillis());
        return m;
    }

    private Object sendCode(Call c, Routes.Route r) throws ApiError {
        String phone = c.p("phone", "mobile");
        if (phone == null || !phone.matches("\\+?\\d{5,15}")) throw new ApiError(400, "手机号格式不正确");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[stubserver] sign-in code for " + phone + ": " + code);
        return true;
    }

    private Object login(Call c, Routes.Route r) throws ApiError {
        String phone = c.p("phone", "mobile");
        String code = c.p("captcha", "code");
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new ApiError(400, "验证码错误");
        codes.remove(phone);
        List<Map<String, Object>> found = store.find("user", u -> phone.equals(u.get("phone")));
        Map<String, Object> u;
        if (found.isEmpty()) {
            u = store.insert("user", Map.of("phone", phone, "username", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "wallet_balance", 0, "available_balance", 0, "frozen_balance", 0, "bonus", 0));
            u.put("uid", Store.str(u.get("id")));
            u.put("avatar", Map.of("src", defaultAvatar()));
        } else {
            u = found.get(0);
        }
        u.put("last_login_time", Store.now());
        String token = randomHex(16);
        sessions.put(token, Store.str(u.get("id")));
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("token", token);
        login.put("secret", randomHex(16));
        login.put("uid", Store.str(u.get("id")));
        login.put("user", u);
        login.put("guide_prompt", found.isEmpty());
        return login;
    }

    /** The address of the avatar a new account starts with: one solid square, stored as an uploaded file. */
    private String defaultAvatar() {
        files.computeIfAbsent("default-avatar", k -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0x9E, 0xC5, 0xE8));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return baseUrl + "upload/file/default-avatar";
    }

    private Object logout(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        return sessions.values().removeIf(uid::equals);
    }

    private Object users(Call c, Routes.Route r) throws ApiError {
        String ids = c.p("ids", "uids");
        if (ids != null) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : ids.split(",")) if (store.get("user", id.trim()) != null) out.add(store.get("user", id.trim()));
            return out;
        }
        String uid = c.p("object_uid", "uid");
        return user(uid != null ? uid : c.user());
    }

    // ---------------------------------------------------------------- config

    /** The server's settings record: the catalogue's init settings, with its own websocket address for the IM hosts. */
    private Object init(Call c, Routes.Route r) {
        List<Map<String, Object>> found = store.find("init", x -> true);
        if (!found.isEmpty()) return found.get(0);
        List<String> hosts = List.of(im.url());
        Map<String, Object> ws = new LinkedHashMap<>();
        ws.put("webim_host_online", hosts);
        ws.put("webim_host_preview", hosts);
        ws.put("webim_host_offline", hosts);
        Map<String, Object> init = cast(cat("init"));
        cast(init.get("init_setting")).put("websocket", ws);
        return store.insert("init", init);
    }

    // ---------------------------------------------------------------- rooms

    /** Creates the caller's room (on the shelf, status 1); with the id of one of the caller's rooms, updates it. */
    private Object createRoom(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        Map<String, Object> room = store.get("room", c.p("id", "room_id"));
        if (room != null && uid.equals(room.get("uid"))) {
            f.remove("uid");
            return withBeds(store.update(room, f));
        }
        return createRoom(f, uid);
    }

    private Map<String, Object> createRoom(Map<String, Object> f, String uid) {
        f.put("uid", uid);
        // The publish form names the city only; the room takes that city's code from the server's
        // cities (init's hot_city), by which the lease form loads the room's area.
        for (Object city : (List<?>) cast(cast(cat("init")).get("init_setting")).get("hot_city")) {
            if (f.get("city_code") == null && Store.str(cast(city).get("name")).equals(Store.str(f.get("city")))) f.put("city_code", cast(city).get("id"));
        }
        String title = String.join(" ", Arrays.asList(Store.str(f.getOrDefault("road", "")), Store.str(f.getOrDefault("street", "")))).trim();
        f.putIfAbsent("title", title);
        f.putIfAbsent("full_title", title);
        f.putIfAbsent("format_address_title", String.join(" ", Store.str(f.getOrDefault("region", "")), title).trim());
        f.putIfAbsent("status", 1);
        return store.insert("room", f);
    }

    /** A room as read: the record with its beds ("beds") and the latest one ("bed"). */
    private Map<String, Object> withBeds(Map<String, Object> room) {
        if (room == null) return null;
        Map<String, Object> out = new LinkedHashMap<>(room);
        List<Map<String, Object>> beds = store.find("bed", b -> Store.str(room.get("id")).equals(Store.str(b.get("room_id"))));
        out.put("beds", beds);
        if (!beds.isEmpty()) out.put("bed", beds.get(0));
        return out;
    }

    private Object roomDetail(Call c, Routes.Route r) throws ApiError {
        Map<String, Object> room = store.get("room", c.p("id", "room_id"));
        Map<String, Object> bed = null;
        if (room == null) {
            bed = store.get("bed", c.p("bed_id", "p0", "id", "room_id")); // a room_id that names a bed: that bed's room
            if (bed != null) room = store.get("room", bed.get("room_id"));
        }
        if (room == null) throw new ApiError(404, "房源不存在");
        Map<String, Object> out = withBeds(room);
        if (bed != null) out.put("bed", bed);
        return out;
    }

    /**
     * rooms/%s/viewuserroom: the listing page's record (ViewUserRoom) of the bed its room_id names
     * (BedDetailV2Activity sends the bed id there), else of the room: the room with its beds and
     * that bed as "bed" (its photos numbered), its owner as contact_user, is_myself for the owner,
     * the bottom buttons (the owner's or a visitor's, from the catalogue), the conversation
     * (message_info), the share and is_follow. A visit by a signed-in user other than the owner
     * is recorded for the owner's visitor list.
     */
    private Object viewUserRoom(Call c, Routes.Route r) throws ApiError {
        String id = c.p("room_id", "bed_id", "id");
        Map<String, Object> bed = store.get("bed", id);
        Map<String, Object> room = store.get("room", bed != null ? bed.get("room_id") : id);
        if (room == null) throw new ApiError(404, "房源不存在");
        Map<String, Object> full = withBeds(room);
        if (bed != null) full.put("bed", bed);
        Map<String, Object> shown = cast(full.get("bed"));
        if (shown != null) {
            shown = new LinkedHashMap<>(shown);
            shown.put("photos", Screens.photos(this, shown.get("file_ids")));
            full.put("bed", shown);
        }
        String owner = Store.str(room.get("uid"));
        boolean mine = owner.equals(c.uid);
        String target = shown == null ? Store.str(room.get("id")) : Store.str(shown.get("id"));
        full.put("share", Screens.share(this, "bed", target, Store.str(room.get("title"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("room", full);
        out.put("contact_user", Screens.publicUser(this, owner));
        out.put("is_myself", mine);
        out.put("text_map", roomFields(room));
        out.put("total_bed_count", store.find("bed", x -> owner.equals(Store.str(x.get("uid"))) && "1".equals(Store.str(x.get("state")))).size());
        out.put("total_evaluate_count", store.find("user/evaluate", x -> owner.equals(Store.str(x.get("object_uid")))).size());
        out.put("total_feedback_count", store.find("room/feedback", x -> target.equals(Store.str(x.get("bed_id")))).size());
        out.put("push_button_list", cast(cat("push_buttons")).get(mine ? "owner" : "visitor"));
        out.put("conversation_type", "bed");
        out.put("message_info", Screens.messageInfo(this, c.uid, owner, "bed", target, Store.str(room.get("title"))));
        out.put("is_follow", c.uid != null && !store.find("follow/bed", x -> c.uid.equals(x.get("uid")) && target.equals(Store.str(x.get("target_id")))).isEmpty());
        if (c.uid != null && !mine && shown != null) Screens.recordVisit(this, c.uid, owner, "bed_id", target, Store.str(room.get("title")));
        return out;
    }

    /** The detail's field list (name, value) from what the room holds. */
    private static List<Map<String, Object>> roomFields(Map<String, Object> room) {
        Map<String, String> f = new LinkedHashMap<>();
        String rent = Store.str(room.get("rent_type"));
        if ("1".equals(rent) || "2".equals(rent)) f.put("出租方式", "1".equals(rent) ? "整租" : "合租");
        if (room.get("bed_count") != null) f.put("户型", Store.str(room.get("bed_count")) + "室" + Store.str(room.getOrDefault("hall_count", 0))
                + "厅" + Store.str(room.getOrDefault("bathroom_count", 0)) + "卫");
        if (room.get("square_meter") != null) f.put("面积", Store.str(room.get("square_meter")) + "㎡");
        if (room.get("elevator") != null) f.put("电梯", "1".equals(Store.str(room.get("elevator"))) ? "有" : "无");
        List<Map<String, Object>> out = new ArrayList<>();
        f.forEach((k, v) -> out.add(new LinkedHashMap<>(Map.of("name", k, "value", v))));
        return out;
    }

    /**
     * Saves a bed: updates the caller's bed its id names, or adds one (state 0, off the shelf until
     * its 确认上架, setbedstate) to the caller's room it names; a bed sent without a room
     * (PublishCreate2Activity) gets a new room of the caller made from its address fields. The
     * money labels follow the rent. A form without its rent, or a new room without its road, is
     * refused and nothing is stored.
     */
    private Object saveBed(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        if (c.p("money") == null) throw new ApiError(400, "请输入租金");
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        Screens.moneyLabels(f, c.p("money"), "元/月");
        Map<String, Object> bed = store.get("bed", c.p("bed_id", "id"));
        if (bed != null) {
            if (!uid.equals(bed.get("uid"))) throw new ApiError(403, "不是你的房源");
            f.remove("id");
            return store.update(bed, f);
        }
        Map<String, Object> room = store.get("room", c.p("room_id", "id"));
        if (room != null && !uid.equals(room.get("uid"))) throw new ApiError(403, "不是你的房源");
        f.remove("id");
        f.put("uid", uid);
        if (room == null) {
            if (c.p("road") == null) throw new ApiError(400, "请输入路名");
            Map<String, Object> address = new LinkedHashMap<>();
            for (String k : List.of("city", "city_code", "region", "road", "street", "department", "latitude", "longitude", "poi_info",
                    "elevator", "bed_count", "hall_count", "kitchen_count", "bathroom_count", "square_meter", "rent_type")) {
                if (c.params.get(k) != null) address.put(k, c.params.get(k));
            }
            Screens.blankAddress(address);
            room = cast(createRoom(address, uid));
        }
        f.put("room_id", room.get("id"));
        for (String k : List.of("title", "road", "street", "city_code")) if (room.get(k) != null) f.putIfAbsent(k, room.get(k));
        f.put("state", 0);
        f.putIfAbsent("state_put_on_method", 1);
        return store.insert("bed", f);
    }

    /** Puts a bed (or a room without beds) on or off the shelf: state 1 is for rent, any other is off. */
    private Object bedState(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String state = c.p("state", "status");
        if (state == null) throw new ApiError(400, "缺少参数");
        Map<String, Object> bed = store.get("bed", c.p("bed_id", "id"));
        Map<String, Object> target = bed != null ? bed : store.get("room", c.p("room_id", "id"));
        if (target == null || !uid.equals(target.get("uid"))) throw new ApiError(404, "房源不存在");
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        f.remove("id");
        f.put(bed != null ? "state" : "status", Store.asId(state));
        return store.update(target, f);
    }

    /**
     * One item per bed for rent (state 1), or per room without beds that is on the shelf (status 1),
     * matching the filters (the city, the rental types and the rent range cost1-cost2 asked for);
     * those of object_uid if named; with latitude, longitude and distance (km), those within that
     * distance; with a point, nearest first. Each item carries the photos its file_ids name.
     */
    private Object searchRooms(Call c, Routes.Route r) throws ApiError {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> room : list("room", c, false)) {
            if (!Screens.near(c, room)) continue;
            List<Map<String, Object>> beds = store.find("bed", b -> Store.str(room.get("id")).equals(Store.str(b.get("room_id"))));
            List<Map<String, Object>> items = new ArrayList<>();
            if (beds.isEmpty() && "1".equals(Store.str(room.get("status")))) {
                Map<String, Object> item = new LinkedHashMap<>(room);
                item.put("room_id", room.get("id"));
                items.add(item);
            }
            for (Map<String, Object> bed : beds) {
                if (!"1".equals(Store.str(bed.get("state")))) continue;
                Map<String, Object> item = new LinkedHashMap<>(room);
                item.putAll(bed);
                item.put("room_id", room.get("id"));
                item.put("bed_id", bed.get("id"));
                item.put("bedId", bed.get("id"));
                items.add(item);
            }
            for (Map<String, Object> item : items) {
                double money = Wallet.number(item.get("money"));
                if (!ofType(c, item) || c.p("cost1") != null && money < Wallet.number(c.p("cost1"))
                        || Wallet.number(c.p("cost2")) > 0 && money > Wallet.number(c.p("cost2"))) continue;
                List<Map<String, Object>> photos = Screens.photos(this, item.get("file_ids"));
                item.put("photos", photos);
                item.put("photo", photos.isEmpty() ? null : photos.get(0).get("src"));
                out.add(item);
            }
        }
        if (c.p("latitude") != null && c.p("longitude") != null) out.sort(java.util.Comparator.comparingDouble(x -> km(c, x)));
        return out;
    }

    /** search/%s/apartment: the apartments that match the filters (as the generic list), each card with the photo its file_ids name. */
    private Object searchApartments(Call c, Routes.Route r) throws ApiError {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : list("apartment", c, false)) {
            Map<String, Object> item = new LinkedHashMap<>(a);
            List<Map<String, Object>> photos = Screens.photos(this, a.get("file_ids"));
            item.put("photo", photos.isEmpty() ? null : photos.get(0).get("src"));
            out.add(item);
        }
        return out;
    }

    /**
     * Whether a search item is of a rental type asked for: 整租1室/2室/3+室 (entireTenancy1..3:
     * rent_type 1, or a bed of type 3, with bed_count rooms), 单间 (singleRoom: a shared one), 屋内独套
     * (singleHouse: a bed of type 4); any item when none is asked.
     */
    private static boolean ofType(Call c, Map<String, Object> item) {
        String rent = Store.str(item.get("rent_type")), type = Store.str(item.get("type"));
        boolean entire = "1".equals(rent) || !"2".equals(rent) && "3".equals(type);
        long rooms = (long) Wallet.number(item.get("bed_count"));
        boolean asked = false;
        for (int n = 1; n <= 3; n++) {
            if (!"1".equals(c.p("entireTenancy" + n))) continue;
            asked = true;
            if (entire && (n < 3 ? rooms == n : rooms >= n)) return true;
        }
        if ("1".equals(c.p("singleRoom"))) {
            asked = true;
            if (!entire && !"4".equals(type)) return true;
        }
        if ("1".equals(c.p("singleHouse"))) {
            asked = true;
            if ("4".equals(type)) return true;
        }
        return !asked;
    }

    /** The distance (km) from the point sent (latitude, longitude) to a record's; those without a point come last. */
    static double km(Call c, Map<String, Object> rec) {
        if (rec.get("latitude") == null || rec.get("longitude") == null) return Double.MAX_VALUE;
        double la1 = Math.toRadians(Wallet.number(c.p("latitude"))), la2 = Math.toRadians(Wallet.number(rec.get("latitude")));
        double dLa = la2 - la1, dLo = Math.toRadians(Wallet.number(rec.get("longitude")) - Wallet.number(c.p("longitude")));
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- follows (favourites)

    /**
     * follows/%s/...: the caller's favourites, one table for beds (bed, follow, bedcollectlist,
     * cancelbedcollect, cancelfollow) and one for sales (sale, salecollectlist, cancelsalecollect).
     * POST stores the caller's follow, DELETE removes it, GET lists the followed items as a page.
     */
    private Object follows(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String kind = r.template.contains("sale") ? "sale" : "bed";
        String table = "follow/" + kind;
        String target = c.p(kind + "_id", "image_id", "id", "room_id");
        switch (c.verb) {
            case "POST": {
                if (target == null || store.get(kind, target) == null) throw new ApiError(404, "房源不存在");
                for (Map<String, Object> x : store.find(table, x -> uid.equals(x.get("uid")))) {
                    if (target.equals(Store.str(x.get("target_id")))) return x;
                }
                Map<String, Object> f = new LinkedHashMap<>(c.params);
                f.put("uid", uid);
                f.put("target_id", target);
                return store.insert(table, f);
            }
            case "DELETE": {
                boolean any = false;
                for (Map<String, Object> x : store.find(table, x -> uid.equals(x.get("uid")))) {
                    if (target == null || Arrays.asList(target.split(",")).contains(Store.str(x.get("target_id")))) {
                        any |= store.delete(table, x.get("id"));
                    }
                }
                return any;
            }
            default: {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> x : store.find(table, x -> uid.equals(x.get("uid")))) {
                    Map<String, Object> item = store.get(kind, x.get("target_id"));
                    if (item != null) out.add(Screens.snapshot(this, kind, item, uid));
                }
                return Screens.paged(out, c);
            }
        }
    }

    // ---------------------------------------------------------------- letters (IM over HTTP)

    /**
     * Stores a letter and delivers it over the IM socket, keeping both users' conversations. The
     * target is a user (PRIVATE) or a chat room about a listing (BED, SALE, APARTMENT), whose other
     * member receives it; the receiver's view names the sender, or the same room, as its target.
     */
    Map<String, Object> sendLetter(String from, Map<String, Object> req) throws ApiError {
        String target = Store.str(req.get("targetId"));
        Map<String, Object> room = store.get("chatroom", target);
        String to;
        if (room != null && !"private".equalsIgnoreCase(String.valueOf(req.get("conversationType")))) {
            if (!from.equals(room.get("uid")) && !from.equals(room.get("object_uid"))) throw new ApiError(403, "不在此会话中");
            to = Store.str(from.equals(room.get("uid")) ? room.get("object_uid") : room.get("uid"));
            room.put("has_contacted", true);
        } else {
            to = target;
            room = null;
        }
        if (to == null || store.get("user", to) == null) throw new ApiError(404, "用户不存在");
        long now = System.currentTimeMillis();
        long id = store.nextId();
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", id);
        l.put("messageId", Long.toString(id));
        l.put("requestId", req.get("requestId"));
        l.put("conversationType", req.getOrDefault("conversationType", "PRIVATE"));
        l.put("targetId", target);
        l.put("receiverTargetId", room != null ? target : from);
        l.put("letterType", req.getOrDefault("letterType", "letter"));
        l.put("type", req.getOrDefault("type", "text"));
        l.put("content", req.get("content"));
        l.put("createTime", now);
        l.put("isCount", 1);
        l.put("isPersisted", 1);
        l.put("uid", from);
        l.put("fromUid", from);
        l.put("toUid", to);
        l.put("object_uid", to);
        l.put("fromUser", imUser(from));
        l.put("toUser", imUser(to));
        store.table("letter").put(id, l);
        conversation(from, to, l);
        conversation(to, from, l);
        im.deliver(to, l);
        return l;
    }

    /** A letter as one of its users sees it: the receiver's target is the sender (or the room). */
    static Map<String, Object> viewOf(Map<String, Object> letter, String uid) {
        Map<String, Object> v = new LinkedHashMap<>(letter);
        if (uid.equals(letter.get("toUid"))) v.put("targetId", letter.get("receiverTargetId"));
        v.remove("receiverTargetId");
        return v;
    }

    /**
     * The chat room between the caller and the owner (object_uid, or the owner of the bed, sale or
     * apartment named) about one listing: found again on later calls, created on the first.
     */
    /** letters/%s/bedsnapshot (salesnapshot, apartmentsnapshot): the listing card of one of the caller's conversations. */
    private Object chatSnapshot(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        Map<String, Object> room = store.get("chatroom", c.p("conversation_id"));
        if (room == null || (!uid.equals(room.get("uid")) && !uid.equals(room.get("object_uid")))) throw new ApiError(404, "会话不存在");
        String kind = r.template.replaceAll(".*/(\\w+)snapshot$", "$1");
        Map<String, Object> item = store.get(kind, room.get(kind + "_id"));
        if (item == null) throw new ApiError(404, "房源不存在");
        return Screens.snapshot(this, kind, item, uid);
    }

    private Object chatRoom(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        if (c.verb.equals("GET")) {
            Map<String, Object> room = store.get("chatroom", c.p("conversation_id", "id"));
            if (room == null || (!uid.equals(room.get("uid")) && !uid.equals(room.get("object_uid")))) return conversations(c, r);
            return room;
        }
        String owner = c.p("object_uid");
        Map<String, Object> subject = null;
        for (String[] k : new String[][]{{"bed_id", "bed"}, {"sale_id", "sale"}, {"apartment_id", "apartment"}, {"room_id", "room"}}) {
            if (subject == null && c.p(k[0]) != null) subject = store.get(k[1], c.p(k[0]));
        }
        if (owner == null && subject != null) owner = Store.str(subject.get("uid"));
        if (owner == null || store.get("user", owner) == null) throw new ApiError(404, "用户不存在");
        final String other = owner;
        for (Map<String, Object> room : store.find("chatroom", x -> uid.equals(x.get("uid")) && other.equals(x.get("object_uid")))) {
            boolean same = true;
            for (String k : List.of("bed_id", "sale_id", "apartment_id", "layout_id")) {
                same &= java.util.Objects.equals(c.p(k), Store.str(room.get(k)));
            }
            if (same) return room;
        }
        Map<String, Object> f = new LinkedHashMap<>(c.params);
        f.put("uid", uid);
        f.put("object_uid", other);
        f.put("from_user", imUser(uid));
        f.put("to_user", imUser(other));
        f.put("has_contacted", false);
        Map<String, Object> room = store.insert("chatroom", f);
        room.put("conversation_id", Store.str(room.get("id")));
        return room;
    }

    /** The owner's conversation (with a peer, or in a chat room), updated with the last letter and the unread count. */
    private void conversation(String owner, String peer, Map<String, Object> letter) {
        Map<String, Object> view = viewOf(letter, owner);
        String target = Store.str(view.get("targetId"));
        List<Map<String, Object>> found = store.find("conversation", x -> owner.equals(x.get("uid")) && target.equals(x.get("targetId")));
        Map<String, Object> conv = found.isEmpty() ? null : found.get(0);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", owner);
        f.put("targetId", target);
        f.put("target_uid", peer);
        f.put("conversationType", letter.get("conversationType"));
        f.put("user", imUser(peer));
        f.put("lastLetter", view);
        f.put("last_content", letter.get("content"));
        f.put("updateTime", letter.get("createTime"));
        boolean incoming = owner.equals(letter.get("toUid"));
        long unread = conv == null ? 0 : Store.asId(conv.getOrDefault("unread", 0));
        f.put("unread", incoming ? unread + 1 : unread);
        if (conv == null) {
            conv = store.insert("conversation", f);
            conv.put("conversation_id", Store.str(conv.get("id")));
        } else {
            store.update(conv, f);
        }
    }

    private Object httpSendLetter(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        return viewOf(sendLetter(uid, c.params), uid);
    }

    /** The caller's letters after the sequence given (a letter id), oldest first. */
    private Object timeline(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        long after = c.p("sequence", "cursor") == null ? 0 : Store.asId(c.p("sequence", "cursor"));
        List<Map<String, Object>> out = store.find("letter",
                l -> (uid.equals(l.get("fromUid")) || uid.equals(l.get("toUid"))) && Store.asId(l.get("id")) > after);
        java.util.Collections.reverse(out);
        out.replaceAll(l -> viewOf(l, uid));
        Map<String, Object> page = Shaper.page(out);
        page.put("sequence", out.isEmpty() ? Long.toString(after) : Store.str(out.get(out.size() - 1).get("id")));
        page.put("hasNextPage", false);
        return page;
    }

    private Object conversations(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String id = c.p("conversation_id", "id");
        List<Map<String, Object>> own = store.find("conversation", x -> uid.equals(x.get("uid"))
                && (id == null || id.equals(Store.str(x.get("id")))));
        if (!Shaper.isListLike(r.result) && !c.verb.equals("GET")) return generic(c, r);
        return Shaper.isListLike(r.result) ? own : (own.isEmpty() ? null : own.get(0));
    }

    // ---------------------------------------------------------------- upload

    /**
     * Upload tokens, shaped as the cloud-upload SDK parses them (ACCESS:SIGN:base64url(policy));
     * the policy names the upload URL (uploadUrl) and the category the token was asked for.
     */
    private Object uploadTokens(Call c, Routes.Route r) throws ApiError {
        String uid = c.user();
        String n = c.p("count", "num", "number", "size");
        int count = n == null ? 1 : Math.max(1, Math.min(50, Store.asId(n).intValue()));
        List<String> tokens = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> policy = new LinkedHashMap<>();
            policy.put("scope", "stubserver");
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            policy.put("uploadUrl", baseUrl + "upload");
            policy.put("category", c.p("category"));
            // The middle part of each token is random hex, not a signature computed over the
            // policy. Nothing here ever checks it: upload() only looks the whole token up in
            // uploadTokens, so a token's three parts matter only in that the SDK can split them
            // and read the policy from the last one.
            String t = randomHex(10) + ":" + randomHex(10) + ":" + java.util.Base64.getUrlEncoder()
                    .encodeToString(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> owner = new LinkedHashMap<>(policy);
            owner.put("uid", uid);
            uploadTokens.put(t, owner);
            tokens.add(t);
        }
        return Shaper.isListLike(r.result) ? tokens : tokens.get(0);
    }

    /**
     * POST upload (or POST / as the SDK's form upload): multipart fields "token", "key", "file", or
     * the raw bytes with the token in the query or an "Authorization: UpToken ..." header. Stores
     * the bytes and answers the app's envelope with the stored file under "image", "video" or
     * "audio", plus "key" and "hash". GET upload/file/KEY reads the bytes back.
     */
    private void upload(HttpExchange ex, Call c) throws IOException {
        if (c.verb.equals("GET") && c.path.length == 3 && c.path[1].equals("file")) {
            byte[] b = files.get(c.path[2]);
            if (b == null) send(ex, 404, GSON.toJson(envelope(404, "no such file", null)));
            else send(ex, 200, "application/octet-stream", b);
            return;
        }
        byte[] bytes = c.body;
        String fileName = null;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            for (Map.Entry<String, Object[]> part : multipart(c.body, type).entrySet()) {
                if (part.getKey().equals("file")) {
                    bytes = (byte[]) part.getValue()[1];
                    fileName = (String) part.getValue()[0];
                } else {
                    c.params.put(part.getKey(), new String((byte[]) part.getValue()[1], StandardCharsets.UTF_8));
                }
            }
        }
        String token = c.p("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null && auth != null && auth.startsWith("UpToken ")) token = auth.substring(8).trim();
        Map<String, Object> policy = token == null ? null : uploadTokens.get(token);
        // The policy's deadline is never compared with the clock, and a token is not removed after
        // use. A token handed out by uploadTokens() therefore keeps working for any number of
        // uploads until stop(), unlike a deadline-bound upload token.
        if (!c.verb.equals("POST") || policy == null) {
            send(ex, 401, GSON.toJson(Map.of("error", "bad upload token")));
            return;
        }
        String key = c.p("key");
        if (key == null) key = randomHex(10);
        files.put(key, bytes);
        String category = String.valueOf(policy.get("category")).toLowerCase(Locale.ROOT);
        String name = String.valueOf(fileName).toLowerCase(Locale.ROOT);
        String kind = category.contains("video") || name.endsWith(".mp4") ? "video"
                : category.contains("voice") || category.contains("audio") || name.matches(".*\\.(amr|aac|m4a|mp3)") ? "audio" : "image";
        String src = baseUrl + "upload/file/" + key;
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", policy.get("uid"));
        f.put("key", key);
        f.put("name", key);
        f.put("category", policy.get("category"));
        f.put("src", src);
        f.put("url", src);
        f.put("small", src);
        f.put("medium", src);
        f.put("large", src);
        f.put("size", bytes.length);
        f.put("hash", sha1(bytes));
        Map<String, Object> rec = store.insert("file", f);
        // An avatar upload (UserInfoActivity) becomes the uploader's avatar.
        if (category.equals("avatar") && store.get("user", policy.get("uid")) != null) {
            store.update(store.get("user", policy.get("uid")), Map.of("avatar", Map.of("src", src)));
        }
        Map<String, Object> m = envelope(0, "", Map.of(kind, rec));
        m.put("key", key);
        m.put("hash", rec.get("hash"));
        send(ex, 200, GSON.toJson(m));
    }

    /** The parts of a multipart body: name -> {file name or null, bytes}. */
    private static Map<String, Object[]> multipart(byte[] body, String type) {
        Map<String, Object[]> parts = new LinkedHashMap<>();
        int bi = type.indexOf("boundary=");
        if (bi < 0) return parts;
        byte[] delim = ("--" + type.substring(bi + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher nm = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                parts.put(nm.group(1), new Object[]{fn.find() ? fn.group(1) : null,
                        Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String sha1(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the handler table

    /** Routes that stand whether or not a service interface names them (the tests call these). */
    private final List<Routes.Route> builtins = new ArrayList<>();

    private void route(String verb, String template, Type result, String name, Handler h) {
        builtins.add(new Routes.Route(verb, template, result, Set.of(), name));
        handlers.put(name, h);
    }

    private Routes.Route builtin(Call c) {
        for (Routes.Route r : builtins) if (r.match(c.verb, c.path) >= 0) return r;
        return null;
    }

    private void register() {
        Type obj = Object.class;
        Type list = new TypeToken<List<Object>>() { }.getType();
        route("POST", "users/%s/captcha", Boolean.class, "submitCaptcha", this::sendCode);
        route("POST", "users/oauth", obj, "loginOauth", this::login);
        route("POST", "users/%s/logout", Boolean.class, "logout", this::logout);
        route("GET", "v2/commons/%s/user", obj, "getUserInfo", this::users);
        route("GET", "init/%s", obj, "init", this::init);
        route("POST", "rooms/%s/createroom", obj, "createRoom", this::createRoom);
        route("GET", "rooms/%s/searchrooms", list, "searchRooms", this::searchRooms);
        route("GET", "v4/rooms/%s/detail", obj, "getRoomDetail", this::roomDetail);
        route("POST", "rooms/%s/savebed", obj, "saveBed", this::saveBed);
        route("POST", "rooms/%s/updatebedstate", Boolean.class, "updateBedState", this::bedState);
        route("POST", "v4/letters/%s/send", obj, "sendLetter", this::httpSendLetter);
        route("GET", "v4/letters/%s/timeline", obj, "getLetterTimeline", this::timeline);
        route("GET", "letters/%s/conversations", list, "getConversations", this::conversations);
        route("POST", "letters/%s/conversation", obj, "getBedConversation", this::chatRoom);
        route("GET", "files/%s/token", list, "getFileToken", this::uploadTokens);
        // The same handlers under the other names that the app's services give these calls.
        for (String n : List.of("sendCaptcha", "getCaptcha", "captcha")) handlers.put(n, this::sendCode);
        for (String n : List.of("bed", "sale", "apartment")) handlers.put("GET letters/%s/" + n + "snapshot", this::chatSnapshot);
        for (String n : List.of("login", "loginByPhone", "loginOauth")) handlers.put(n, this::login);
        for (String n : List.of("getAccount", "getAccountCall", "getUsersInfo", "getUser", "fetchUser")) handlers.put(n, this::users);
        for (String n : List.of("createRoom", "publishRoom", "createRoomAddress")) handlers.put(n, this::createRoom);
        for (String n : List.of("getRoomDetail", "getRoom", "fetchRoom", "getRoomByBedId")) handlers.put(n, this::roomDetail);
        for (String n : List.of("saveBed", "editBed")) handlers.put(n, this::saveBed);
        for (String n : List.of("viewUserRoom", "getViewUserRoom")) handlers.put(n, this::viewUserRoom);
        for (String n : List.of("updateBedState", "updateState", "setBedState")) handlers.put(n, this::bedState);
        for (String n : List.of("searchRooms", "getRoomSearchResult", "getRoomResults")) handlers.put(n, this::searchRooms);
        handlers.put("searchApartment", this::searchApartments);
        for (String n : List.of("getUploadTokens", "getUploadToken", "getToken", "requestUploadTokens")) handlers.put(n, this::uploadTokens);
        for (String n : List.of("getConversationList", "fetchConversations")) handlers.put(n, this::conversations);
        for (String n : List.of("getConversation", "getBedConversation", "getSaleConversation", "createSaleConversation")) handlers.put(n, this::chatRoom);
        for (String n : List.of("fetchLetters", "exchangeLetters")) handlers.put(n, this::timeline);
        Places places = new Places(store);
        handlers.put("getNearbyPois", places::nearby);
        handlers.put("nearbyPoi", places::nearby);
        handlers.put("geocode", places::geocode);
        for (Routes.Route r : routes.all) {
            if (r.segs.length > 0 && r.segs[0].equals("follows")) handlers.putIfAbsent(r.verb + " " + r.template, this::follows);
        }
        Screens.register(this);
        Contracts.register(this, handlers);
        Wallet.register(this, handlers);
        Insurance.register(this, handlers);
    }
}
