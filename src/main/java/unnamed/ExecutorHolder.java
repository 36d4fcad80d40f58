/*
 * Holds a single shared MainExecutor, created when this class loads.
 */
package unnamed;

public final class ExecutorHolder {
    public static final MainExecutor MAIN = new MainExecutor();
}
