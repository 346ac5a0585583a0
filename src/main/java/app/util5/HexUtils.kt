/*
 * Converts byte arrays to uppercase hex text and back, formats byte counts with binary units,
 * reads input streams into memory and parses integers leniently. bytesToHex looks up the shared
 * HEX_CHARS table, while hexToBytes sends each pair of characters through hexDigitValue.
 * readStreamBytes wraps readStream and turns its null result into an exception. No state changes
 * between calls.
 */
package app.util5

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * Desc: 16进制转换类
 */
object HexUtils {

    /**
     * 用于建立十六进制字符的输出的大写字符数组
     */
    @JvmField
    val HEX_CHARS = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'
    )

    /**
     * 转换内容单位
     * @param length
     * @return
     */
    @JvmStatic
    fun formatSize(length: Long): String = if (length < 0) {
        "shouldn't be less than zero!"
    } else if (length < 1024) {
        // The limits are powers of 1024, so 1536 fails the first test and prints as 1536/1024,
        // "1.500KB", using the default locale's decimal separator.
        String.format(Locale.getDefault(), "%.3fB", length.toDouble())
    } else if (length < 1048576) {
        String.format(Locale.getDefault(), "%.3fKB", length.toDouble() / 1024)
    } else if (length < 1073741824) {
        String.format(Locale.getDefault(), "%.3fMB", length.toDouble() / 1048576)
    } else {
        String.format(Locale.getDefault(), "%.3fGB", length.toDouble() / 1073741824)
    }

    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param bytes  字节数组
     * @return  十六进制字符串
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val r = CharArray(bytes.size shl 1)
        var i = 0
        var j = 0
        while (i < bytes.size) {
            val b = bytes[i].toInt()
            // The mask is applied before the shift, so a sign-extended negative byte still gives
            // an index from 0 to 15; byte 0xAB yields 'A' and then 'B'.
            r[j++] = HEX_CHARS[0xF0 and b ushr 4]
            r[j++] = HEX_CHARS[0x0F and b]
            ++i
        }
        return String(r)
    }

    /**
     * 将十六进制字符串转换成字节数组
     * @param hexString 十六进制字符串
     * @return 字节数组
     */
    @JvmStatic
    fun hexToBytes(hexString: String): ByteArray {
        val len = hexString.length
        // Each byte takes exactly two characters, so odd-length input is rejected before any
        // pairing.
        if (len % 2 != 0) {
            throw IllegalArgumentException("长度不是偶数")
        }
        //转成大写
        val hex = hexString.uppercase()
        // Uppercasing lets lowercase digits pass hexDigitValue, so "1f" decodes to byte 31; any
        // other character makes it throw.
        var c = hex.toCharArray()
        val b = ByteArray(len ushr 1)
        var i = 0
        while (i < len) {
            val v = (hexDigitValue(c[i]) shl 4) or hexDigitValue(c[i + 1])
            b[i shr 1] = v.toByte()
            i += 2
        }
        return b
    }

    /**
     * 将一个十六进制字符转换为对应的数值
     *
     * @param c 十六进制字符（'0'-'9' 或 'A'-'F'）
     *
     * @return 对应的数值，例如 'F' -> 15
     */
    fun hexDigitValue(c: Char): Int {
        if (c in '0'..'9') {
            return c.toInt() - '0'.toInt()
        }
        if (c in 'A'..'F') {
            return c.toInt() - 'A'.toInt() + 10
        }

        //不符合规则抛出异常
        throw IllegalArgumentException()
    }


    /**
     * 读取 InputStream 的方法
     * @param stream 数据流
     * @return 读取失败或数据流为空时返回 null
     */
    @JvmStatic
    fun readStream(stream: InputStream?): ByteArrayOutputStream? {
        var outPutStream: ByteArrayOutputStream? = null
        if (stream != null) {
            try {
                val output = ByteArrayOutputStream()
                val bytes = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte chunks until read returns -1; an IOException leaves the
                // result null, and the stream is still closed in finally.
                while (stream.read(bytes, 0, bytes.size).also { len = it } != -1) {
                    output.write(bytes, 0, len)
                }
                outPutStream = output
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                runCatching { stream.close() }
            }
        }
        return outPutStream
    }

    /**
     * 读取字节数组
     */
    @JvmStatic
    fun readStreamBytes(stream: InputStream?): ByteArray {
        // The !! turns readStream's null result, from a null stream or a read failure, into a
        // NullPointerException.
        return readStream(stream)!!.toByteArray()
    }

    /**
     * 解析int 如果为空或解析失败返回0，否则返回真实数
     * @param length
     * @return
     */
    @JvmStatic
    fun parseIntOrZero(length: String): Int {
        // Empty text, non-numeric text and values outside the Int range all give 0.
        return if (length.isEmpty()) 0 else try {
            length.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }
}
