// Stand-in for the app store's update service: every request answers that no update is available.
package unnamed;

import android.content.Context;

public class UpdateClient {
    public UpdateClient(Context context) {
    }

    public PendingTask requestUpdateInfo() {
        return new PendingTask(Boolean.FALSE);
    }
}
