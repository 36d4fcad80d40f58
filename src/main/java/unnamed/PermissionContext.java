package unnamed;

import android.content.Context;

/** The application context the permission requests use; set at app start. */
public final class PermissionContext {
    public static Context appContext;
}
