package unnamed;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/** The notification permission answer: logged, the app runs either way. */
public class PermissionResultListener implements PermissionListener {
    @Override
    public void onPermissionGranted() {
        Logger.debug("permission granted");
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        Logger.debug("permission denied: " + deniedPermissions);
    }
}
