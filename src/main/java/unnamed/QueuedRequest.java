/*
 * Fetches a URL's body as UTF-8 text on whatever thread runs it. It records either the text or the
 * IOException in a NetResponse, then hands the request and response to
 * TaggedWrapper.executeResponse with a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** An HTTP GET run on the queue's worker thread, its answer handed to the main thread. */
public abstract class QueuedRequest extends NetRequest implements Runnable {
    public final String url;

    public QueuedRequest(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        NetResponse response = new NetResponse();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // HttpURLConnection throws from getInputStream for error statuses such as 404, so
            // those end up in error, not result.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                response.result = body.toString(StandardCharsets.UTF_8);
            } finally {
                // Disconnect runs even when reading fails.
                connection.disconnect();
            }
        } catch (IOException e) {
            response.error = e;
        }
        new TaggedWrapper(new Handler(Looper.getMainLooper()), 0).executeResponse(this, response, null);
    }
}
