package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;

/** One TedPermission request: the app context, the listener and the permissions to ask for. */
public class PermissionRequestBuilder {
    public final Context context = PermissionContext.appContext;
    public PermissionResultListener listener;
    public String[] permissions;
    public boolean settingButton = true;
    public CharSequence deniedCloseText = context.getString(android.R.string.cancel);
    public CharSequence rationaleConfirmText = context.getString(android.R.string.ok);
    public int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
}
