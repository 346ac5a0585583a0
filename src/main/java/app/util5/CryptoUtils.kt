/*
 * Wraps the JDK's MessageDigest and Cipher behind static entry points for hashing and symmetric
 * encryption. Every hash goes through digest, and the hex and String variants only convert the
 * input with UTF-8 toByteArray and the output with HexUtils. Every encrypt and decrypt helper goes
 * through cipher, which pairs an algorithm constant with one of the three transformation fields
 * and returns null on any failure. Base64 and hex variants decode before decrypting or encode
 * after encrypting. File hashing maps the file into memory instead of streaming it.
 */
package app.util5

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic

object CryptoUtils {
    const val TRIPLE_DES_ALGORITHM = "DESede"

    const val DES_ALGORITHM = "DES"

    const val AES_ALGORITHM = "AES"

    /**
     * Global mutable state: reassigning it changes the transformation for every later encryptDes
     * and decryptDes call from any caller, and its algorithm must still match the DES key, or init
     * fails and cipher returns null.
     */
    var desTransformation = "DES/ECB/NoPadding"

    var tripleDesTransformation = "DESede/ECB/NoPadding"

    /**
     * AES works on 16-byte blocks, so under NoPadding a 32-byte input encrypts to 32 bytes, while
     * a 20-byte input makes doFinal throw and the call return null.
     */
    var aesTransformation = "AES/ECB/NoPadding"

    /**转换 绝对路径*/
    @JvmStatic
    fun md5FilePath(filePath: String?): ByteArray? {
        return md5File(File(filePath))
    }

    /**转换 File*/
    @JvmStatic
    fun md5HexFile(file: File): String {
        // Returns an empty string rather than null when md5File fails; md5File runs once for this
        // check and again for the value.
        return if (md5File(file) != null) {
            val data = md5File(file)
            HexUtils.bytesToHex(data!!)
        } else {
            ""
        }
    }

    /**转换 绝对路径*/
    @JvmStatic
    fun md5HexFilePath(filePath: String?): String {
        return md5HexFile(File(filePath))
    }

    @JvmStatic
    fun md5HexString(data: String): String {
        return md5Hex(data.toByteArray())
    }

    /** @param salt 加密因子*/
    @JvmStatic
    fun md5HexStringSalted(data: String, salt: String): String {
        // The salt is appended as text before hashing, so data "ab" with salt "cd" hashes "abcd",
        // the same as data "a" with salt "bcd".
        return HexUtils.bytesToHex(md5(data + salt))
    }

