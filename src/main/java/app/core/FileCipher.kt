/*
 * Decrypts AES data into a file, taking its input from either a source file or an open stream.
 * Both methods use the password's bytes directly as the key and read the input in 1024-byte
 * chunks. Each chunk is written through a CipherOutputStream, whose close completes the final
 * block. Both methods close the input and output in a finally block.
 */
package app.core

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object FileCipher {

    fun decryptFile(sourceFile: File, desFile: File, password: String) {
        val cipher = Cipher.getInstance("AES")
        // Because the password bytes are the raw key, AES accepts only passwords that encode to
        // 16, 24 or 32 bytes. Any other length fails here before a file is opened.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(password.toByteArray(), "AES"))
        val `is` = FileInputStream(sourceFile)
        // If the destination cannot be opened, the already-open input is closed before the
        // exception is rethrown.
        val os = try { FileOutputStream(desFile) } catch (e: Exception) { `is`.close(); throw e }
        val co = CipherOutputStream(os, cipher)
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        try {
            var len: Int
            // read returns -1 at the end of the input, which ends the loop.
            while (`is`.read(buffer).also { len = it } > 0) co.write(buffer, 0, len)
        } catch (e: Exception) {
            throw e
        } finally {
            `is`.close()
            // Closing the cipher stream finishes decryption and closes the underlying file stream.
            co.close()
        }
    }

    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun decryptStream(`is`: InputStream, desFile: File, password: String) {
        val cipher = Cipher.getInstance("AES")
        if (desFile.exists()) {
            desFile.delete()
        }
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(password.toByteArray(), "AES"))
        val os = FileOutputStream(desFile)
        val co = CipherOutputStream(os, cipher)
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        try {
            var len: Int
            while (`is`.read(buffer).also { len = it } > 0) {
                co.write(buffer, 0, len)
            }
        } finally {
            // The caller's stream is closed here too, so it cannot be reused after this call.
            `is`.close()
            co.close()
        }
    }
}
