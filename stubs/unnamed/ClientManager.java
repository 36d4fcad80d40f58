// Stand-in for the ads SDK's play-services client that holds a remote service.
package unnamed;

public interface ClientManager {
    RemoteProxy getService();
}
