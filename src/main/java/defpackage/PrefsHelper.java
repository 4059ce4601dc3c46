/*
 * Every call fetches the "settings" preferences file through VccAppControl.appContext, so that
 * context must be set before any use. Writes use apply, which updates memory at once and saves to
 * disk in the background, so a read right after a write already sees the new value.
 */
package defpackage;

import android.content.Context;
import android.content.SharedPreferences;

import com.solravio.vcallgame.VccAppControl;

/**
 * The app's settings, kept in the shared preferences of the application.
 */
public class PrefsHelper {

    private static SharedPreferences prefs() {
        return VccAppControl.appContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    // "" when unset.
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // false when unset.
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // 0 when unset.
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }
}
