package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Small helpers; an instance is the app's request queue, running each request on one background thread. */
public class CommonUtils {
    public static CommonUtils queue;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static boolean isEmpty(Object[] values) {
        return values == null || values.length == 0;
    }

    public static synchronized CommonUtils requestQueue(Context context) {
        if (queue == null) {
            queue = new CommonUtils();
        }
        return queue;
    }

    public void add(Runnable request) {
        executor.execute(request);
    }
}
