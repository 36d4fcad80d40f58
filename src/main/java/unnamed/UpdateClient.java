package unnamed;

import android.content.Context;

/** Stand-in for the store's update service: every request answers that no update is available. */
public class UpdateClient {
    public final Context context;

    public UpdateClient(Context context) {
        this.context = context;
    }

    public PendingTask requestUpdateInfo() {
        return new PendingTask(Boolean.FALSE);
    }
}
