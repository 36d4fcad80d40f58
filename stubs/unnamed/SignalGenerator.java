// Stand-in for the ads SDK's signal generator: no webview; a retry is only counted.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalGenerator {
    public final Context context;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int retries;

    public SignalGenerator(Context context) {
        this.context = context;
    }

    public void retryInitialization() {
        retries++;
    }
}
