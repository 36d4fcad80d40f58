// Stand-in for the ads SDK's remote ad listener.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface ListenerProxy {
    void onFailedToLoad(Bundle error) throws RemoteException;
}
