/*
 * decrypt treats the first 16 bytes as the IV and the rest as ciphertext. It derives a 32-byte AES
 * key by hashing the given key bytes, and returns the plaintext or null on any failure.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-256-CBC with the key's SHA-256 as key; the data starts with the 16-byte IV. */
public final class CipherUtils {
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");
            cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(Arrays.copyOf(data, 16)));
            // Input shorter than 16 bytes gives a negative length, which Cipher rejects with
            // IllegalArgumentException, so that case also returns null.
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
