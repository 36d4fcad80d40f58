// Stand-in for Tink's keyset manager: holds the keyset handle it manages.
package unnamed;

import java.security.GeneralSecurityException;

public final class KeysetStore {
    public final SharedHandle handle;

    public KeysetStore(SharedHandle handle) {
        this.handle = handle;
    }

    public SharedHandle getKeysetHandle() throws GeneralSecurityException {
        return handle;
    }
}
