/*
 * Reads and writes booleans in the default SharedPreferences of the application context.
 * getInstance builds a new wrapper on every call, and all wrappers share the same stored values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's own flags, kept in its default SharedPreferences.
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk later, but it updates the in-memory map at once, so a following
        // getBoolean already sees the value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
