// Stand-in for AndroidX ServiceCompat.startForeground on API 34+, where a foreground service names its type.
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundHelper {
    public static void start(Service service, Notification notification) {
        service.startForeground(2000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }
}
