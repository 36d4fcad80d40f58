// Stand-in for the ads SDK's remote load callback.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface CallbackProxy {
    void onLoadFailure(Bundle error) throws RemoteException;
}
