/*
 * Turns a per-item key function into an index-based one by applying it to items[index].
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

internal class UserToastItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
