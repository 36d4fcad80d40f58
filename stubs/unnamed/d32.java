// Stand-in for the ads SDK's debug-flag refresh: reads the debug-logging setting again (none on this host).
package unnamed;

import android.content.Context;

public final class d32 {
    public static void E(Context context) {
        synchronized (qs3.b) {
            qs3.c = true;
        }
    }
}
