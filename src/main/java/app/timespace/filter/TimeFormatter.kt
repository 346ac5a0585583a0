/*
 * Turns date strings of the form year-month-day, with a leading minus for years before the common
 * era, into dotted display text. Also parses hex color strings and dash-separated color pairs into
 * ARGB Int values. formatTime relies on parseYear for both the sign and the numeric year.
 */
package app.timespace.filter

import kotlin.math.abs

/**
 * 时间格式化工具类
 *
 * 负责事件年份的格式化显示和颜色解析，提供：
 * - 年份格式化（输入 "196-08-04"）
 * - 颜色字符串解析（支持 6 位 RGB 和 8 位 ARGB 格式）
 * - 颜色范围解析（支持渐变色范围，如 "FF0000-00FF00"）
 */
object TimeFormatter {
    /**
     * 解析事件年份
     */
    fun formatTime(timeString: String): String {
        var str = timeString.trim()
        val year = parseYear(str)

        // 如果是负数（公元前），去掉第一个字符
        if (year < 0) {
            // Example: "-196-08-04" gives year -196 and str "196-08-04", which then yields
            // "196.08.04BC".
            str = str.substring(1)
        }

        if (str.isEmpty()) return ""

        val timeStrings = str.split("-")
        var month: String? = null
        var day: String? = null

        // A month of "00" also suppresses the day, so "1990-00-05" gives "1990".
        if (timeStrings.size > 1 && timeStrings[1] != "00") {
            month = timeStrings[1]
        }
        if (timeStrings.size > 2 && month != null && timeStrings[2] != "00") {
            day = timeStrings[2]
        }

        val result = StringBuffer().apply {
            append(abs(year)) // 使用绝对值确保年份为正数
            month?.let { append(".$it") }
            day?.let { append(".$it") }
            if (year < 0) { // 公元前标记
                append("BC")
            }
        }

        return result.toString()
    }

    /**
     * 解析年份
     */
    fun parseYear(timeString: String): Int {
        var result = 0
        val str = timeString.trim()

        if (str.isEmpty()) return result

        try {
            // 从下标 1 开始查找 '-'（跳过可能的负号）
            val btIndex = str.indexOf("-", 1)
            result = if (btIndex > 0) {
                str.substring(0, btIndex).toInt()
            } else {
                str.toInt()
            }
        } catch (e: Exception) {
            // 解析失败时返回默认值 0
        }

        // An unparsable year such as "abc" stays 0, and formatTime then prints "0".
        return result
    }

    /**
     * 解析颜色字符串为Int值
     */
    fun parseColor(colorStr: String): Int {
        var str = colorStr.trim()

        // 去除 '#' 前缀
        if (str.startsWith("#")) {
            str = str.substring(1)
        }

        // Non-hex text throws NumberFormatException here, before the length check.
        val color = str.toLong(16)

        // 如果是6位颜色码，添加alpha通道
        return when (str.length) {
            // Example: "#FF0000" becomes 0xFFFF0000.
            6 -> (color or 0xFF000000L).toInt()
            8 -> color.toInt()  // 已包含 alpha 通道
            else -> throw IllegalArgumentException("Unknown color")
        }
    }

    /**
     * 解析颜色范围字符串
     */
    fun parseColorRange(colorStrs: String): Pair<Int, Int> {
        val parts = colorStrs.split("-")
        return if (parts.size > 1) {
            // Parts after the second are ignored, and text without a dash yields the pair (-1,
            // -1).
            Pair(parseColor(parts[0]), parseColor(parts[1]))
        } else {
            Pair(-1, -1)
        }
    }
}
