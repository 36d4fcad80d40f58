// Stand-in for the consent SDK's form-error listener and its precondition failures.
package unnamed;

public final class KindCallback {
    public final CompositeCallbackHandler handler;
    public final int kind;
    public ConsentError error;

    public KindCallback(CompositeCallbackHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void onError(ConsentError error) {
        this.error = error;
    }

    public static void reportAlreadySet() {
        throw new IllegalStateException();
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
