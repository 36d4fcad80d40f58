package unnamed;

/** The one failure helper: a required value or view is missing. */
public final class Checks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static boolean isBusy() {
        return false;
    }
}
