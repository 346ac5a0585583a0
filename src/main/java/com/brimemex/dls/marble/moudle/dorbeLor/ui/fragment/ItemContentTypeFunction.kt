/*
 * Converts an item-based content-type function into an index-based one by looking up items[index];
 * an index outside the list throws.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

/**
 * 项目内容类型函数
 * 用于确定列表项的内容类型
 */
class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
