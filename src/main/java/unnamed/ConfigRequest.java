package unnamed;

/** Fetches the remote config text; the answer goes to listener, an error to errorListener. */
public class ConfigRequest extends QueuedRequest {
    public final ConfigResponseHandler listener;
    public final ConfigResponseHandler errorListener;

    public ConfigRequest(String url, ConfigResponseHandler listener, ConfigResponseHandler errorListener) {
        super(url);
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void deliverResponse(Object result) {
        listener.onResponse((String) result);
    }

    @Override
    public void deliverError(Exception error) {
        errorListener.onErrorResponse(error);
    }
}
