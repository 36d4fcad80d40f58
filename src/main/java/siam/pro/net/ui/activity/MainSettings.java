/*
 * Builds the settings screen in code as one scrolling vertical list: a switch for each key in
 * SWITCH_KEYS, and a label and text field for each key in TEXT_KEYS. Each control starts from the
 * value in the shared SettingsStore preferences and writes back on every change, so there is no
 * save step.
 */
package siam.pro.net.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import siam.pro.net.MainApplication;
import siam.pro.net.R;

import unnamed.PrefTextWatcher;
import unnamed.SettingsStore;
import unnamed.StringObfuscator;

/** Settings screen for the settings whose defaults MainActivity writes: switches and text fields, saved as changed. */
public class MainSettings extends Activity {
    public static final long[] SWITCH_KEYS = {-2113740837094L, -2551827501286L, -58132999278822L, -59077892083942L};
    public static final long[] TEXT_KEYS = {-58291913068774L, -58437941956838L, -58541021171942L, -58635510452454L, -58811604111590L};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        SettingsStore store = MainApplication.settingsStore;
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (long id : SWITCH_KEYS) {
            String key = StringObfuscator.decode(id);
            Switch toggle = new Switch(this);
            toggle.setText(key);
            // A key with no stored value shows as off, and a text field with no stored value shows
            // empty.
            toggle.setChecked(store.prefs.getBoolean(key, false));
            toggle.setOnCheckedChangeListener((button, checked) -> store.putBoolean(key, checked));
            list.addView(toggle);
        }
        for (long id : TEXT_KEYS) {
            String key = StringObfuscator.decode(id);
            TextView label = new TextView(this);
            label.setText(key);
            EditText field = new EditText(this);
            field.setText(store.prefs.getString(key, ""));
            field.addTextChangedListener(new PrefTextWatcher(this, key));
            list.addView(label);
            list.addView(field);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
