// Stand-in for the ads SDK's debug-logging flags and their lock.
package unnamed;

public final class AdDebugFlags {
    public static final Object lock = new Object();
    public static boolean loaded;
    public static boolean enabled;
}
