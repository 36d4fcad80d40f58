// Stand-in for AndroidX ContextCompat.getColor.
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ResourceCompat {
    public static int getColor(Context context, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(id) : context.getResources().getColor(id);
    }
}
