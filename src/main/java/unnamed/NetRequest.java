package unnamed;

import android.util.Log;

/** A request the queue delivers on the main thread: answer or error. */
public abstract class NetRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;

    public void addMarker(String marker) {
        Log.v(Logger.TAG, marker);
    }

    public abstract void deliverResponse(Object result);

    public abstract void deliverError(Exception error);
}
