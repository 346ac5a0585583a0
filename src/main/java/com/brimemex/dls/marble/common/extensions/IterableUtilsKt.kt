/*
 * Extension helpers that test only the first element, collect all matching elements, or find the
 * first matching index. When nothing matches, they fall back to 0, the last index, or null.
 */
package com.brimemex.dls.marble.common.extensions

// 如果第一个元素满足条件则返回列表除第一项以外的所有元素
fun <T> Iterable<T>.dropFirstIfMatches(predicate: (T) -> Boolean): List<T> {
    val f = firstOrNull()
    // A null first element is never passed to the predicate. For example, [3, 4, 5] with it > 2
    // gives [4, 5], and with it > 9 gives all three elements.
    return if (f != null && predicate(f)) drop(1)
    else toList()
}

// 返回所有符合条件的项，若无则返回null
fun <T> Iterable<T>.filterOrNull(predicate: (T) -> Boolean): List<T>? {
    var list:ArrayList<T> = arrayListOf()
    forEach {
        if (predicate(it)) {
            list.add(it)
        }
    }
    // No matches returns null rather than an empty list, so callers can use ?: or null checks.
    return if (list.isEmpty()){
        null
    }else list
}

// 返回第一个符合条件项索引值，若无则返回0
inline fun <T> Iterable<T>.indexOfFirstOrZero(predicate: (T) -> Boolean): Int {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    return 0
}

// 返回第一个符合条件项索引值，若无则返回列表最后一项的索引
inline fun <T> Iterable<T>.indexOfFirstOrLast(predicate: (T) -> Boolean): Int {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    // On an empty iterable this returns -1. For three items with no match it returns 2.
    return toList().size - 1
}

// 返回第一个符合条件项索引值，若无则返回null
inline fun <T> Iterable<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    return null
}
