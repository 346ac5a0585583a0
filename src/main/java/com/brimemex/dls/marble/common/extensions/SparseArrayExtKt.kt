/*
 * Helpers for sizing iterables, for reading SparseIntArray values without a default, and for
 * pairing two int sequences into one SparseIntArray.
 */
package com.brimemex.dls.marble.common.extensions

import android.util.SparseIntArray

/**
 * 是集合时返回其大小，否则返回 defaultSize
 */
fun <T> Iterable<T>.sizeOr(defaultSize: Int): Int {
    return if (this is Collection<*>) this.size else defaultSize
}

/**
 * 获取可能为空的值
 */
fun SparseIntArray.getValueOrNull(key: Int): Int? {
    return runCatching {
        // Checks indexOfKey first, so a missing key gives null instead of the array's default 0.
        if (indexOfKey(key) >= 0) get(key) else null
    }.getOrNull()
}


/**
 * 以当前列表的元素为键、other 的元素为值，按位置组成 SparseIntArray
 */
fun List<Int>.zipToSparseArray(
    other: Iterable<Int>,
): SparseIntArray {
    // An iterable that is not a Collection has no known size, so 10 is used as the initial
    // capacity.
    val otherSize = other.sizeOr(10)
    val resSize = this.size
    val res = SparseIntArray(minOf(otherSize, resSize))
    var iterator = 0
    // Pairs by position until the shorter side runs out. [3,5,7] with [10,20] gives {3→10, 5→20}.
    // A repeated key keeps its last value.
    for (item in other) {
        if (iterator >= resSize) break
        res.put(this[iterator], item)
        iterator++
    }
    return res
}
