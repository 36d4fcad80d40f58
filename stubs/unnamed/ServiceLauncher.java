// Stand-in for AndroidX ContextCompat.startForegroundService.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceLauncher {
    public static void startForeground(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
