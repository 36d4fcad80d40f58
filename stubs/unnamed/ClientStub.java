// Stand-in for the ads SDK's play-services telemetry service proxy.
package unnamed;

import android.os.IBinder;

public final class ClientStub extends RemoteProxy {
    public ClientStub(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
