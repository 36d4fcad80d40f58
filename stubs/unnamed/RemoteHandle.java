// Stand-in for the ads SDK's remote native ad image.
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

public interface RemoteHandle {
    WrappedObject getImageWrapper() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
