/*
 * Each getter passes its default straight to the SharedPreferences file, which returns it when the
 * key is absent. edit hands out a new PreferenceEditor around a fresh editor on each call.
 */
package unnamed;

import android.content.SharedPreferences;

/** The app's preferences file, read by key with a default. */
public class PreferenceStore {
    public final SharedPreferences shared;

    public PreferenceStore(SharedPreferences shared) {
        this.shared = shared;
    }

    public String getString(String key, String def) {
        return shared.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return shared.getBoolean(key, def);
    }

    public long getLong(String key, long def) {
        return shared.getLong(key, def);
    }

    public PreferenceEditor edit() {
        return new PreferenceEditor(shared.edit());
    }
}
