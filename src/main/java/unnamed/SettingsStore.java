/*
 * Wraps the context's default preferences. getInt yields -1 for a missing key, and each put writes
 * one value and applies it without waiting for the disk.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** App settings over the default SharedPreferences file, shared by the screens and services. */
public class SettingsStore {
    public final PreferenceStore prefs;

    public SettingsStore(Context context) {
        prefs = new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public boolean contains(String key) {
        return prefs.shared.contains(key);
    }

    public int getInt(String key) {
        return prefs.shared.getInt(key, -1);
    }

    /**
     * Takes the value before the key, unlike putBoolean and putString.
     */
    public void putInt(int value, String key) {
        prefs.shared.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.shared.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.shared.edit().putString(key, value).apply();
    }
}
