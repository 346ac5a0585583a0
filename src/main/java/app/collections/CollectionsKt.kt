/*
 * Extension helpers: two inline loops that visit a SparseArray by index, in ascending key order,
 * and an equality test for two hash sets.
 */
package app.collections

import android.util.SparseArray

inline fun <T> SparseArray<T>.forEachValue(block: (T) -> Unit) {
    for (i in 0 until size()) {
        block(valueAt(i))
    }
}

inline fun <T> SparseArray<T>.forEachKeyValue(block: (Int,T) -> Unit) {
    for (i in 0 until size()) {
        block(keyAt(i), valueAt(i))
    }
}

/**
 * Equal sizes fail fast; the two containment passes then confirm that each set holds all of the
 * other's elements.
 */
fun <E> HashSet<E>.haveSameElements(set: HashSet<E>): Boolean {
    return size == set.size && containsAll(set) && set.containsAll(this)
}
