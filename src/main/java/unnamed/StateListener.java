package unnamed;

/** Told by VpnStatus each time the connection state changes. */
public interface StateListener {
    void onStateChanged(String state);
}
