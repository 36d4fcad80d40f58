// Stand-in for the ads SDK's event sent to a remote sink.
package unnamed;

import android.os.Bundle;

public final class RemoteEvent {
    public final String name;

    public RemoteEvent(String name) {
        this.name = name;
    }

    public Bundle toPayload() {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        return bundle;
    }
}
