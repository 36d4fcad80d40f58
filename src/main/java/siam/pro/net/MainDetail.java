package siam.pro.net;

/**
 * Declares three static native methods that return strings from native code.
 */
public class MainDetail {
    public static native String a();
    public static native String b();
    public static native String c();
}
