// Stand-in for the ads SDK's event pinger: writes the event to the log instead of sending it.
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class EventReporter {
    @SafeVarargs
    public static void logEvent(Context context, String name, Pair<String, String>... params) {
        StringBuilder text = new StringBuilder(name);
        for (Pair<String, String> param : params) {
            text.append(' ').append(param.first).append('=').append(param.second);
        }
        Logger.debug(text.toString());
    }
}
