// Stand-in for the ads SDK's play-services telemetry client.
package unnamed;

public final class ClientRequest implements ClientManager {
    public final ClientStub service;

    public ClientRequest(ClientStub service) {
        this.service = service;
    }

    @Override
    public RemoteProxy getService() {
        return service;
    }
}
