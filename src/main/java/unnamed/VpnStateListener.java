package unnamed;

/** Receives each state message VpnStatus publishes. */
public interface VpnStateListener {
    void onLogMessage(String message);
}
