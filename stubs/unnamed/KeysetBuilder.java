// Stand-in for Tink's AndroidKeysetManager.Builder: the context, names and manager a keyset wrapper is built from.
package unnamed;

import android.content.Context;

public final class KeysetBuilder {
    public Context context;
    public String keysetName;
    public String prefName;
    public KeysetStore keysetManager;
}
