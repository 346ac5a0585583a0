package app.util5

import android.os.Build
import android.text.Html
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Every Base64 helper except encodeBase64UrlSafe uses NO_WRAP, so the encoders add no line breaks.
 */
object Base64Utils2 {
    /**
     * Base64解码（解码为字节数组）
     */
    @JvmStatic
    fun decodeBase64(data: String?): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    /**
     * Base64解码（解码为字节数组）
     */
    @JvmStatic
    fun decodeBase64Bytes(data: ByteArray?): ByteArray = Base64.decode(data, Base64.NO_WRAP)

    /**
     * Base64编码（返回字节数组）
     */
    @JvmStatic
    fun encodeBase64Bytes(data: String): ByteArray {
        return encodeBase64(data.toByteArray(Charsets.UTF_8))
    }

    /**
     * Base64编码（返回字节数组）
     */
    @JvmStatic
    fun encodeBase64(data: ByteArray?): ByteArray = Base64.encode(data, Base64.NO_WRAP)

    /**
     * Base64编码（返回 String）
     */
    @JvmStatic
    fun encodeBase64ToString(data: ByteArray?): String = Base64.encodeToString(data, Base64.NO_WRAP)

    /**
     * URL安全的 Base64编码（返回字节数组）
     */
    @JvmStatic
    fun encodeBase64UrlSafe(data: String): ByteArray {
        // NO_WRAP is not set here, so the output gets line breaks and a trailing newline, and it
        // keeps '=' padding.
        return Base64.encode(data.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
    }

    /**
     * HTML 转文本
     * @param html
     */
    @JvmStatic
    fun htmlToText(html: String?): String {
        // The two-argument fromHtml needs API 24, and FROM_HTML_MODE_LEGACY keeps the older call's
        // output.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html).toString()
        }
    }

    /**
     * 转义文本中的 HTML 字符
     * @param html
     */
    @JvmStatic
    fun escapeHtml(html: String): String {
        return Html.escapeHtml(html)
    }

    /**
     * URL解码
     * @param text 编码后的文本
     * @param charset 字符编码（默认 UTF-8）
     * @return 解码后的文本，失败返回原文本
     */
    @JvmStatic
    @JvmOverloads
    fun urlDecode(text: String, charset: String? = "UTF-8"): String {
        return try {
            // An unsupported charset or a malformed '%' escape falls back to the input.
            URLDecoder.decode(text, charset)
        } catch (e: UnsupportedEncodingException) {
            text
        } catch (e: IllegalArgumentException) {
            text
        }
    }


    /**
     * URL编码
     * @param text 原始文本
     * @param charset 字符编码（默认 UTF-8）
     * @return 编码后的文本，失败返回原文本
     */
    @JvmStatic
    @JvmOverloads
    fun urlEncode(text: String, charset: String? = "UTF-8"): String {
        return try {
            // This is form encoding, so spaces become '+', not %20.
            URLEncoder.encode(text, charset)
        } catch (e: UnsupportedEncodingException) {
            text
        }
    }

}
