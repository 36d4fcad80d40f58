// Stand-in for the ads SDK's JS engine reference callback.
package unnamed;

public interface ReferenceCallback {
    void rejectReference();
}
