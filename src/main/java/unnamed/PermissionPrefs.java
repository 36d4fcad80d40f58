package unnamed;

import android.content.Context;

/** The application context the permission requests use; set at app start. */
public final class PermissionPrefs {
    public static Context appContext;
}
