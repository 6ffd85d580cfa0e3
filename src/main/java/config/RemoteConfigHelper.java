/*
 * get chooses its reader from the runtime type of the default, and put chooses its writer from the
 * type of the value. The two must match: a Date is stored as a long and comes back as a Date only
 * when the default is a Date. The String and long wrappers route through the same pair.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

/**
 * The app's typed, persistent key/value store (one SharedPreferences file). The Application calls
 * init once; each key keeps the type it was first written with, a Date as its milliseconds and a
 * map as JSON.
 */
public final class RemoteConfigHelper {
    /**
     * This is null until init runs, so any get or put before then fails.
     */
    private static SharedPreferences prefs;

    private RemoteConfigHelper() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // A missing key returns def itself, so the zero fallbacks below only apply to keys that
        // are present.
        if (!prefs.contains(key)) {
            return def;
        }
        Object value;
        // The default picks the reader, e.g. get("n", 5) reads an int and get("n", 5L) reads a
        // long. SharedPreferences throws ClassCastException if the stored type differs.
        if (def instanceof Boolean) {
            value = prefs.getBoolean(key, false);
        } else if (def instanceof Integer) {
            value = prefs.getInt(key, 0);
        } else if (def instanceof Long) {
            value = prefs.getLong(key, 0L);
        } else if (def instanceof Float) {
            value = prefs.getFloat(key, 0f);
        } else if (def instanceof Date) {
            value = new Date(prefs.getLong(key, 0L));
        } else {
            // Any other default, including null or a Map, reads the raw string; a map written by
            // put comes back as its JSON text.
            value = prefs.getString(key, null);
        }
        return (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Date) {
            editor.putLong(key, ((Date) value).getTime());
        } else if (value instanceof Map) {
            // The entries become a JSON object, e.g. a map of a to 1 is stored as {"a":1}.
            editor.putString(key, new JSONObject((Map<?, ?>) value).toString());
        } else {
            // Anything else is stored as its String.valueOf text, so a null value is stored as
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the in-memory copy updates at once, so a
        // following get already sees the value.
        editor.apply();
    }

    public static String getString(String key, String def) {
        return get(key, def);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static long getLong(String key, long def) {
        return get(key, def);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }
}
