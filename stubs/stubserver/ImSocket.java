/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): the IM websocket, on
 * Java-WebSocket. It speaks the app's imlib protocol: the client connects with
 * ?id=UID&token=timestamp=T;oauth2=TOKEN;signature=md5hex(TOKEN+T)&cursor=C (TOKEN: the session
 * token that sign-in gave), sends IMMessageRequest JSON (letterType "letter", or a command such as "mark_read", "revoke",
 * "delete"), and receives IMMessageResponse JSON: to the sender a "command" whose content is the
 * Response&lt;IMLetterResponse&gt; of its request, to the receiver a "letter". Letters after the
 * client's cursor are delivered on connect.
 */
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ImSocket extends WebSocketServer {

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    ImSocket(StubServer server, InetSocketAddress address) {
        super(address);
        this.server = server;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    String url() {
        return "ws://127.0.0.1:" + getPort() + "/ws";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, Object> q = new LinkedHashMap<>();
        String res = handshake.getResourceDescriptor();
        int at = res.indexOf('?');
        if (at >= 0) {
            for (String pair : res.substring(at + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, String> t = new LinkedHashMap<>();
        for (String part : String.valueOf(q.get("token")).split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) t.put(part.substring(0, eq), part.substring(eq + 1));
        }
        String token = t.get("oauth2");
        String uid = token == null ? null : server.sessions.get(token);
        // signature = lower-case hex MD5 of token + timestamp
        if (uid == null || !uid.equals(q.get("id")) || !md5(token + t.get("timestamp")).equals(t.get("signature"))) {
            conn.close(1008, "检验Token失败");
            return;
        }
        conn.setAttachment(uid);
        // Letters that reached this user after the client's cursor.
        Long cursor = Store.asId(q.get("cursor"));
        long after = cursor == null ? 0 : cursor;
        List<Map<String, Object>> missed = server.store.find("letter",
                l -> uid.equals(l.get("toUid")) && Store.asId(l.get("id")) > after);
        java.util.Collections.reverse(missed);
        for (Map<String, Object> l : missed) conn.send(StubServer.GSON.toJson(letterMessage(l)));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        String uid = conn.getAttachment();
        if (uid == null) return;
        Object parsed;
        try {
            parsed = StubServer.normalize(StubServer.GSON.fromJson(text, Object.class));
        } catch (RuntimeException e) {
            return;
        }
        if (!(parsed instanceof Map)) return;
        Map<String, Object> req = StubServer.cast(parsed);
        String letterType = String.valueOf(req.getOrDefault("letterType", "letter"));
        Map<String, Object> resp;
        if (letterType.equals("letter")) {
            try {
                Map<String, Object> l = server.sendLetter(uid, req);
                resp = StubServer.envelope(0, "", StubServer.viewOf(l, uid));
            } catch (StubServer.ApiError e) {
                resp = StubServer.envelope(e.code, e.getMessage(), null);
            }
        } else {
            // A command: acknowledged to the sender and passed on to the other user.
            Map<String, Object> cmd = new LinkedHashMap<>(req);
            cmd.put("createTime", System.currentTimeMillis());
            cmd.put("fromUid", uid);
            deliverCommand(Store.str(req.get("targetId")), cmd, uid);
            resp = StubServer.envelope(0, "", cmd);
        }
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("requestId", req.get("requestId"));
        command.put("conversationType", req.get("conversationType"));
        command.put("targetId", req.get("targetId"));
        command.put("type", "response");
        command.put("content", StubServer.GSON.toJson(resp));
        command.put("createTime", System.currentTimeMillis());
        conn.send(StubServer.GSON.toJson(message("command", command, null)));
    }

    private static Map<String, Object> message(String kind, Map<String, Object> body, Object cursor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", "3.0");
        if (cursor != null) m.put("cursor", Store.str(cursor));
        m.put("createTime", System.currentTimeMillis());
        m.put(kind, body);
        return m;
    }

    /** The receiver's view of a letter: the conversation's target is the sender. */
    private static Map<String, Object> letterMessage(Map<String, Object> l) {
        return message("letter", StubServer.viewOf(l, String.valueOf(l.get("toUid"))), l.get("id"));
    }

    void deliver(String uid, Map<String, Object> letter) {
        String json = StubServer.GSON.toJson(letterMessage(letter));
        for (WebSocket c : getConnections()) {
            if (uid.equals(c.getAttachment()) && c.isOpen()) c.send(json);
        }
    }

    /** A command to the other user: the target's other member when it names a chat room, else the target. */
    private void deliverCommand(String target, Map<String, Object> cmd, String from) {
        Map<String, Object> room = server.store.get("chatroom", target);
        String uid = room == null ? target : String.valueOf(from.equals(room.get("uid")) ? room.get("object_uid") : room.get("uid"));
        if (uid == null) return;
        Map<String, Object> body = new LinkedHashMap<>(cmd);
        body.put("targetId", room == null ? from : target);
        body.put("type", cmd.get("letterType"));
        String json = StubServer.GSON.toJson(message("command", body, null));
        for (WebSocket c : getConnections()) {
            if (uid.equals(c.getAttachment()) && c.isOpen()) c.send(json);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}
