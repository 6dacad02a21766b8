/*
 * Static helpers that read and write one boolean in a private SharedPreferences file. The caller
 * names the file on every call, and writes use apply.
 */
package unnamed;

import android.content.Context;

/**
 * Booleans kept in the SharedPreferences file of the given name.
 */
public final class CachePreferences {
    private CachePreferences() {
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
