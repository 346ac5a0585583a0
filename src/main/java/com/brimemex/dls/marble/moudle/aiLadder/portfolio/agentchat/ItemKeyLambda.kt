/*
 * Maps a list index to the key the selector returns for that item.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
