/*
 * Peeks at up to 16 code points from a copy of the first 64 bytes, leaving the receiver unread,
 * and returns false on any control character that is not whitespace.
 */
package app.text3

import okio.Buffer
import java.io.EOFException

fun Buffer.isPrintableText(): Boolean {
    return try {
        val prefix = Buffer()
        copyTo(prefix, 0, size.coerceAtMost(64))

        repeat(16) {
            if (prefix.exhausted()) return true // 读取了全部内容，没有发现非打印字符

            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false // 发现非打印字符
            }
        }
        true // 检查了16次，没有发现非打印字符

    } catch (e: EOFException) {
        // A multibyte code point cut by the 64-byte limit can end in EOFException here, and that
        // counts as not text.
        false // 读取过程中发生异常
    }
}
