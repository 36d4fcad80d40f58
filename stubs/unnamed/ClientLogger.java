// Stand-in for the ads SDK's client logger: keeps each entry instead of sending it.
package unnamed;

import java.util.ArrayList;

public final class ClientLogger {
    public final ArrayList<String> entries = new ArrayList<>();

    public void logEntry(int code, long elapsedMillis, Throwable error, String detail, String message) {
        entries.add(code + " " + elapsedMillis + " " + message);
    }

    public void logDuration(int code, long elapsedMillis) {
        entries.add(code + " " + elapsedMillis);
    }
}
