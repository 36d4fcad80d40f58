/*
 * Copies an array into a new, growable ArrayList; null input returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollectionUtils {
    public static ArrayList toList(Object[] values) {
        return values == null ? null : new ArrayList<>(Arrays.asList(values));
    }
}
