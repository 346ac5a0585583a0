/*
 * Turns an item key function into an index-to-key lookup over a fixed list.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

class ItemsDefault2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
