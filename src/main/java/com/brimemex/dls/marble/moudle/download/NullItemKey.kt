/*
 * A key function that returns null for every item.
 */
package com.brimemex.dls.marble.moudle.download

object NullItemKey : (Any) -> Any? {

    override fun invoke(item: Any): Nothing? = null
}
