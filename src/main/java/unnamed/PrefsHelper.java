/*
 * Looks up a string in the context's default preferences, giving an empty string when the key is
 * absent.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the default shared preferences. */
public final class PrefsHelper {
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
