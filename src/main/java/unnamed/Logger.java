package unnamed;

import android.util.Log;

/** Log lines of the app and its inlined libraries under one tag. */
public final class Logger {
    public static final String TAG = "SiamProNet";

    public static void log(int priority) {
        Log.println(priority, TAG, "remote call failed");
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

    public static void logError() {
        Log.e(TAG, "remote call failed");
    }
}
