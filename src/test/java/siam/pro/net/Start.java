/*
 * A diagnostic test that boots the app, runs MainActivity through setup, and prints either success
 * or the root cause of the failure with the first frame inside the app package. It then prints the
 * visible view tree, whether or not setup completed.
 */
package siam.pro.net;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import siam.pro.net.ui.activity.MainActivity;

/** The start: boots MainApplication, starts MainActivity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Any Throwable is caught so the screen is still printed; the cause chain is followed to
        // its deepest element.
        try {
            controller.setup();
            System.out.println("MainActivity started");
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            System.out.println("onCreate stopped: " + cause);
            for (StackTraceElement frame : cause.getStackTrace()) {
                if (frame.getClassName().startsWith("siam.pro.net")) {
                    System.out.println("  at " + frame);
                    break;
                }
            }
        }
        System.out.println("The screen shows:");
        // The activity instance exists even when setup failed partway, so whatever was built is
        // printed.
        print(controller.get().getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        String id = "";
        try {
            // Ids missing from the resource table make getResourceEntryName throw a
            // RuntimeException, and then the raw number is printed.
            if (view.getId() > 0) id = " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = " #" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither id nor text prints no line, but its children are still visited.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + name + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
