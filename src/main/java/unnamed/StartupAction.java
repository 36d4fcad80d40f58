package unnamed;

import siam.pro.net.MainApplication;

/** Kind 5: the app's start-up step, handing the application context to the permission requests. */
public class StartupAction implements Runnable {
    public final MainApplication app;

    public StartupAction(MainApplication app, int kind) {
        this.app = app;
    }

    @Override
    public void run() {
        PermissionContext.appContext = app.getApplicationContext();
    }
}
