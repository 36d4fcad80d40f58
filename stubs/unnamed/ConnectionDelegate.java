// Stand-in for the ads SDK's play-services client's connection-failed listener.
package unnamed;

public interface ConnectionDelegate {
    void clearPending(ConnectionError error);
}
