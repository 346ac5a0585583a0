/*
 * String helpers for link checks, text cleanup, directory creation, Base64 and handing links to
 * SchemeHandler.
 */
package com.brimemex.dls.marble.common.extensions

import android.graphics.Color
import android.util.Base64
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.router.SchemeHandler
import java.io.File
import kotlin.math.max

val String.startsWithHttp: Boolean
    inline get() = startsWith("http")

val String.startsWithContent: Boolean
    inline get() = startsWith("content")

/**
 * 是否为http开头，且不是图片、视频链接
 */
val String.isHttpNotMedia: Boolean
    inline get() {
        // Any http-prefixed string containing "img.example" or "video.example" counts as media.
        return startsWithHttp && !this.contains("img.example") && !this.contains("video.example")
    }

/**
 * 去掉所有标点符号和空格
 */
fun String.removePunctuation(): String {
    // Only these ASCII and full-width marks plus the ASCII space are removed. Tabs, newlines and
    // other symbols stay.
    val punctuationArray = arrayOf(
        ',',
        '.',
        '?',
        '，',
        '。',
        '？',
        '!',
        '！',
        '、',
        ':',
        '：',
        ';',
        '；',
        ' ',
        '(',
        ')',
        '（',
        '）',
        '[',
        ']',
        '{',
        '}',
        '-',
        '—'
    )

    val stringBuilder = StringBuilder()

    forEach {
        if (!punctuationArray.contains(it)) {
            stringBuilder.append(it)
        }
    }
    return stringBuilder.toString()
}

/**
 * 编辑距离算法
 * 计算得到两个字符串之间的相似程度
 */
fun String.similarity(target: String): Float {
    // 通过调用SpanTextUtils计算编辑距离
    val distance = SpanTextUtils.editDistance(this, target)
    // 计算出要比较字符串的最大长度
    val maxLength = max(this.length, target.length)
    // 两者的相似度为
    return 1 - distance / maxLength.toFloat()
}

/**
 * 若首字母满足条件舍去
 */
fun String.dropFirstIf(predicate: (Char) -> Boolean): String =
    if (predicate(this.first())) this.substring(1)
    else this

/**
 * 若尾字符满足条件则舍去
 */
fun String.dropLastIf(predicate: (Char) -> Boolean): String =
    if (predicate(this.last())) this.substring(0, this.length - 1)
    else this

/**
 * 获取颜色值
 */
fun String.parseColor(): Int = Color.parseColor(this)

/**
 * 创建目录，如果目录不存在，就创建目录
 */
fun String.createDirectories(): Boolean = runCatching {
    // Gives true when the path already exists, even if it is a file. Otherwise it gives the result
    // of mkdirs. Any exception gives false.
    val rootDir = File(this)
    if (!rootDir.exists()) rootDir.mkdirs() else true
}.getOrDefault(false)

fun String.base64Encode(): String {
    // The text is encoded as UTF-8 bytes. NO_WRAP keeps the output on one line. A failure gives
    // "".
    return runCatching { Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP) }.getOrDefault("")
}

/**
 * 处理链接跳转
 * @param sourceType 入口来源
 * @param defaultCallBack 链接为空时回调，此时返回 null
 */
fun String.handleLink(isZhike: Boolean = true, @SchemeHandler.SourceType sourceType: Int = 22, defaultCallBack: (() -> Unit)? = null): Boolean? {
    // An empty link only invokes the callback and gives null. Any other string gives
    // SchemeHandler's result.
    if (this.isEmpty()) {
        defaultCallBack?.invoke()
        return null
    }
    return SchemeHandler.getInstance().handleLink(this, isZhike, sourceType)
}
