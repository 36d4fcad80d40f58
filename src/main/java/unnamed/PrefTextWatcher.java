package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Saves a field's text under its settings key as it is typed. */
public class PrefTextWatcher implements TextWatcher {
    public final BaseActivity activity;
    public final String key;

    public PrefTextWatcher(BaseActivity activity, String key) {
        this.activity = activity;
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
        activity.settings.putString(key, s.toString());
    }
}
