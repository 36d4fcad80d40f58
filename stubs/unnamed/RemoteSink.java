// Stand-in for the ads SDK's remote event sink.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteSink {
    void deliver(Bundle payload) throws RemoteException;
}
