// Stand-in for the ads SDK's remote init service: keeps the init listener, no remote side.
package unnamed;

import android.os.RemoteException;

public final class RemoteService {
    public InitListener listener;

    public void setInitListener(InitListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void sendRequestInfo(AdRequestInfo info) throws RemoteException {
    }
}
