/*
 * Adapts a per-item content-type function into an index lookup by applying it to items[index].
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

internal class UserToastItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
