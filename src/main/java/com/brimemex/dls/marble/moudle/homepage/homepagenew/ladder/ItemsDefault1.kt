/*
 * Holds a key function that maps every item to null, whatever it is.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

object ItemsDefault1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing?  = null
}
