// Stand-in for the ads SDK's task timer: started when made, stopped once.
package unnamed;

import android.os.SystemClock;

public final class TaskTimer {
    public final long startMillis = SystemClock.elapsedRealtime();
    public long elapsedMillis = -1;

    public TaskTimer(int id) {
    }

    public synchronized void stop() {
        if (elapsedMillis < 0) {
            elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
        }
    }
}
