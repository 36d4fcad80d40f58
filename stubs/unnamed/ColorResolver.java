// Stand-in for AndroidX ContextCompat.getColor.
package unnamed;

import android.content.Context;

public class ColorResolver {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
