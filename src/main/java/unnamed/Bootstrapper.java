/*
 * Registers itself for activity lifecycle callbacks before running the start-up action, so any
 * activity that action starts is already tracked. Each resume stores that activity in
 * app.activity. A destroy clears the field only if it still points at the destroyed activity. The
 * remaining callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import siam.pro.net.MainApplication;

/** Runs the start-up action and keeps MainApplication.activity on the activity in front. */
public class Bootstrapper implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final MainApplication app;

    public Bootstrapper(Application application, MainApplication app) {
        this.application = application;
        this.app = app;
    }

    public void start(Runnable action) {
        application.registerActivityLifecycleCallbacks(this);
        action.run();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // If A resumes, then B resumes, then A is destroyed, app.activity stays B because A no
        // longer matches.
        if (app.activity == activity) {
            app.activity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
