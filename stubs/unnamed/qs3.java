// Stand-in for the ads SDK's debug-logging flags and their lock.
package unnamed;

public final class qs3 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
