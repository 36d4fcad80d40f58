// Stand-in for the ads SDK's remote overlay host.
package unnamed;

import android.os.RemoteException;

public interface AdOverlayHost {
    WrappedObject getWrappedContext() throws RemoteException;

    void setWrappedView(WrappedObject view) throws RemoteException;
}