    @JvmStatic
    fun md5Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(md5(data))
    }

    /** @param salt 加密因子*/
    @JvmStatic
    fun md5HexBytesSalted(data: ByteArray, salt: ByteArray): String {
        // Data comes first and salt after it: 3 data bytes and 2 salt bytes give a 5-byte buffer
        // with the salt at indexes 3 and 4.
        val buf = ByteArray(data.size + salt.size)
        System.arraycopy(data, 0, buf, 0, data.size)
        System.arraycopy(salt, 0, buf, data.size, salt.size)
        return HexUtils.bytesToHex(md5(buf))
    }

    @JvmStatic
    fun sha1(data: ByteArray?): ByteArray {
        return digest(data, "SHA-1")
    }

    @JvmStatic
    fun sha1HexString(data: String): String {
        return sha1Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha1Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(sha1(data))
    }

    @JvmStatic
    fun sha224(data: ByteArray?): ByteArray {
        return digest(data, "SHA-224")
    }

    @JvmStatic
    fun sha224HexString(data: String): String {
        return sha224Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha224Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(sha224(data))
    }

    @JvmStatic
    fun sha256(data: ByteArray?): ByteArray {
        return digest(data, "SHA-256")
    }

    @JvmStatic
    fun sha256HexString(data: String): String {
        return sha256Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha256Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(sha256(data))
    }

    @JvmStatic
    fun sha384(data: ByteArray?): ByteArray {
        return digest(data, "SHA-384")
    }

    @JvmStatic
    fun sha384HexString(data: String): String {
        return sha384Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha384Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(sha384(data))
    }

    @JvmStatic
    fun sha512(data: ByteArray?): ByteArray {
        return digest(data, "SHA-512")
    }

    @JvmStatic
    fun sha512HexString(data: String): String {
        return sha512Hex(data.toByteArray())
    }

    @JvmStatic
    fun sha512Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(sha512(data))
    }

    @JvmStatic
    fun cipher(
        data: ByteArray?,
        key: ByteArray?,
        algorithm: String?,
        transformation: String?,
        encrypt: Boolean
    ): ByteArray? {
        // Builds a raw key for the named algorithm, resolves the transformation and processes the
        // whole input in one doFinal call. Any Throwable is printed and becomes null, so a wrongly
        // sized key (an AES key must be 16, 24 or 32 bytes), an unknown transformation or a bad
        // input length all look the same to callers.
        return try {
            val secretKey = SecretKeySpec(key, algorithm)
            val cipher = Cipher.getInstance(transformation)
            cipher.init(if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE, secretKey, SecureRandom())
            cipher.doFinal(data)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun decryptTripleDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipher(data, key, TRIPLE_DES_ALGORITHM, tripleDesTransformation, false)
    }

    @JvmStatic
    fun decryptAes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipher(data, key, AES_ALGORITHM, aesTransformation, false)
    }

    @JvmStatic
    fun decryptAesFromBase64(
        data: ByteArray?,
        key: ByteArray?
    ): ByteArray? {
        return decryptAes(Base64Utils2.decodeBase64Bytes(data), key)
    }

    @JvmStatic
    fun decryptDesFromBase64(data: ByteArray?, key: ByteArray?): ByteArray? {
        return decryptDes(Base64Utils2.decodeBase64Bytes(data), key)
    }

    @JvmStatic
    fun decryptTripleDesFromBase64(
        data: ByteArray?,
        key: ByteArray?
    ): ByteArray? {
        return decryptTripleDes(Base64Utils2.decodeBase64Bytes(data), key)
    }

    @JvmStatic
    fun decryptDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipher(data, key, DES_ALGORITHM, desTransformation, false)
    }

    @JvmStatic
    fun decryptTripleDesHex(hexString: String?, key: ByteArray?): ByteArray? {
        // hexString must be non-null: the !! throws NullPointerException before cipher is reached,
        // unlike a bad key, which gives null.
        return decryptTripleDes(HexUtils.hexToBytes(hexString!!), key)
    }

    @JvmStatic
    fun decryptAesHex(hexString: String?, key: ByteArray?): ByteArray? {
        return decryptAes(HexUtils.hexToBytes(hexString!!), key)
    }

    @JvmStatic
    fun decryptDesHex(hexString: String?, key: ByteArray?): ByteArray? {
        return decryptDes(HexUtils.hexToBytes(hexString!!), key)
    }

    @JvmStatic
    fun encryptTripleDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipher(data, key, TRIPLE_DES_ALGORITHM, tripleDesTransformation, true)
    }

    @JvmStatic
    fun encryptTripleDesBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return Base64Utils2.encodeBase64(encryptTripleDes(data, key))
    }

    @JvmStatic
    fun encryptTripleDesHex(data: ByteArray?, key: ByteArray?): String {
        // The !! turns any cipher failure into a NullPointerException, so the hex encrypt helpers
        // throw where encryptTripleDes would return null.
        return HexUtils.bytesToHex(encryptTripleDes(data, key)!!)
    }

    @JvmStatic
    fun encryptAes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipher(data, key, AES_ALGORITHM, aesTransformation, true)
    }

    @JvmStatic
    fun encryptAesBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return Base64Utils2.encodeBase64(encryptAes(data, key))
    }

    @JvmStatic
    fun encryptAesHex(data: ByteArray?, key: ByteArray?): String {
        return HexUtils.bytesToHex(encryptAes(data, key)!!)
    }

    fun digest(data: ByteArray?, algorithm: String): ByteArray {
        return try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            messageDigest.update(data)
            messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw IllegalStateException("Digest algorithm not available: $algorithm", e)
        }
    }

    @JvmStatic
    fun encryptDes(data: ByteArray?, key: ByteArray?): ByteArray? {
        return cipher(data, key, DES_ALGORITHM, desTransformation, true)
    }

    @JvmStatic
    fun encryptDesBase64(data: ByteArray?, key: ByteArray?): ByteArray {
        return Base64Utils2.encodeBase64(encryptDes(data, key))
    }

    @JvmStatic
    fun encryptDesHex(data: ByteArray?, key: ByteArray?): String {
        return HexUtils.bytesToHex(encryptDes(data, key)!!)
    }

    @JvmStatic
    fun md2(data: ByteArray?): ByteArray {
        return digest(data, "MD2")
    }

    @JvmStatic
    fun md2HexString(data: String): String {
        return md2Hex(data.toByteArray())
    }

    @JvmStatic
    fun md2Hex(data: ByteArray?): String {
        return HexUtils.bytesToHex(md2(data))
    }

    @JvmStatic
    fun md5(data: String): ByteArray {
        return md5(data.toByteArray())
    }

    @JvmStatic
    fun md5(data: ByteArray?): ByteArray {
        return digest(data, "MD5")
    }

    /**
     * Maps the file read-only from offset 0 to its current length and feeds the mapped buffer to
     * one MD5 digest. A missing file raises FileNotFoundException, which is an IOException, so the
     * result is null; an empty file gives the MD5 of empty input.
     */
    @JvmStatic
    fun md5File(file: File): ByteArray? {
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(file)
            val fcin = fis.channel
            val fsize = file.length()
            val byteBuffer: MappedByteBuffer = fcin.map(FileChannel.MapMode.READ_ONLY, 0, fsize)
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(byteBuffer)
            messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            // Runs on every path, and runCatching swallows close errors so they never replace the
            // digest or the null result.
            runCatching { fis?.close() }
        }
    }
}
