/*
 * Removes one pair of enclosing double quotes: "\"a\"" becomes "a", while a lone "\"" stays
 * unchanged.
 */
package app.util2

/**
 * String 扩展函数
 */

// 移除字符串两端的双引号，如果有的话
public fun String.unquote(): String {
    return if (length > 1 && this[0] == '"' && this[lastIndex] == '"') {
        substring(1, lastIndex)
    } else {
        this
    }
}
