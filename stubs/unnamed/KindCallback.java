// Stand-in for the consent SDK's form-error listener and its precondition failures.
package unnamed;

public final class KindCallback {
    public KindCallback(CompositeCallbackHandler handler, int kind) {
    }

    /** The app's listener logs the failed form load. */
    public void onConsentFormLoadFailure(ConsentError error) {
        Logger.debug(error.code + ": " + error.message);
    }

    public static void reportAlreadySet() {
        throw new IllegalStateException();
    }

    public static void reportIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
