/*
 * Turns a list index into the key of the item at that index.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

class ItemKeyLambda(private val key: (Any?) -> Any, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
