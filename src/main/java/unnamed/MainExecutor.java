package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread. */
public class MainExecutor extends HandlerExecutor {
    public MainExecutor() {
        super(new Handler(Looper.getMainLooper()), 0);
    }
}
