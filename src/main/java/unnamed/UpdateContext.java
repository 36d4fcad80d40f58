/*
 * Wraps an Android Context so UpdateProviderRef can build the update client from it.
 */
package unnamed;

import android.content.Context;

public class UpdateContext {
    public final Context context;

    public UpdateContext(Context context) {
        this.context = context;
    }
}
