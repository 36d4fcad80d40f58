/*
 * Writes a text field's whole content to the settings store after every edit, under the key given
 * at construction. The before-change and on-change hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import siam.pro.net.MainApplication;

/** Saves a field's text under its settings key as it is typed. */
public class PrefTextWatcher implements TextWatcher {
    public final String key;

    public PrefTextWatcher(Context context, String key) {
        this.key = key;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field stores an empty string rather than removing the key.
        MainApplication.settingsStore.putString(key, s.toString());
    }
}
