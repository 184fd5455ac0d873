/** Replacement for the hawk 1.x key-value store: persistent typed values in SQLite. */
package com.orhanobut.hawk;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps values by key across restarts. A value is stored as Gson JSON together with its type:
 * "type@classes@json", where type is O (object), L (list), M (map) or S (set) and classes names the
 * value class, or the collection class and its element (or key and value) classes, so lists,
 * maps and beans come back as the same types.
 */
public final class Hawk {

    private static final String TAG = "Hawk";
    private static final char OBJECT = 'O';
    private static final char LIST = 'L';
    private static final char MAP = 'M';
    private static final char SET = 'S';

    private static final Gson GSON = new Gson();
    private static volatile Storage storage;
    private static volatile LogLevel logLevel = LogLevel.NONE;

    private Hawk() {
    }

    /** Starts the set-up; finish it with {@link HawkBuilder#build()}. */
    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuilt(Storage s, LogLevel level) {
        logLevel = level == null ? LogLevel.NONE : level;
        storage = s;
    }

    private static Storage storage() {
        Storage s = storage;
        if (s == null) {
            throw new IllegalStateException("Hawk is not built. Please call build() first.");
        }
        return s;
    }

    /** Stores the value; a null value removes the key. */
    public static <T> boolean put(String key, T value) {
        if (key == null) {
            throw new NullPointerException("Key cannot be null");
        }
        if (value == null) {
            return remove(key);
        }
        String encoded = encode(value);
        log("put " + key + " = " + encoded);
        return storage().put(key, encoded);
    }

    /** The stored value, or null. */
    public static <T> T get(String key) {
        if (key == null) {
            throw new NullPointerException("Key cannot be null");
        }
        String encoded = storage().get(key);
        log("get " + key + " = " + encoded);
        if (encoded == null) {
            return null;
        }
        try {
            return decode(encoded);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + key, e);
            return null;
        }
    }

    /** The stored value, or defaultValue when there is none. */
    public static <T> T get(String key, T defaultValue) {
        T t = get(key);
        return t == null ? defaultValue : t;
    }

    public static boolean remove(String key) {
        log("remove " + key);
        return storage().remove(key);
    }

    public static boolean contains(String key) {
        return storage().contains(key);
    }

    private static void log(String message) {
        if (logLevel.isDebuggable()) {
            Log.d(TAG, message);
        }
    }

    private static String encode(Object value) {
        String classes;
        char type;
        if (value instanceof List || value instanceof Set) {
            type = value instanceof List ? LIST : SET;
            classes = value.getClass().getName() + "#" + className(first((Collection<?>) value));
        } else if (value instanceof Map) {
            type = MAP;
            Object k = null;
            Object v = null;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (k == null) {
                    k = entry.getKey();
                }
                if (v == null) {
                    v = entry.getValue();
                }
            }
            classes = value.getClass().getName() + "#" + className(k) + "#" + className(v);
        } else {
            type = OBJECT;
            classes = value.getClass().getName();
        }
        return type + "@" + classes + "@" + GSON.toJson(value);
    }

    private static Object first(Collection<?> c) {
        for (Object o : c) {
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    private static String className(Object o) {
        return o == null ? Object.class.getName() : o.getClass().getName();
    }

    @SuppressWarnings("unchecked")
    private static <T> T decode(String encoded) throws ClassNotFoundException {
        int first = encoded.indexOf('@');
        int second = encoded.indexOf('@', first + 1);
        char type = encoded.charAt(0);
        String[] classes = encoded.substring(first + 1, second).split("#");
        String json = encoded.substring(second + 1);
        Type t;
        switch (type) {
            case LIST:
                t = container(classes[0], ArrayList.class, Class.forName(classes[1]));
                break;
            case SET:
                t = container(classes[0], HashSet.class, Class.forName(classes[1]));
                break;
            case MAP:
                t = container(classes[0], HashMap.class, Class.forName(classes[1]), Class.forName(classes[2]));
                break;
            default:
                t = Class.forName(classes[0]);
                break;
        }
        return (T) GSON.fromJson(json, t);
    }

    /**
     * The stored collection class with the recorded type arguments, if it has a public no-arg
     * constructor; else the fallback class with them.
     */
    private static Type container(String name, Class<?> fallback, Type... args) {
        try {
            Class<?> c = Class.forName(name);
            if (Modifier.isPublic(c.getModifiers())) {
                c.getConstructor();
                int count = c.getTypeParameters().length;
                if (count == 0) {
                    return c;
                }
                if (count == args.length) {
                    return TypeToken.getParameterized(c, args).getType();
                }
            }
        } catch (Exception ignored) {
        }
        return TypeToken.getParameterized(fallback, args).getType();
    }
}
