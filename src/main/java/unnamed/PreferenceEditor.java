/*
 * Wraps a SharedPreferences editor. putLong returns this so writes can be chained, and nothing is
 * saved until apply queues them.
 */
package unnamed;

import android.content.SharedPreferences;

public class PreferenceEditor {
    public final SharedPreferences.Editor editor;

    public PreferenceEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public PreferenceEditor putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public void apply() {
        editor.apply();
    }
}
