// Stand-in for the ads SDK's load-failure callback.
package unnamed;

public interface MessageSink {
    void dispatchMessage(LoadError error);
}
