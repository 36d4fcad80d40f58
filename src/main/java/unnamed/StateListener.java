package unnamed;

/** Told by HtmlText each time the connection state changes. */
public interface StateListener {
    void onStateChanged(String state);
}
