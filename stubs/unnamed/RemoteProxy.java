// Stand-in for the ads SDK's play-services binder proxy base.
package unnamed;

import android.os.IBinder;

public class RemoteProxy {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
