/*
 * Gives static access to one private SharedPreferences file. init must run before any getter or
 * setter, or getPrefs throws NullPointerException. Booleans default to false and strings to empty,
 * and writes use apply, so they are queued rather than finished before the call returns. Message
 * cursors are stored per database under a key formed by prefixing the database name.
 */
package quasarex;

import android.content.Context;
import android.content.SharedPreferences;

public class ImPrefs {

    public static final String PREFS_NAME = "zuber_im_shared_preferences";
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            throw new NullPointerException("please call init method first.");
        }
        return prefs;
    }

    public static void init(Context context) {
        synchronized (ImPrefs.class) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
    }

    public static boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    /**
     * For dbName "chat" the key is "cursor_chat"; putCursor builds the same key, so the two stay
     * paired.
     */
    public static String getCursor(String dbName) {
        return getString(String.format("cursor_%s", dbName));
    }

    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }
    
    public static void remove(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public static void putCursor(String dbName, String cursor) {
        putString(String.format("cursor_%s", dbName), cursor);
    }
}
