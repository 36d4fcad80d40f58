// Stand-in for the ads SDK's debug-flag refresh: reads the debug-logging setting again (none on this host).
package unnamed;

import android.content.Context;

public final class AdDebugSettings {
    public static void reload(Context context) {
        synchronized (AdDebugFlags.lock) {
            AdDebugFlags.loaded = true;
        }
    }
}
