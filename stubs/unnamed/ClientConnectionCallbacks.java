// Stand-in for the ads SDK's play-services client's connection-failed callback.
package unnamed;

public interface ClientConnectionCallbacks {
    void clearPending(ConnectionError error);
}
