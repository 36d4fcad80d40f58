// Stand-in for Tink's EngineWrapper role: creates a cipher by name.
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object createCipher(String name) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
