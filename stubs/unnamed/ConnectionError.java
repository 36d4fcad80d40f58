// Stand-in for the ads SDK's play-services connection result.
package unnamed;

public final class ConnectionError {
    public final int code;

    public ConnectionError(int code) {
        this.code = code;
    }
}
