// Stand-in for AppCompat's ViewUtils: the looked-up hidden computeFitSystemWindows method.
package unnamed;

import java.lang.reflect.Method;

public class FitWindowsCompat {
    public static boolean lookupAttempted;
    public static Method fitSystemWindowsMethod;
}
