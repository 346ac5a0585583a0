/*
 * Maps a list index to its item's key through the supplied function.
 */
package com.brimemex.dls.marble.moudle.download

class ItemKeyFunction(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
