// Stand-in for Tink's EngineFactory for Cipher: a cipher by name from the default providers.
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherSource {
    public Object create(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(name);
    }
}
