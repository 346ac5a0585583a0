/*
 * Encrypts and decrypts byte arrays with DES, using a key made from the bytes of a string in the
 * platform default charset. Both methods build the key and the cipher the same way, so data
 * encrypted with one key string decrypts with the same string. encryptDes prints any failure and
 * returns null, while decryptDes lets its checked exceptions reach the caller.
 */
package util2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesUtils {
    public static byte[] encryptDes(byte[] data, String key) {
        try {
            SecureRandom secureRandom = new SecureRandom();
            // DESKeySpec uses only the first 8 key bytes: fewer than 8 throws InvalidKeyException,
            // which becomes null here, and bytes after the eighth do not change the key.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            // The bare algorithm name leaves the mode and padding to the provider's default for
            // DES.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, secureRandom);
            return cipher.doFinal(data);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptDes(byte[] data, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom secureRandom = new SecureRandom();
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        // The same transformation string as encryptDes lets this call strip the padding added
        // there. A wrong key or damaged data typically surfaces as BadPaddingException.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, secureRandom);
        return cipher.doFinal(data);
    }
}
