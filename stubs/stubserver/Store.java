/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): the in-memory store.
 * Tables of records (JSON-like maps keyed by their JSON keys), each record with a numeric "id"
 * and a "create_time"; lives as long as the server.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {

    private final Map<String, Map<Long, Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    long nextId() {
        return ids.incrementAndGet();
    }

    Map<Long, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    synchronized Map<String, Object> insert(String table, Map<String, Object> fields) {
        Map<String, Object> rec = new LinkedHashMap<>(fields);
        long id = nextId();
        rec.put("id", id);
        String now = now();
        rec.putIfAbsent("create_time", now);
        rec.put("last_modify_time", now);
        table(table).put(id, rec);
        return rec;
    }

    Map<String, Object> get(String table, Object id) {
        Long key = asId(id);
        return key == null ? null : table(table).get(key);
    }

    List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table).values()) if (p.test(r)) out.add(r);
        out.sort((a, b) -> Long.compare(asId(b.get("id")), asId(a.get("id"))));
        return out;
    }

    synchronized Map<String, Object> update(Map<String, Object> rec, Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) if (!e.getKey().equals("id")) rec.put(e.getKey(), e.getValue());
        rec.put("last_modify_time", now());
        return rec;
    }

    boolean delete(String table, Object id) {
        Long key = asId(id);
        return key != null && table(table).remove(key) != null;
    }

    static Long asId(Object id) {
        if (id instanceof Number) return ((Number) id).longValue();
        if (id == null) return null;
        String s = id.toString().trim();
        int comma = s.indexOf(',');
        if (comma > 0) s = s.substring(0, comma);
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A value as text, whole numbers without a decimal part. */
    static String str(Object v) {
        if (v == null) return null;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        }
        return v.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
