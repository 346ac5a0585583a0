/*
 * Turns an index into the content type that the selector gives the indexed item.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

class ItemContentTypeLambda3(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
