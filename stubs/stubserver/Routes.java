/*
 * Part of the stand-in for the app's own API server (stubs/stubserver): the table of endpoints.
 * It is read from the app's own Retrofit service interfaces on the class path (packages "api",
 * "im/zuber/android/api" and any named in the system property stubserver.packages): each method's
 * verb and relative path, its query keys and the result type inside its Response envelope.
 */
package stubserver;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class Routes {

    static final class Route {
        final String verb;
        final String template;
        final String[] segs;
        final Type result;
        final Set<String> queryKeys;
        final String name;

        Route(String verb, String template, Type result, Set<String> queryKeys, String name) {
            this.verb = verb;
            this.template = template.replaceAll("^/+", "").replaceAll("\\?.*$", "");
            this.segs = this.template.isEmpty() ? new String[0] : this.template.split("/");
            this.result = result;
            this.queryKeys = queryKeys;
            this.name = name;
        }

        boolean isWild(int i) {
            return segs[i].equals("%s") || segs[i].startsWith("{");
        }

        /** Matches the tail of the request's path; returns the matched length or -1. */
        int match(String verb, String[] path) {
            if (!this.verb.equals(verb) || path.length < segs.length) return -1;
            int off = path.length - segs.length;
            for (int i = 0; i < segs.length; i++) {
                if (!isWild(i) && !segs[i].equals(path[off + i])) return -1;
            }
            return segs.length;
        }

        @Override
        public String toString() {
            return verb + " " + template + " (" + name + ")";
        }
    }

    final List<Route> all = new ArrayList<>();

    private static final String[] VERBS = {"GET", "POST", "PUT", "DELETE", "PATCH", "HEAD"};

    void scan(ClassLoader loader) {
        List<String> roots = new ArrayList<>(List.of("api", "im/zuber/android/api"));
        String extra = System.getProperty("stubserver.packages");
        if (extra != null) for (String p : extra.split(",")) roots.add(p.trim().replace('.', '/'));
        Set<String> seen = new HashSet<>();
        for (String root : roots) {
            try {
                Enumeration<URL> urls = loader.getResources(root);
                while (urls.hasMoreElements()) {
                    URL u = urls.nextElement();
                    List<String> names = new ArrayList<>();
                    if ("file".equals(u.getProtocol())) {
                        walk(new File(URLDecoder.decode(u.getPath(), StandardCharsets.UTF_8)), root, names);
                    } else if ("jar".equals(u.getProtocol())) {
                        JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
                        for (JarEntry e : Collections.list(jar.entries())) {
                            if (e.getName().startsWith(root + "/") && e.getName().endsWith(".class")) names.add(e.getName());
                        }
                    }
                    for (String n : names) {
                        String cn = n.substring(0, n.length() - 6).replace('/', '.');
                        if (seen.add(cn)) add(loader, cn);
                    }
                }
            } catch (Exception e) {
                System.err.println("[stubserver] scan " + root + ": " + e);
            }
        }
    }

    private static void walk(File dir, String prefix, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f, prefix + "/" + f.getName(), out);
            else if (f.getName().endsWith(".class")) out.add(prefix + "/" + f.getName());
        }
    }

    private void add(ClassLoader loader, String className) {
        Class<?> c;
        try {
            c = Class.forName(className, false, loader);
            if (!c.isInterface()) return;
            for (Method m : c.getDeclaredMethods()) addMethod(m);
        } catch (Throwable e) {
            // a class that does not load here holds no route
        }
    }

    private void addMethod(Method m) {
        String verb = null;
        String path = null;
        for (Annotation a : m.getAnnotations()) {
            String pkg = a.annotationType().getPackage() == null ? "" : a.annotationType().getPackage().getName();
            if (!pkg.equals("retrofit2.http")) continue;
            String n = a.annotationType().getSimpleName();
            if (n.equals("HTTP")) {
                verb = (String) Shaper.call(a, "method");
                path = (String) Shaper.call(a, "path");
            } else if (List.of(VERBS).contains(n)) {
                verb = n;
                path = (String) Shaper.call(a, "value");
            }
        }
        if (verb == null || path == null) return;
        Set<String> keys = new HashSet<>();
        for (Annotation[] as : m.getParameterAnnotations()) {
            for (Annotation a : as) {
                String n = a.annotationType().getSimpleName();
                if (n.equals("Query") || n.equals("t_2") || n.equals("Field")) keys.add(((String) Shaper.call(a, "value")).trim());
            }
        }
        all.add(new Route(verb.toUpperCase(), path, resultType(m.getGenericReturnType()), keys, m.getName()));
    }

    /** The T of the first Response&lt;T&gt; inside the declared return type, or null. */
    static Type resultType(Type t) {
        if (!(t instanceof ParameterizedType)) return null;
        ParameterizedType p = (ParameterizedType) t;
        if (((Class<?>) p.getRawType()).getSimpleName().equals("Response") && ((Class<?>) p.getRawType()).getName().startsWith("im.zuber")) {
            return p.getActualTypeArguments()[0];
        }
        for (Type a : p.getActualTypeArguments()) {
            Type r = resultType(a);
            if (r != null) return r;
        }
        return null;
    }

    /** The route whose path matches longest, then the one whose query keys the request holds best. */
    Route find(String verb, String[] path, Set<String> params) {
        Route best = null;
        int bestLen = -1;
        int bestKeys = -1;
        for (Route r : all) {
            int len = r.match(verb, path);
            if (len < 0) continue;
            int k = 0;
            for (String q : r.queryKeys) k += params.contains(q) ? 1 : -1;
            if (len > bestLen || (len == bestLen && k > bestKeys)) {
                best = r;
                bestLen = len;
                bestKeys = k;
            }
        }
        return best;
    }
}
