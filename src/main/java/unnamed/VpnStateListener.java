package unnamed;

/** Receives each state message HtmlText publishes. */
public interface VpnStateListener {
    void onLogMessage(String message);
}
