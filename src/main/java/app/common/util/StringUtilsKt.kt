/*
 * Small String helpers for shortening text and preparing sized image URLs.
 */
package app.common.util

import image3.ImageUrlBuilder

/**
 * 给定字符串[length]长度，超过直接短,加...代替
 */
fun String.truncate(length: Int): String {
    return if (this.length > length) substring(0, length) + "..." else this
}
fun String.buildSizedUrl(width: Int, height: Int): String {
    return ImageUrlBuilder.from(withHttpScheme()).width(width).height(height).crop(true).build()
}
fun String.withHttpScheme(): String {
    return if (startsWith("//")) "https:$this" else this
}
