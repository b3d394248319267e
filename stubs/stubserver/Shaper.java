/*
 * Part of the stand-in for the app's own API server (stubs/stubserver). Shapes a stored value
 * (maps, lists, strings, numbers) into the JSON form of the type that a Retrofit service method
 * declares as the result of its Response envelope: bean fields are read with their JSON keys
 * (@SerializedName, with its alternates), so the app's own Gson reads every answer.
 */
package stubserver;

import com.google.gson.internal.$Gson$Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shaper {

    private Shaper() {
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        if (t instanceof GenericArrayType) return Array.newInstance(raw(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return Object.class;
    }

    /** True when the type reads as a list of items: a collection, an array, or a page bean. */
    static boolean isListLike(Type t) {
        if (t == null) return false;
        Class<?> c = raw(t);
        if (Collection.class.isAssignableFrom(c) || c.isArray()) return true;
        for (Field f : fields(c)) {
            if (List.class.isAssignableFrom(f.getType()) && PAGE_KEYS.contains(keys(f)[0])) return true;
        }
        return false;
    }

    private static final List<String> PAGE_KEYS = List.of("items", "result", "list", "data", "rows");
    private static final List<Class<?>> WHOLE = List.of(int.class, long.class, short.class, byte.class, Integer.class, Long.class, Short.class, Byte.class);

    static Object shape(Object v, Type t) {
        if (t == null || t instanceof TypeVariable) return v;
        Class<?> c = raw(t);
        if (c == Object.class || c == Void.class) return v;
        if (c == Boolean.class || c == boolean.class) {
            if (v instanceof Boolean) return v;
            if (v instanceof Number) return ((Number) v).doubleValue() != 0;
            if (v instanceof String) return "true".equals(v) || "1".equals(v);
            return v != null;
        }
        if (v == null) return null;
        if (c == String.class || CharSequence.class.isAssignableFrom(c) || c.isEnum()) {
            if (v instanceof Map) {
                Map<?, ?> m = (Map<?, ?>) v;
                for (String k : List.of("id", "key", "url", "token", "content")) if (m.get(k) != null) return Store.str(m.get(k));
                return null;
            }
            if (v instanceof List) return ((List<?>) v).isEmpty() ? null : shape(((List<?>) v).get(0), t);
            return Store.str(v);
        }
        if (Number.class.isAssignableFrom(c) || c.isPrimitive()) {
            // A whole-number field (User's int wallet_balance) takes a stored fraction as its whole part, which Gson reads.
            if (v instanceof Number) return WHOLE.contains(c) ? (Object) ((Number) v).longValue() : v;
            if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
            if (v instanceof Map) return shape(((Map<?, ?>) v).get("id"), t);
            if (v instanceof List) return ((List<?>) v).size();
            try {
                return Double.parseDouble(v.toString());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (Map.class.isAssignableFrom(c)) return v instanceof Map ? v : null;
        if (Collection.class.isAssignableFrom(c) || c.isArray()) {
            Type e = c.isArray() ? (t instanceof GenericArrayType ? ((GenericArrayType) t).getGenericComponentType() : c.getComponentType())
                    : (t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class);
            List<Object> out = new ArrayList<>();
            for (Object o : v instanceof Collection ? (Collection<?>) v : Collections.singletonList(v)) out.add(shape(o, e));
            return out;
        }
        if (c.getName().startsWith("java.") || c.getName().startsWith("android.")) return v;
        // A bean: a list becomes one page of items, other values become the bean's fields.
        if (v instanceof Collection) v = page(new ArrayList<>((Collection<?>) v));
        if (!(v instanceof Map)) return null;
        Map<?, ?> m = (Map<?, ?>) v;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Field f : fields(c)) {
            String[] ks = keys(f);
            Object val = null;
            for (String k : ks) {
                val = lookup(m, k);
                if (val != null) break;
            }
            if (val != null) {
                Object s = shape(val, $Gson$Types.resolve(t, c, f.getGenericType()));
                if (s != null) out.put(ks[0], s);
            }
        }
        return out;
    }

    /** One page holding every item, under the keys that page beans use. */
    static Map<String, Object> page(List<?> items) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("items", items);
        p.put("result", items);
        p.put("list", items);
        p.put("count", items.size());
        p.put("total_count", items.size());
        p.put("total_page", 1);
        p.put("has_next_page", false);
        p.put("sequence", "");
        return p;
    }

    private static Object lookup(Map<?, ?> m, String k) {
        Object v = m.get(k);
        if (v == null) v = m.get(snake(k));
        if (v == null) v = m.get(camel(k));
        return v;
    }

    static String snake(String s) {
        return s.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    static String camel(String s) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char ch : s.toCharArray()) {
            if (ch == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(ch) : ch);
                up = false;
            }
        }
        return b.toString();
    }

    static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class && !c.getName().startsWith("java.") && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) out.add(f);
            }
        }
        return out;
    }

    /** The field's JSON key first, then its alternates and its own name. */
    static String[] keys(Field f) {
        List<String> ks = new ArrayList<>();
        for (Annotation a : f.getAnnotations()) {
            String n = a.annotationType().getSimpleName();
            if (n.equals("SerializedName")) {
                ks.add((String) call(a, "value"));
                Object alt = call(a, "alternate");
                if (alt instanceof String[]) Collections.addAll(ks, (String[]) alt);
                else if (alt instanceof String && !((String) alt).isEmpty()) ks.add((String) alt);
            }
        }
        ks.add(f.getName());
        return ks.toArray(new String[0]);
    }

    static Object call(Annotation a, String member) {
        try {
            return a.annotationType().getMethod(member).invoke(a);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
