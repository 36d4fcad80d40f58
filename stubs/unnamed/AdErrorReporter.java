// Stand-in for the ads SDK's error reporter: logs instead of reporting to a server.
package unnamed;

public final class AdErrorReporter {
    public void report(String where, Throwable error) {
        Logger.debug(where + ": " + error);
    }
}
